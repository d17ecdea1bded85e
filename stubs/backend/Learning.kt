// Stands in for the app's backend (the REST service of network/ApiService.kt, which can't be had
// here): the learning side - wall, lessons, blocks, theory and practice cards, answers, practice
// rounds and checkpoints - computed from course.json and the user's progress in the Store.
package backend

import java.util.Locale
import java.util.Random

/** The data of a reply: the envelope's code, description and data. */
class Result(val code: Int, val description: String, val data: Any?) {
    companion object {
        fun ok(data: Any?, description: String = "OK") = Result(1, description, data)
        fun fail(description: String, data: Any? = null) = Result(2, description, data)
    }
}

class Learning(private val course: Course, private val store: Store, private val baseUrl: () -> String) {

    companion object {
        const val LOCKED = "locked"
        const val UNLOCKED = "unlocked"
        const val CURRENT = "current"
        const val DONE = "done"
        const val WAIT = "wait"
        const val ONLY_PREMIUM = "onlypremium"
        const val CHECKPOINT_PREFIX = "cp-"

        fun typeId(type: String): Int = when (type) {
            "Grammar" -> 1
            "Vocabulary" -> 2
            "Phonetics" -> 3
            "Dialog" -> 4
            "Reading" -> 7
            "Writing" -> 9
            "Practice" -> 10
            "Checkpoint" -> 11
            else -> 0
        }

        fun normalize(text: String): String = text.trim().replace(Regex("\\s+"), " ").lowercase(Locale.ROOT)
    }

    /** Premium is never sold here: every user is basic. */
    @Suppress("UNUSED_PARAMETER")
    fun isPremium(user: StoredUser): Boolean = false

    // ---------------------------------------------------------------------------------------------
    // Media
    // ---------------------------------------------------------------------------------------------
    fun media(path: String): String = if (path.startsWith("http://") || path.startsWith("https://")) path else baseUrl() + path.removePrefix("/")

    fun image(path: String): Map<String, Any?> = linkedMapOf("bigImagePath" to media(path))

    fun audio(audio: AudioData?): Map<String, Any?>? = audio?.let {
        linkedMapOf(
            "id" to it.id, "name" to it.name,
            "normalAudioPath" to media(it.path), "slowAudioPath" to media(it.path + "-slow"),
            "audioType" to "0"
        )
    }

    // ---------------------------------------------------------------------------------------------
    // Progress, computed
    // ---------------------------------------------------------------------------------------------
    /** A lesson is done when its checkpoint is passed; the first lesson not done after done ones is current. */
    fun lessonStates(user: StoredUser, levelId: Int): Map<String, String> {
        val states = LinkedHashMap<String, String>()
        var previousPassed = true
        for (info in course.lessonsOf(levelId)) {
            val passed = user.checkpoints[info.lesson.hash]?.passed == true
            states[info.lesson.hash] = when {
                passed -> DONE
                previousPassed -> CURRENT
                else -> LOCKED
            }
            previousPassed = passed
        }
        return states
    }

    fun blocksDoneToday(user: StoredUser): Int = user.blocksDone.values.count { store.isToday(it) }

    fun roundsToday(user: StoredUser): Int = user.rounds.count { store.isToday(it) }

    fun canDoBlock(user: StoredUser): Boolean = isPremium(user) || blocksDoneToday(user) < store.theoryBlocksPerDay

    fun canDoRound(user: StoredUser): Boolean = isPremium(user) || roundsToday(user) < store.practiceRoundsPerDay

    fun conceptState(user: StoredUser, practiceHash: String): ConceptState = user.concepts[practiceHash]?.state ?: ConceptState.FirstTime

    inner class LessonView(val user: StoredUser, val info: LessonInfo) {
        val lesson = info.lesson
        val state = lessonStates(user, info.level.id)[lesson.hash] ?: LOCKED
        val locked = state == LOCKED
        val mandatory = info.mandatoryBlocks
        val canDoBlock = canDoBlock(user)
        val canDoRound = canDoRound(user)
        val theoryDone = mandatory.all { user.blocksDone.containsKey(it.hash) }
        val concepts = course.concepts(info)
        val completed = concepts.count { conceptState(user, it.hash) == ConceptState.Completed }
        val pending = concepts.size - completed
        val practiceDone = concepts.isNotEmpty() && pending == 0
        val checkpoint = user.checkpoints[lesson.hash]
        val passed = checkpoint?.passed == true

        fun blockState(block: BlockData): String {
            if (user.blocksDone.containsKey(block.hash)) return DONE
            if (locked) return LOCKED
            if (block.mandatory) {
                val index = mandatory.indexOf(block)
                if (index > 0 && !user.blocksDone.containsKey(mandatory[index - 1].hash)) return LOCKED
                return if (canDoBlock) CURRENT else WAIT
            }
            if (!user.blocksDone.containsKey(block.parent)) return LOCKED
            if (block.onlyPremium && !isPremium(user)) return ONLY_PREMIUM
            return if (canDoBlock || block.type == "Writing") UNLOCKED else WAIT
        }

        val practiceState: String
            get() = when {
                locked || !theoryDone -> LOCKED
                practiceDone -> DONE
                !canDoRound -> WAIT
                else -> CURRENT
            }

        val checkpointState: String
            get() = when {
                locked || !practiceDone -> LOCKED
                passed -> DONE
                else -> CURRENT
            }

        val percentage: Int get() = if (concepts.isEmpty()) 0 else completed * 100 / concepts.size

        val practiceHash: String get() = lesson.hash + "-practice"
        val checkpointHash: String get() = lesson.hash + "-checkpoint"
    }

    fun view(user: StoredUser, lessonHash: String): LessonView? = course.lessonsByHash[lessonHash]?.let { LessonView(user, it) }

    private fun blockAccessible(state: String) = state == CURRENT || state == UNLOCKED || state == DONE || state == WAIT

    // ---------------------------------------------------------------------------------------------
    // Wall (#13)
    // ---------------------------------------------------------------------------------------------
    fun levelJson(levelId: Int, uiLanguage: Int): Map<String, Any?> {
        val language = course.languageOfLevel(levelId)
        val level = course.level(levelId)
        return linkedMapOf(
            "id" to levelId,
            "language" to (language?.names?.get(uiLanguage.toString()) ?: language?.names?.values?.firstOrNull() ?: ""),
            "name" to (level?.name ?: "")
        )
    }

    fun wall(user: StoredUser, uiLanguage: Int): Result {
        val levelId = user.courses[user.learnLanguage] ?: return Result.fail("The user is not learning a language yet")
        val level = course.level(levelId) ?: return Result.fail("Unknown level")
        val language = course.languageOfLevel(levelId)!!
        val infos = course.lessonsOf(levelId)
        val states = lessonStates(user, levelId)
        val units = level.units.map { unit ->
            val lessons = infos.filter { it.unit === unit }.map { info ->
                linkedMapOf<String, Any?>(
                    "hash" to info.lesson.hash,
                    "score" to (user.checkpoints[info.lesson.hash]?.bestScore ?: 0),
                    "number" to info.number,
                    "state" to states[info.lesson.hash]
                )
            }
            linkedMapOf("locked" to lessons.all { it["state"] == LOCKED }, "lessons" to lessons)
        }
        val current = infos.firstOrNull { states[it.lesson.hash] == CURRENT } ?: infos.last()
        val currentView = LessonView(user, current)
        val levels = language.levels
        val nextLevel = levels.getOrNull(levels.indexOf(level) + 1)
        return Result.ok(linkedMapOf(
            "units" to units,
            "currentLesson" to linkedMapOf(
                "id" to current.lesson.id,
                "hash" to current.lesson.hash,
                "name" to current.lesson.title,
                "description" to current.lesson.description,
                "idImage" to current.lesson.id,
                "image" to image(current.lesson.image),
                "idLanguage" to language.id,
                "enabled" to true,
                "order" to current.number,
                "idUnit" to current.unit.id,
                "blocks" to current.lesson.blocks.mapIndexed { index, block -> wallBlockJson(user, current, block, index) },
                "AllBlocksDoneAndCheckpoint" to (currentView.theoryDone && currentView.passed)
            ),
            "currUnitNumber" to current.unitNumber,
            "currLessonNumber" to current.number,
            "level" to levelJson(levelId, uiLanguage),
            "allLevelCompleted" to infos.all { states[it.lesson.hash] == DONE },
            "existOtherLevel" to (nextLevel != null),
            "nextLevelId" to nextLevel?.id?.toString()
        ))
    }

    private fun wallBlockJson(user: StoredUser, info: LessonInfo, block: BlockData, index: Int) = linkedMapOf<String, Any?>(
        "id" to block.id,
        "hash" to block.hash,
        "idLesson" to info.lesson.id,
        "name" to block.title,
        "description" to block.description,
        "tags" to block.tags,
        "idLanguage" to info.language.id,
        "order" to index + 1,
        "idImage" to block.id,
        "blockType" to block.type,
        "cardTitles" to block.cards.mapNotNull { course.theoryByHash[it.theory]?.title },
        "enabled" to true,
        "userBlockDone" to user.blocksDone.containsKey(block.hash)
    )

    // ---------------------------------------------------------------------------------------------
    // Lesson map (#21)
    // ---------------------------------------------------------------------------------------------
    fun lesson(user: StoredUser, lessonHash: String, uiLanguage: Int): Result {
        val view = view(user, lessonHash) ?: return Result.fail("Unknown lesson")
        val lesson = view.lesson
        val mandatory = view.mandatory
        val nodes = ArrayList<Map<String, Any?>>()
        val states = lesson.blocks.associate { it.hash to view.blockState(it) }
        for (block in lesson.blocks) {
            val adjacents = if (block.mandatory) {
                val index = mandatory.indexOf(block)
                val next = mandatory.getOrNull(index + 1)?.hash ?: view.practiceHash
                listOf(next) + lesson.blocks.filter { !it.mandatory && it.parent == block.hash }.map { it.hash }
            } else emptyList()
            nodes.add(linkedMapOf(
                "id" to block.id, "hash" to block.hash, "title" to block.title, "type" to block.type,
                "subtype" to block.subtype, "adjacents" to adjacents, "state" to states[block.hash]
            ))
        }
        val practiceState = view.practiceState
        nodes.add(linkedMapOf(
            "id" to lesson.id * 1000 + 998, "hash" to view.practiceHash, "title" to if (uiLanguage == 1) "Práctica" else "Practice",
            "type" to "Practice", "subtype" to "Basic", "adjacents" to listOf(view.checkpointHash), "state" to practiceState
        ))
        nodes.add(linkedMapOf(
            "id" to lesson.id * 1000 + 999, "hash" to view.checkpointHash, "title" to lesson.checkpoint.title,
            "type" to "Checkpoint", "subtype" to "Basic", "adjacents" to emptyList<String>(), "state" to view.checkpointState
        ))
        val theoryBlocks = lesson.blocks
        val waiting = states.values.any { it == WAIT } || practiceState == WAIT
        val theoryState = when {
            view.locked -> LOCKED
            view.theoryDone -> DONE
            mandatory.any { states[it.hash] == WAIT } -> WAIT
            else -> CURRENT
        }
        return Result.ok(linkedMapOf(
            "hash" to lesson.hash,
            "title" to lesson.title,
            "lessonNumber" to view.info.number,
            "nodes" to nodes,
            "mandatoryNodes" to mandatory.map { it.hash },
            "theoryState" to theoryState,
            "theoryCurr" to (theoryState == CURRENT),
            "theoryDone" to view.theoryDone,
            "practicePercentage" to view.percentage,
            "checkpointScore" to (view.checkpoint?.bestScore ?: 0),
            "checkpointPassed" to view.passed,
            "lessonLocked" to view.locked,
            "theoryBlocksTotal" to theoryBlocks.size,
            "theoryBlocksDone" to theoryBlocks.count { user.blocksDone.containsKey(it.hash) },
            "premiumQuota" to linkedMapOf(
                "isPremium" to isPremium(user),
                "canDoBlock" to view.canDoBlock,
                "canDoRound" to view.canDoRound,
                "timeToUnlock" to if (waiting) store.secondsToNextDay() else 0L
            )
        ))
    }

    // ---------------------------------------------------------------------------------------------
    // Blocks (#22, #27, #32)
    // ---------------------------------------------------------------------------------------------
    private fun blockNotAvailable(user: StoredUser, info: BlockInfo): String? {
        if (info.block.type == "Writing") return "Writing blocks are not available"
        return when (LessonView(user, info.lessonInfo).blockState(info.block)) {
            LOCKED -> "This block is locked: finish the previous steps first"
            ONLY_PREMIUM -> "This block is only for premium users"
            else -> null
        }
    }

    fun blockConfiguration(user: StoredUser, blockHash: String): Result {
        val info = course.blocksByHash[blockHash] ?: return Result.fail("Unknown block")
        blockNotAvailable(user, info)?.let { return Result.fail(it) }
        val block = info.block
        val lesson = info.lessonInfo
        val sequence = ArrayList<Map<String, Any?>>()
        block.cards.forEach { ref ->
            if (ref.theory.isNotEmpty()) sequence.add(linkedMapOf("order" to sequence.size + 1, "type" to "theory", "hash" to ref.theory))
            if (ref.practice.isNotEmpty()) sequence.add(linkedMapOf("order" to sequence.size + 1, "type" to "practice", "hash" to ref.practice))
        }
        return Result.ok(linkedMapOf(
            "LearnBlockConfig" to linkedMapOf(
                "blockHash" to block.hash,
                "blockTitle" to block.title,
                "lessonHash" to lesson.lesson.hash,
                "lessonTitle" to lesson.lesson.title,
                "unitHash" to lesson.unit.hash,
                "blockType" to block.type,
                "userBlockDone" to user.blocksDone.containsKey(block.hash),
                "lessonImage" to image(lesson.lesson.image)
            ),
            "learnTheoryPracticesCards" to block.cards.mapIndexed { index, ref ->
                linkedMapOf(
                    "theoryHash" to ref.theory,
                    "theoryTitle" to (course.theoryByHash[ref.theory]?.title ?: course.practiceByHash[ref.practice]?.title ?: ""),
                    "practiceHash" to ref.practice,
                    "type" to block.type,
                    "order" to index + 1
                )
            },
            "blockSequence" to sequence
        ))
    }

    fun helpBlock(blockHash: String): Result {
        val info = course.blocksByHash[blockHash] ?: return Result.fail("Unknown block")
        val block = info.block
        val cards = block.cards.mapNotNull { course.theoryByHash[it.theory] }
        return Result.ok(linkedMapOf(
            "title" to block.title,
            "lessonHash" to info.lessonInfo.lesson.hash,
            "type" to block.type,
            "description" to block.description,
            "lessonConfiguration" to cards.mapIndexed { index, card ->
                linkedMapOf("cardHash" to card.hash, "position" to index + 1, "title" to card.title)
            }
        ))
    }

    fun blockDone(user: StoredUser, blockHash: String): Result {
        val info = course.blocksByHash[blockHash] ?: return Result.fail("Unknown block")
        blockNotAvailable(user, info)?.let { return Result.fail(it) }
        if (user.blocksDone.containsKey(blockHash)) return Result.ok(null, "The block was already done")
        user.blocksDone[blockHash] = store.now()
        return Result.ok(null, "Block done")
    }

    // ---------------------------------------------------------------------------------------------
    // Theory cards (#28-31)
    // ---------------------------------------------------------------------------------------------
    fun theoryCard(user: StoredUser, hash: String, type: Int): Result {
        val card = course.theoryByHash[hash] ?: return Result.fail("Unknown card")
        if (typeId(card.kind) != type) return Result.fail("The card $hash is not of type $type")
        val blocks = course.blocksOfTheory[hash].orEmpty()
        if (!isPremium(user) && blocks.isNotEmpty() && blocks.all { it.block.onlyPremium }) return Result.fail("This card is only for premium users")
        val blockContent = card.premium && !isPremium(user)
        if (card.kind == "Vocabulary") {
            return Result.ok(vocabularyJson(card).apply {
                put("idAudio", card.audio?.id ?: 0)
                put("idAudioE", card.audioE?.id ?: 0)
                put("review", card.review)
                put("synonyms", card.synonyms)
                put("antonyms", card.antonyms)
                put("playlist", listOfNotNull(audio(card.audio), audio(card.audioE)))
                put("blockContent", blockContent)
            })
        }
        return Result.ok(linkedMapOf(
            "id" to card.id,
            "hash" to card.hash,
            "title" to card.title,
            "description" to card.description,
            "image" to image(card.image),
            "idLanguage" to card.language,
            "idLevel" to card.level,
            "theoryCardType" to card.kind,
            "theoryCardSubtype" to card.subtype,
            "cardContent" to card.paragraphs.map { linkedMapOf("paragraph" to it.text, "audio" to (it.audio?.id ?: 0)) },
            "explanation" to card.explanation,
            "playlist" to card.paragraphs.mapNotNull { audio(it.audio) },
            "enabled" to true,
            "blockContent" to blockContent
        ))
    }

    /** A vocabulary theory card as a word: the fields both the theory card and a practice card's word carry. */
    private fun vocabularyJson(card: TheoryCardData): LinkedHashMap<String, Any?> = linkedMapOf(
        "id" to card.id,
        "hash" to card.hash,
        "title" to card.title,
        "wordType" to card.wordType,
        "image" to image(card.image),
        "audio" to audio(card.audio),
        "audioE" to audio(card.audioE),
        "definition" to card.definition,
        "example" to card.example,
        "phonetics" to card.phonetics,
        "version" to card.version,
        "definitions" to card.definitions
    )

    // ---------------------------------------------------------------------------------------------
    // Practice cards (#19, #23, #33) and answers (#24)
    // ---------------------------------------------------------------------------------------------
    /** The served form of a practice card, with what grading needs. */
    inner class BuiltCard(val card: PracticeCardData, servedHash: String) {
        val puzzle = when (card.type) {
            "Grammar" -> (card.formatType == 1 && card.randomRepresentation == 2) || card.formatType == 3 || card.formatType == 4
            "Vocabulary" -> card.formatType == 1 && card.randomRepresentation in 9..12
            else -> false
        }
        private val sentence = card.type == "Grammar" && card.formatType == 4
        private val random = Random(card.hash.hashCode().toLong())
        private val words = if (card.type == "Vocabulary") (listOf(card.word) + card.distractors).map { course.theoryByHash.getValue(it) } else emptyList()
        private val optionTexts = if (card.type == "Vocabulary") words.map { it.id.toString() } else card.options
        /** Answer id of option i: card id * 10 + i + 1. */
        private val answerIds = optionTexts.indices.map { card.id * 10 + it + 1 }
        val correctId = answerIds[if (card.type == "Vocabulary") 0 else card.correct]
        val correctText = if (card.type == "Vocabulary") words[0].title else card.options[card.correct]
        private val order = if (puzzle) answerIds.take(1) else answerIds.shuffled(random)
        private val pieces = if (!puzzle) emptyList() else scramble(if (sentence) correctText.split(" ") else correctText.map { it.toString() })

        private fun scramble(items: List<String>): List<String> {
            val shuffled = items.shuffled(random)
            return if (shuffled == items && items.size > 1) items.drop(1) + items.first() else shuffled
        }

        val json: Map<String, Any?> = linkedMapOf<String, Any?>(
            "id" to card.id,
            "hash" to servedHash,
            "type" to typeId(card.type),
            "subtype" to 1,
            "formatType" to card.formatType.toString(),
            "randomRepresentation" to card.randomRepresentation.toString(),
            "idLanguage" to card.language,
            "idLevel" to card.level,
            "idLesson" to (course.blockOfPractice[card.hash]?.lessonInfo?.lesson?.id ?: 0),
            "idBlock" to (course.blockOfPractice[card.hash]?.block?.id ?: 0),
            "blockHash" to (course.blockOfPractice[card.hash]?.block?.hash ?: ""),
            "enabled" to true,
            "revised" to true,
            "title" to card.title,
            "question" to card.question,
            "tags" to card.type.lowercase(Locale.ROOT),
            "explanation" to card.explanation,
            "image" to image(card.image),
            "showHelpOption" to true
        ).apply {
            val answer = linkedMapOf(
                "answers" to answerIds.indices.associate { answerIds[it].toString() to optionTexts[it] },
                "order" to order.indices.associate { (it + 1).toString() to order[it] },
                "correctAnswer" to correctId
            )
            if (card.type == "Vocabulary") {
                val titleWord = course.theoryByHash[card.titleWord] ?: words[0]
                val allWords = (words + titleWord).distinct()
                put("content", linkedMapOf(
                    "words" to allWords.associate { it.id.toString() to vocabularyJson(it).apply { put("idAudio", it.audio?.id ?: 0); put("idAudioE", it.audioE?.id ?: 0) } },
                    "answer" to answer,
                    "titleWord" to titleWord.id.toString()
                ))
                put("unsortedPieces", pieces)
                put("unsortedWordSentence", pieces.joinToString(""))
            } else {
                put("content", linkedMapOf("answer" to answer))
                if (card.type == "Grammar") put("unsortedWordSentence", pieces.joinToString(if (sentence) " " else ""))
            }
        }

        fun grade(answer: String?): Boolean = when {
            answer == null -> false
            puzzle -> normalize(answer) == normalize(correctText)
            else -> answer.trim().toIntOrNull() == correctId
        }
    }

    private fun conceptStats(user: StoredUser, hash: String): Map<String, Any?> {
        val progress = user.concepts[hash]
        val days = { time: Long -> if (time == 0L) 0 else ((store.now() - time) / Store.DAY).toInt() }
        return linkedMapOf(
            "count" to (progress?.count ?: 0),
            "ok" to (progress?.ok ?: 0),
            "ko" to (progress?.ko ?: 0),
            "daysLastTime" to days(progress?.lastTime ?: 0L),
            "passed" to (progress?.state == ConceptState.Completed),
            "daysPassed" to days(progress?.passedTime ?: 0L),
            "probabilitySucceed" to if (progress == null || progress.count == 0) 0 else progress.ok * 100 / progress.count
        )
    }

    private fun practiceCardJson(user: StoredUser, card: PracticeCardData, servedHash: String, finished: Boolean) = linkedMapOf(
        "practiceCard" to BuiltCard(card, servedHash).json,
        "conceptState" to conceptState(user, card.hash).json,
        "showHelpBeforeShowingCard" to false,
        "isPast" to false,
        "finishedLessonPractice" to finished,
        "lessonConfiguration" to null,
        "conceptStats" to conceptStats(user, card.hash)
    )

    fun practiceCard(user: StoredUser, hash: String): Result {
        val card = course.practiceByHash[hash] ?: return Result.fail("Unknown card")
        return Result.ok(practiceCardJson(user, card, card.hash, false))
    }

    fun answer(user: StoredUser, postedHash: String, body: String): Result {
        val checkpoint = postedHash.startsWith(CHECKPOINT_PREFIX)
        val card = course.practiceByHash[postedHash.removePrefix(CHECKPOINT_PREFIX)] ?: return Result.fail("Unknown card")
        val built = BuiltCard(card, postedHash)
        val userAnswer = body.trim()
        val correct = built.grade(userAnswer)
        var passedNow = false
        if (!checkpoint) {
            val progress = user.concepts.getOrPut(card.hash) { ConceptProgress() }
            val before = progress.state
            progress.count++
            progress.lastTime = store.now()
            if (correct) {
                progress.ok++
                progress.state = ConceptState.values()[minOf(before.ordinal + 1, ConceptState.Completed.ordinal)]
            } else {
                progress.ko++
                // A concept never falls back to firstTime, and a learnt one stays learnt.
                if (before != ConceptState.FirstTime && before != ConceptState.Completed) {
                    progress.state = ConceptState.values()[maxOf(before.ordinal - 1, ConceptState.Low.ordinal)]
                }
            }
            if (progress.state == ConceptState.Completed && before != ConceptState.Completed) {
                progress.passedTime = store.now()
                passedNow = true
            }
        }
        if (correct) user.points++
        store.answers.add(AnswerRecord(user.id, postedHash, userAnswer, correct, checkpoint, store.now()))
        val lessonInfo = course.blockOfPractice[card.hash]?.lessonInfo
        return Result.ok(linkedMapOf(
            "isCorrect" to correct,
            "userAnswer" to userAnswer,
            "correctAnswer" to linkedMapOf("indexValue" to built.correctId, "textValue" to built.correctText),
            "feedback" to linkedMapOf(
                "idBlockCard" to card.hash,
                "hasFeedback" to (!correct && card.explanation.isNotBlank()),
                "feedbackText" to card.explanation
            ),
            "unitPassed" to false,
            "levelPassed" to false,
            "levelId" to card.level,
            "unitHash" to (lessonInfo?.unit?.hash ?: ""),
            "hasUserPassedConceptInThisIteration" to passedNow,
            "conceptState" to conceptState(user, card.hash).json,
            "points" to user.points,
            "recommendedLessonId" to 0
        ), if (correct) "Right answer" else "Wrong answer")
    }

    // ---------------------------------------------------------------------------------------------
    // Lesson practice (#25, #26, #33)
    // ---------------------------------------------------------------------------------------------
    fun practiceWall(user: StoredUser, lessonHash: String): Result {
        val view = view(user, lessonHash) ?: return Result.fail("Unknown lesson")
        val state = view.practiceState
        return Result.ok(linkedMapOf(
            "completedPercentage" to view.percentage,
            "pendingConcepts" to view.pending,
            "locked" to (state == LOCKED),
            "lessonNumber" to view.info.number,
            "conceptsInRound" to minOf(course.data.conceptsPerRound, view.pending),
            "state" to state,
            "concepts" to view.concepts.map { card ->
                val progress = user.concepts[card.hash]
                linkedMapOf(
                    "hash" to card.hash,
                    "type" to typeId(card.type),
                    "name" to conceptName(card),
                    "passedDate" to (progress?.passedTime?.takeIf { it > 0 }?.let { Dates.plain(it) } ?: ""),
                    "lastUpdate" to (progress?.lastTime?.takeIf { it > 0 }?.let { Dates.plain(it) } ?: ""),
                    "practiceCardId" to card.id,
                    "numberOfFailures" to (progress?.ko ?: 0),
                    "state" to conceptState(user, card.hash).json,
                    "dificulty" to 1
                )
            }
        ))
    }

    /** A concept is named after the theory card it is paired with in its block, else after the card. */
    private fun conceptName(card: PracticeCardData): String {
        val ref = course.blockOfPractice[card.hash]?.block?.cards?.firstOrNull { it.practice == card.hash }
        return course.theoryByHash[ref?.theory]?.title ?: card.title
    }

    fun nextPracticeCard(user: StoredUser, lessonHash: String): Result {
        val view = view(user, lessonHash) ?: return Result.fail("Unknown lesson")
        val concepts = view.concepts
        if (concepts.isEmpty()) return Result.fail("This lesson has no practice")
        val pending = concepts.filter { conceptState(user, it.hash) != ConceptState.Completed }
        if (view.practiceState == LOCKED) return Result(2, "The practice is locked: finish the theory first", practiceCardJson(user, concepts[0], concepts[0].hash, true))
        if (pending.isEmpty()) return Result.ok(practiceCardJson(user, concepts[0], concepts[0].hash, true), "The practice is completed")
        // Round robin over the pending concepts, starting after the one served last.
        val last = concepts.indexOfFirst { it.hash == user.lastServed[lessonHash] }
        val next = (1..concepts.size).map { concepts[(last + it + concepts.size) % concepts.size] }.first { it in pending }
        user.lastServed[lessonHash] = next.hash
        return Result.ok(practiceCardJson(user, next, next.hash, false))
    }

    fun roundDone(user: StoredUser, lessonHash: String): Result {
        val view = view(user, lessonHash) ?: return Result.fail("Unknown lesson")
        if (view.practiceState == LOCKED) return Result.fail("The practice is locked", linkedMapOf("finishedPractice" to false))
        user.rounds.add(store.now())
        return Result.ok(linkedMapOf("finishedPractice" to (view.pending == 0)))
    }

    // ---------------------------------------------------------------------------------------------
    // Checkpoint (#18, #19, #20)
    // ---------------------------------------------------------------------------------------------
    fun checkpointConfiguration(user: StoredUser, lessonHash: String): Result {
        val view = view(user, lessonHash) ?: return Result.fail("Unknown lesson")
        return Result.ok(linkedMapOf(
            "type" to 1,
            "title" to view.lesson.checkpoint.title,
            "numberOfQuestions" to view.lesson.checkpoint.cards.size,
            "idLanguage" to view.info.language.id,
            "locked" to (view.checkpointState == LOCKED),
            "passed" to view.passed
        ))
    }

    fun checkpointCard(user: StoredUser, lessonHash: String, index: Int): Result {
        val view = view(user, lessonHash) ?: return Result.fail("Unknown lesson")
        if (view.checkpointState == LOCKED) return Result.fail("The checkpoint is locked")
        val hash = view.lesson.checkpoint.cards.getOrNull(index - 1) ?: return Result.fail("No question $index in this checkpoint")
        val card = course.practiceByHash.getValue(hash)
        return Result.ok(practiceCardJson(user, card, CHECKPOINT_PREFIX + card.hash, false))
    }

    fun gradeCheckpoint(user: StoredUser, lessonHash: String, body: String): Result {
        val view = view(user, lessonHash) ?: return Result.fail("Unknown lesson")
        if (view.checkpointState == LOCKED) return Result.fail("The checkpoint is locked")
        val cards = view.lesson.checkpoint.cards.map { course.practiceByHash.getValue(it) }
        val answers = if (body.isBlank()) emptyList() else body.split("--")
        val ok = HashMap<String, Int>()
        val ko = HashMap<String, Int>()
        cards.forEachIndexed { index, card ->
            val counter = if (BuiltCard(card, card.hash).grade(answers.getOrNull(index))) ok else ko
            counter[card.type] = (counter[card.type] ?: 0) + 1
        }
        val right = ok.values.sum()
        val questions = cards.size
        val score = if (questions == 0) 0 else Math.round(right * 100.0 / questions).toInt()
        val progress = user.checkpoints.getOrPut(lessonHash) { CheckpointProgress() }
        progress.attempts++
        progress.lastScore = score
        progress.bestScore = maxOf(progress.bestScore, score)
        if (score >= course.data.passScore) progress.passed = true
        fun results(okCount: Int, koCount: Int): Map<String, Any?> {
            val total = okCount + koCount
            return linkedMapOf(
                "ok" to okCount, "ko" to koCount,
                "percentOk" to if (total == 0) 0f else okCount * 100f / total,
                "percentKo" to if (total == 0) 0f else koCount * 100f / total
            )
        }
        return Result.ok(linkedMapOf(
            "id" to view.lesson.id,
            "hash" to view.lesson.hash,
            "unitHash" to view.info.unit.hash,
            "name" to view.lesson.checkpoint.title,
            "score" to score,
            // The app reads general.ok as the number of questions (the stats pie divides by it).
            "general" to linkedMapOf(
                "ok" to questions, "ko" to questions - right,
                "percentOk" to if (questions == 0) 0f else right * 100f / questions,
                "percentKo" to if (questions == 0) 0f else (questions - right) * 100f / questions
            ),
            "grammar" to results(ok["Grammar"] ?: 0, ko["Grammar"] ?: 0),
            "vocabulary" to results(ok["Vocabulary"] ?: 0, ko["Vocabulary"] ?: 0),
            "phonetics" to results(ok["Phonetics"] ?: 0, ko["Phonetics"] ?: 0)
        ), if (score >= course.data.passScore) "Checkpoint passed" else "Checkpoint not passed")
    }

    // ---------------------------------------------------------------------------------------------
    // Translation (#34)
    // ---------------------------------------------------------------------------------------------
    fun translate(targetLanguage: Int, text: String): Result {
        if (targetLanguage !in 1..30) return Result.fail("Unknown language $targetLanguage")
        val words = course.data.translations[targetLanguage.toString()].orEmpty()
        val line = text.trim()
        words[line.lowercase(Locale.ROOT).trimEnd('.', '!', '?')]?.let { return Result.ok(it) }
        val translated = Regex("[\\p{L}']+").replace(line) { match ->
            val word = match.value
            val found = words[word.lowercase(Locale.ROOT)] ?: return@replace word
            if (word.first().isUpperCase()) found.replaceFirstChar { it.titlecase(Locale.ROOT) } else found
        }
        return Result.ok(translated)
    }
}

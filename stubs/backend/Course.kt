// Stands in for the app's backend (the REST service of network/ApiService.kt, which can't be had
// here): the course it teaches, read from the data file course.json beside this file.
package backend

import com.google.gson.Gson
import java.io.File
import java.io.InputStreamReader

class CourseData(
    val quota: Quota = Quota(),
    val conceptsPerRound: Int = 3,
    val passScore: Int = 70,
    val languages: List<LanguageData> = emptyList(),
    val theoryCards: List<TheoryCardData> = emptyList(),
    val practiceCards: List<PracticeCardData> = emptyList(),
    val translations: Map<String, Map<String, String>> = emptyMap()
)

class Quota(val theoryBlocksPerDay: Int = 3, val practiceRoundsPerDay: Int = 10)

class LanguageData(val id: Int = 0, val names: Map<String, String> = emptyMap(), val levels: List<LevelData> = emptyList())

class LevelData(val id: Int = 0, val name: String = "", val units: List<UnitData> = emptyList())

class UnitData(val id: Int = 0, val hash: String = "", val title: String = "", val lessons: List<LessonData> = emptyList())

class LessonData(
    val id: Int = 0,
    val hash: String = "",
    val title: String = "",
    val description: String = "",
    val image: String = "",
    val blocks: List<BlockData> = emptyList(),
    val checkpoint: CheckpointData = CheckpointData()
)

class BlockData(
    val id: Int = 0,
    val hash: String = "",
    val title: String = "",
    val description: String = "",
    val tags: String = "",
    val type: String = "",
    val subtype: String = "Basic",
    val mandatory: Boolean = true,
    val parent: String = "",
    val onlyPremium: Boolean = false,
    val cards: List<CardRef> = emptyList()
)

class CardRef(val theory: String = "", val practice: String = "")

class CheckpointData(val title: String = "", val cards: List<String> = emptyList())

class AudioData(val id: Int = 0, val name: String = "", val path: String = "")

class ParagraphData(val text: String = "", val audio: AudioData? = null)

class TheoryCardData(
    val hash: String = "",
    val id: Int = 0,
    val kind: String = "",
    val language: Int = 0,
    val level: Int = 0,
    val title: String = "",
    val description: String = "",
    val image: String = "",
    val subtype: Int = 1,
    val paragraphs: List<ParagraphData> = emptyList(),
    val explanation: String = "",
    val premium: Boolean = false,
    // vocabulary cards only
    val wordType: Int = 1,
    val audio: AudioData? = null,
    val audioE: AudioData? = null,
    val definition: String = "",
    val example: String = "",
    val phonetics: String = "",
    val version: Int = 1,
    val definitions: Map<String, String> = emptyMap(),
    val synonyms: String = "",
    val antonyms: String = "",
    val review: Int = 0
)

class PracticeCardData(
    val hash: String = "",
    val id: Int = 0,
    val type: String = "",
    val formatType: Int = 1,
    val randomRepresentation: Int = 1,
    val language: Int = 0,
    val level: Int = 0,
    val title: String = "",
    val question: String = "",
    val explanation: String = "",
    val image: String = "",
    // grammar and phonetics cards: the first option is the right one
    val options: List<String> = emptyList(),
    val correct: Int = 0,
    // vocabulary cards: vocabulary theory card hashes
    val word: String = "",
    val distractors: List<String> = emptyList(),
    val titleWord: String = ""
)

/** Where a lesson sits in the course. [number] counts from 1 through the level. */
class LessonInfo(
    val lesson: LessonData,
    val unit: UnitData,
    val unitNumber: Int,
    val level: LevelData,
    val language: LanguageData,
    val number: Int
) {
    val mandatoryBlocks: List<BlockData> get() = lesson.blocks.filter { it.mandatory }
}

class BlockInfo(val block: BlockData, val lessonInfo: LessonInfo)

/** The course with its lookups; read-only after loading. */
class Course(val data: CourseData) {
    val lessons = ArrayList<LessonInfo>()
    val lessonsByHash = HashMap<String, LessonInfo>()
    val blocksByHash = HashMap<String, BlockInfo>()
    val theoryByHash = data.theoryCards.associateBy { it.hash }
    val theoryById = data.theoryCards.associateBy { it.id }
    val practiceByHash = data.practiceCards.associateBy { it.hash }
    /** The first block that lists a practice card (the card's blockHash); checkpoint-only cards have none. */
    val blockOfPractice = HashMap<String, BlockInfo>()
    /** Every block that lists a theory card. */
    val blocksOfTheory = HashMap<String, MutableList<BlockInfo>>()

    init {
        for (language in data.languages) for (level in language.levels) {
            var number = 0
            level.units.forEachIndexed { unitIndex, unit ->
                for (lesson in unit.lessons) {
                    val info = LessonInfo(lesson, unit, unitIndex + 1, level, language, ++number)
                    lessons.add(info)
                    lessonsByHash[lesson.hash] = info
                    for (block in lesson.blocks) {
                        val blockInfo = BlockInfo(block, info)
                        blocksByHash[block.hash] = blockInfo
                        for (ref in block.cards) {
                            if (ref.practice.isNotEmpty()) blockOfPractice.putIfAbsent(ref.practice, blockInfo)
                            if (ref.theory.isNotEmpty()) blocksOfTheory.getOrPut(ref.theory) { ArrayList() }.add(blockInfo)
                        }
                    }
                }
            }
        }
    }

    fun language(id: Int): LanguageData? = data.languages.firstOrNull { it.id == id }

    fun languageOfLevel(levelId: Int): LanguageData? = data.languages.firstOrNull { language -> language.levels.any { it.id == levelId } }

    fun level(levelId: Int): LevelData? = data.languages.flatMap { it.levels }.firstOrNull { it.id == levelId }

    fun lessonsOf(levelId: Int): List<LessonInfo> = lessons.filter { it.level.id == levelId }

    /** The practice cards of a lesson's mandatory blocks: the concepts its practice teaches. */
    fun concepts(info: LessonInfo): List<PracticeCardData> =
        info.mandatoryBlocks.flatMap { block -> block.cards.mapNotNull { practiceByHash[it.practice] } }.distinct()

    /** The lesson whose practice teaches a practice card, if any. */
    fun lessonOfConcept(practiceHash: String): LessonInfo? =
        blockOfPractice[practiceHash]?.takeIf { it.block.mandatory }?.lessonInfo

    companion object {
        const val RESOURCE = "/backend/course.json"
        const val SOURCE_FILE = "stubs/backend/course.json"

        /** Reads course.json from the class path (the build copies it there), else from the source tree. */
        fun load(): Course {
            val stream = Course::class.java.getResourceAsStream(RESOURCE)
                ?: File(SOURCE_FILE).takeIf { it.isFile }?.inputStream()
                ?: throw IllegalStateException("course.json not found on the class path ($RESOURCE) nor at $SOURCE_FILE")
            return stream.use { load(InputStreamReader(it, Charsets.UTF_8).readText()) }
        }

        fun load(json: String): Course = Course(Gson().fromJson(json, CourseData::class.java))
    }
}

/*
 * Checks the practice and checkpoint rules: how the app's Gson turns JSON into practice cards and
 * concept states, which fragment PracticeCardManager picks for each block type, format and
 * representation, how PuzzleView builds an answer from taps, which concepts PracticeActivity saves
 * as learnt, the medal bands, and when CheckpointViewModel reports a checkpoint as passed. Before
 * the concept test opens the activity, it writes progress straight into the backend's store under
 * the store's lock so that the practice wall can be reached. The checkpoint test builds its own
 * CheckpointGateway inside the test, and the puzzle test drives a PuzzleView by clicking its child
 * views.
 */
package com.pelrera.app

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.ConceptProgress
import backend.ConceptState
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.pelrera.app.arch.Either
import com.pelrera.app.enums.ConceptStateEnum
import com.pelrera.app.enums.LessonBlockFormatTypeEnum
import com.pelrera.app.enums.LessonBlockRandomRepresentationEnum
import com.pelrera.app.enums.LessonBlockTypeEnum
import com.pelrera.app.enums.hasPassed
import com.pelrera.app.helpers.MedalsHelper
import com.pelrera.app.models.CheckpointConfiguration
import com.pelrera.app.models.CheckpointResult
import com.pelrera.app.models.InnerBasePracticeCard
import com.pelrera.app.models.InnerGrammarPracticeCard
import com.pelrera.app.models.InnerPhoneticsPracticeCard
import com.pelrera.app.models.InnerVocabularyPracticeCard
import com.pelrera.app.models.LinguAnswer
import com.pelrera.app.models.PracticeCard
import com.pelrera.app.network.XError
import com.pelrera.app.ui.cards.practice.Card1def1puzFragment
import com.pelrera.app.ui.cards.practice.Card1gap1puzFragment
import com.pelrera.app.ui.cards.practice.Card1gap4ansFragment
import com.pelrera.app.ui.cards.practice.Card1img1puzFragment
import com.pelrera.app.ui.cards.practice.Card1img2ansFragment
import com.pelrera.app.ui.cards.practice.Card1img4ansFragment
import com.pelrera.app.ui.cards.practice.Card4ansFragment
import com.pelrera.app.ui.cards.practice.Card4defFragment
import com.pelrera.app.ui.cards.practice.Card4imgFragment
import com.pelrera.app.ui.cards.practice.CardPuzzleFragment
import com.pelrera.app.ui.checkpoint.CheckpointGateway
import com.pelrera.app.ui.checkpoint.CheckpointViewModel
import com.pelrera.app.ui.practice.PracticeActivity
import com.pelrera.app.ui.practice.PracticeCardManager
import com.pelrera.app.views.PuzzleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** The rules the practice and checkpoint jobs rest on. */
class PracticeRulesTest : AppTest() {

    /**
     * Read from Koin on each use, so the parsing checked is that of the Gson the app configures.
     */
    private val gson: Gson get() = koin()

    @Test
    fun practiceCardsAreParsedByTheirNumericTypeAndAnUnknownTypeThrows() {
        // The numeric "type" decides the card subclass; formatType arrives as the string "1" and
        // still maps to FORMAT_TYPE_1.
        fun parse(type: Int) = gson.fromJson("""{"practiceCard": {"type": $type, "hash": "h", "formatType": "1"}}""", PracticeCard::class.java).practiceCard
        assertTrue(parse(1) is InnerGrammarPracticeCard)
        assertTrue(parse(2) is InnerVocabularyPracticeCard)
        assertTrue(parse(3) is InnerPhoneticsPracticeCard)
        assertEquals(LessonBlockFormatTypeEnum.FORMAT_TYPE_1, parse(2).formatType)
        // The message is read from the exception's cause, because the error comes back wrapped in
        // the JsonParseException.
        val unknown = assertThrows(JsonParseException::class.java) { gson.fromJson("""{"type": 7}""", InnerBasePracticeCard::class.java) }
        assertEquals("Card type [7] does not exist", unknown.cause!!.message)
    }

    @Test
    fun cardSelectorPicksTheFragmentByTypeFormatAndRepresentationAndThrowsOnOtherCombinations() {
        val v = LessonBlockTypeEnum.Vocabulary
        val g = LessonBlockTypeEnum.Grammar
        val p = LessonBlockTypeEnum.Phonetics
        // f and r map 1-based numbers onto enum declaration order, so f(1) is the first format
        // constant and r(12) the twelfth representation.
        fun f(n: Int) = LessonBlockFormatTypeEnum.values()[n - 1]
        fun r(n: Int) = LessonBlockRandomRepresentationEnum.values()[n - 1]
        fun pick(type: LessonBlockTypeEnum, format: Int, representation: Int) =
            PracticeCardManager.cardSelector(type, f(format), r(representation), Bundle()).javaClass
        // Expected fragment for each (type, format, representation). For example, vocabulary with
        // format 1 and representation 9 gets Card1img1puzFragment, and several keys share one
        // fragment.
        val table = mapOf(
            Triple(p, 1, 7) to Card1img2ansFragment::class.java,
            Triple(v, 1, 1) to Card1img4ansFragment::class.java, Triple(v, 2, 6) to Card1img4ansFragment::class.java,
            Triple(v, 1, 2) to Card4defFragment::class.java,
            Triple(v, 1, 3) to Card4imgFragment::class.java, Triple(v, 1, 4) to Card4imgFragment::class.java,
            Triple(v, 1, 5) to Card4ansFragment::class.java, Triple(v, 3, 1) to Card4ansFragment::class.java,
            Triple(v, 1, 8) to Card1gap4ansFragment::class.java,
            Triple(v, 1, 9) to Card1img1puzFragment::class.java,
            Triple(v, 1, 10) to Card1gap1puzFragment::class.java,
            Triple(v, 1, 11) to Card1def1puzFragment::class.java,
            Triple(v, 1, 12) to CardPuzzleFragment::class.java,
            Triple(g, 1, 1) to Card1img4ansFragment::class.java, Triple(g, 2, 3) to Card1img4ansFragment::class.java,
            Triple(g, 1, 2) to Card1img1puzFragment::class.java, Triple(g, 3, 1) to Card1img1puzFragment::class.java,
            Triple(g, 4, 1) to Card1img1puzFragment::class.java
        )
        table.forEach { (key, fragment) -> assertEquals("$key", fragment, pick(key.first, key.second, key.third)) }
        // Combinations left out of the table, the Reading and Dialog types among them, throw
        // IllegalStateException instead of falling back to some fragment.
        listOf(Triple(v, 1, 6), Triple(v, 1, 7), Triple(v, 4, 1), Triple(g, 1, 3), Triple(p, 2, 1),
            Triple(LessonBlockTypeEnum.Reading, 1, 1), Triple(LessonBlockTypeEnum.Dialog, 1, 1))
            .forEach { assertThrows("$it", IllegalStateException::class.java) { pick(it.first, it.second, it.third) } }
        // Of the cases checked, only grammar in format 4 is a sentence puzzle; grammar in format 3
        // and vocabulary in format 4 are not.
        assertTrue(PracticeCardManager.isSentencePuzzle(g, f(4)))
        assertFalse(PracticeCardManager.isSentencePuzzle(g, f(3)) || PracticeCardManager.isSentencePuzzle(v, f(4)))
    }

    @Test
    fun puzzleAnswersAreBuiltFromThePiecesInTheOrderTapped() {
        // Type 1 parses as a grammar card, which is why the cast holds.
        fun card(sentence: String) = gson.fromJson("""{"type": 1, "unsortedWordSentence": "$sentence"}""", InnerBasePracticeCard::class.java) as InnerGrammarPracticeCard
        // Without the sentence flag the pieces are single characters; with it they are
        // space-separated words, kept in the given order.
        assertEquals(listOf("s", "a", "l"), card("sal").getUnsortedPieces(false))
        assertEquals(listOf("Ana", "Mi", "es", "madre"), card("Ana Mi es madre").getUnsortedPieces(true))

        // Letters are joined as they are; taking a letter back leaves a gap that the next letter fills.
        val word = puzzle(listOf("t", "a", "c"), "cat", false)
        // Tapping c and then t gives "ct". Tapping t in the result row takes it back, then a fills
        // the gap after c and t follows, giving "cat".
        tap(word, "source", "c", "t")
        assertEquals("ct", word.getSortedResult())
        tap(word, "result", "t")
        tap(word, "source", "a", "t")
        assertEquals("cat", word.getSortedResult())

        // Words are joined with a space and trimmed.
        val sentence = puzzle(listOf("es", "Mi", "Ana", "madre"), "Mi madre es Ana", true)
        tap(sentence, "source", "Mi", "es")
        assertEquals("Mi es", sentence.getSortedResult())
        tap(sentence, "source", "madre", "Ana")
        assertEquals("Mi es madre Ana", sentence.getSortedResult())
    }

    @Test
    fun conceptStatesGoUpByQuartersAndOnlyACompletedConceptOfTheWallCountsOnceAsLearnt() {
        // Each state is 25 percent above the one before, from 0 up to 100.
        assertEquals(listOf(0, 25, 50, 75, 100), ConceptStateEnum.values().map { it.percent })
        assertEquals(ConceptStateEnum.Completed, gson.fromJson("\"completed\"", ConceptStateEnum::class.java))
        // The string "3" selects by position: High, the fourth state, which is 75 percent.
        assertEquals(ConceptStateEnum.High, gson.fromJson("\"3\"", ConceptStateEnum::class.java))

        // nanoTime makes the email new on each run, so the user starts with no progress.
        val email = "rules-${System.nanoTime()}@example.com"
        signIn(email)
        val info = backend.course.lessonsByHash.getValue("es-l1")
        // All mandatory blocks are marked done and all of the lesson's concepts High under the
        // store's lock, so the activity opens straight onto the practice wall.
        synchronized(backend.store.lock) {
            val user = backend.store.userByEmail(email)!!
            info.mandatoryBlocks.forEach { user.blocksDone[it.hash] = 0L }
            backend.course.concepts(info).forEach { user.concepts[it.hash] = ConceptProgress().apply { state = ConceptState.High } }
        }
        val controller = Robolectric.buildActivity(PracticeActivity::class.java, PracticeActivity.getStartIntent(app, "es-l1")).setup()
        val practice = controller.get()
        // A shown next button is the sign that the wall is up.
        waitUntil("the practice wall") { practice.findViewById<View>(R.id.button_next)?.isShown == true }
        // Feeds a correct answer whose feedback names the concept and whose conceptState is the
        // given name.
        fun answer(state: String, concept: String) = practice.updateConceptState(gson.fromJson(
            """{"isCorrect": true, "userAnswer": "1", "conceptState": "$state", "feedback": {"idBlockCard": "$concept", "hasFeedback": false, "feedbackText": ""}}""",
            LinguAnswer::class.java))
        answer("high", "es-p-hola")
        answer("completed", "es-p-casa")
        answer("completed", "es-p-hola")
        answer("completed", "es-p-hola")
        answer("completed", "es-p-ser")
        val saved = Bundle().also { controller.saveInstanceState(it) }
        // Of the five answers, only hola and ser are saved: the High answer adds nothing, casa is
        // left out, and hola, completed twice, appears once.
        assertEquals(listOf("es-p-hola", "es-p-ser"), saved.getStringArrayList("STATE_LEARNT_CONCEPTS"))
    }

    @Test
    fun medalBandsAndPassingScore() {
        // 70 is the lowest passing score.
        assertEquals(listOf(false, true, true), listOf(69, 70, 100).map { it.hasPassed() })
        // Medal bands: 70 to 79 is bronze, 80 to 99 is silver, and only 100 is gold.
        assertEquals(listOf(R.drawable.medal_bronze, R.drawable.medal_bronze, R.drawable.medal_silver, R.drawable.medal_silver, R.drawable.medal_gold),
            listOf(70, 79, 80, 99, 100).map { MedalsHelper.getMedalDrawable(it) })
        // On the wall, a score under 70 (0 included) shows the current-lesson selector instead of
        // a medal.
        assertEquals(listOf(R.drawable.selector_medal_current, R.drawable.selector_medal_current, R.drawable.selector_medal_bronze,
            R.drawable.selector_medal_silver, R.drawable.selector_medal_gold),
            listOf(0, 69, 70, 80, 100).map { MedalsHelper.getWallMedalDrawable(it) })
        assertEquals(listOf(R.color.medal_bronze_background, R.color.medal_silver_background, R.color.medal_gold_background),
            listOf(75, 85, 100).map { MedalsHelper.getMedalBackgroundColor(it) })
    }

    @Test
    fun aCheckpointUnlocksOnlyWhenPassedNowAndNotPassedBefore() {
        // Builds a CheckpointViewModel on a gateway that answers with the given earlier pass flag
        // and score, and grades only when a score is given.
        fun graded(passedBefore: Boolean, score: Int?): CheckpointViewModel {
            val gateway = object : CheckpointGateway {
                override suspend fun getCheckpointConfiguration(hash: String): Either<XError, CheckpointConfiguration> = Either.Value(gson.fromJson(
                    """{"numberOfQuestions": 4, "locked": false, "passed": $passedBefore}""", CheckpointConfiguration::class.java))
                // Every card request gets an error, so only the configuration and the grading give
                // values.
                override suspend fun getCheckpointCard(hash: String, currentCardIndex: Int): Either<XError, PracticeCard> = Either.Error(XError(IllegalStateException()))
                override suspend fun gradeCheckpoint(hash: String, answerChunk: String): Either<XError, CheckpointResult> = Either.Value(gson.fromJson(
                    """{"score": $score}""", CheckpointResult::class.java))
            }
            return CheckpointViewModel(app, gateway).apply {
                hash = "es-l1"
                requestCheckpointConfiguration()
                // The values are set after the calls return, so the test waits for each one before
                // reading it.
                waitUntil("the configuration") { getConfiguration() != null }
                if (score != null) {
                    gradeCheckpoint("")
                    waitUntil("the result") { getResult() != null }
                }
            }
        }
        // A checkpoint counts as passed only when it was not passed before and now scores 70 or
        // more. 75 passes; a repeat 100 keeps its score but passes nothing; 69 and no grading both
        // leave the score at 0.
        graded(passedBefore = false, score = 75).let { assertTrue(it.hasPassedCheckpoint()); assertEquals(75, it.getScore()) }
        graded(passedBefore = true, score = 100).let { assertFalse(it.hasPassedCheckpoint()); assertEquals(100, it.getScore()) }
        graded(passedBefore = false, score = 69).let { assertFalse(it.hasPassedCheckpoint()); assertEquals(0, it.getScore()) }
        graded(passedBefore = false, score = null).let { assertFalse(it.hasPassedCheckpoint()); assertEquals(0, it.getScore()) }
    }

    // ---------------------------------------------------------------------------------------------

    private fun puzzle(pieces: List<String>, answer: String, isSentence: Boolean) =
        PuzzleView(ContextThemeWrapper(app, R.style.PelreraTheme), Robolectric.buildAttributeSet().build())
            .apply { setupPuzzle(pieces, answer, isSentence) }

    /** Taps the pieces showing [texts] in the source row or in the result row. */
    private fun tap(puzzle: PuzzleView, row: String, vararg texts: String) {
        // The row name picks the container: "source" gives the source row and any other name gives
        // the result row.
        val group = puzzle.findViewById<ViewGroup>(if (row == "source") R.id.container_puzzle_source else R.id.container_puzzle_result)
        // Texts are tapped in the order given; first throws NoSuchElementException when no child
        // shows the text.
        for (text in texts) {
            (0 until group.childCount).map { group.getChildAt(it) as TextView }.first { it.text.toString() == text }.performClick()
        }
    }
}

/*
 * Drives each practice card fragment through one answer, using real clicks. openCard gives a fresh
 * learner progress in backend.store so that the chosen concept is the lesson's only one not
 * Completed. It then launches PracticeActivity and taps Next to reach that card. options,
 * pickRight and spell answer the card. assertResult waits for the feedback layout and compares the
 * screen with the newest answer in backend.store, so each answer check relies on the answer under
 * test being the last one recorded. The email field ties concept() to the learner made by the
 * latest openCard, so openCard has to run first in every test.
 */
package com.pelrera.app.ui.practice

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import backend.CheckpointProgress
import backend.ConceptProgress
import backend.ConceptState
import com.pelrera.app.AppTest
import com.pelrera.app.R
import com.pelrera.app.interfaces.DelayedClickListener
import com.pelrera.app.models.InnerBasePracticeCard
import com.pelrera.app.ui.cards.practice.BaseCardFragment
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowChoreographer

/**
 * One test per practice card fragment: the lesson practice (PracticeActivity with the lesson hash) whose
 * only pending concept is the card under test; the user answers it as on screen and the stand-in grades it.
 */
class CardFormatsJobsTest : AppTest() {

    /**
     * Runs before every test so that clicks and animation frames left over from earlier tests do
     * not affect this one.
     */
    @Before
    fun freshClicksAndFramesOnTheLooperClock() {
        // lastTimeClicked is a static shared by all tests. Zeroing it keeps a click time from an
        // earlier test from affecting the first click here.
        DelayedClickListener.lastTimeClicked = 0
        // Confetti animates without end; frames then follow the looper clock instead of running on their own.
        ShadowChoreographer.setPaused(true)
    }

    @Test
    fun card1img2ansPhoneticsImageWithTwoSoundsLearntWithConfetti() {
        // Starts the concept at High, so one right answer should mark it learnt and Completed.
        // Tests that use the default Low state expect a right answer to reach only Medium.
        val (practice, card) = openCard<Card1img2ansFragment>("es-l1", "es-p-enie", ConceptState.High)
        // Sorted so that the check does not depend on the order in which the card lays out its two
        // options.
        assertEquals(listOf("n", "ñ"), options(card).map { it.second }.sorted())
        pickRight(card)
        assertResult(card, right = true)
        assertEquals(practice.getString(R.string.practice_concept_learnt), card.text(R.id.text_concept_strength))
        // Polls until the confetti container has at least one child view, meaning the confetti has
        // been added to the card.
        waitUntil("confetti") { card.requireView().findViewById<ViewGroup>(R.id.background_confetti).childCount > 0 }
        assertEquals(ConceptState.Completed, concept("es-p-enie").state)
    }

    @Test
    fun card1img4ansVocabularyImageWithFourWords() {
        // Default Low state: a right answer raises it one step, to Medium, which both the strength
        // text and the store check below.
        val (practice, card) = openCard<Card1img4ansFragment>("es-l1", "es-p-hola")
        // words() turns each hash into its theory title and sorts the list, so it matches the
        // sorted option texts in any layout order.
        assertEquals(words("es-v-hola", "es-v-adios", "es-v-casa", "es-v-madre"), options(card).map { it.second }.sorted())
        pickRight(card)
        assertResult(card, right = true)
        // The strength line is the base_strength label, one space, then the level label.
        assertEquals("${practice.getString(R.string.base_strength)} ${practice.getString(R.string.practice_s_medium)}",
            card.text(R.id.text_concept_strength))
        assertEquals(ConceptState.Medium, concept("es-p-hola").state)
    }

    @Test
    fun card4defWrongDefinitionShowsFeedbackAndContinueBringsTheCardBack() {
        // Starts at Medium so the wrong answer can be seen dropping the concept to Low.
        val (practice, card) = openCard<Card4defFragment>("es-l2", "es-p-madre", ConceptState.Medium)
        // Any option whose tag id differs from rightId is graded wrong. first() throws if the card
        // shows only the right option.
        val wrong = options(card).first { it.first != rightId(card) }
        // The Int tag sits on the option's text view. The click goes to its parent, the answer
        // container that options() reads.
        click(card.requireView().findViewWithTag<View>(wrong.first).parent as View)
        click(card.requireView().findViewById(R.id.button_answer))
        assertResult(card, right = false)
        // The feedback text is searched in the whole window's decor view rather than only inside
        // the card fragment.
        waitUntil("the feedback") { texts(practice.window.decorView).any { it.startsWith("Tu madre es la mujer") } }
        assertEquals(ConceptState.Low, concept("es-p-madre").state)

        // The answer button now reads Continue, as assertResult checked. The concept is still not
        // learnt, so the next card is expected to be another Card4defFragment, told apart from
        // this one by identity.
        click(card.requireView().findViewById(R.id.button_answer))
        waitUntil("the next card") { current(practice).let { it is Card4defFragment && it !== card } }
    }

    @Test
    fun card4imgFourImagesNamedByTheirWords() {
        val (_, card) = openCard<Card4imgFragment>("es-l2", "es-p-hermano")
        // Only the count is checked here: four options are both shown and tagged.
        assertEquals(4, options(card).size)
        pickRight(card)
        assertResult(card, right = true)
    }

    @Test
    fun card4ansListenThenPickFromFourAnswers() {
        val (_, card) = openCard<Card4ansFragment>("es-l3", "es-p-casa")
        assertEquals(words("es-v-casa", "es-v-mesa", "es-v-silla", "es-v-cocina"), options(card).map { it.second }.sorted())
        pickRight(card)
        assertResult(card, right = true)
    }

    @Test
    fun card1gap4ansSentenceWithAGapAndFourAnswers() {
        val (_, card) = openCard<Card1gap4ansFragment>("es-l3", "es-p-silla")
        // The card's sentence is found among all texts of the card view by a fragment of the
        // example.
        assertTrue(texts(card.requireView()).any { it.contains("de madera") })
        pickRight(card)
        assertResult(card, right = true)
    }

    @Test
    fun card1img1puzSpellsTheWordFromLetters() {
        val (_, card) = openCard<Card1img1puzFragment>("es-l3", "es-p-cocina")
        // Splits the title into one-character pieces, each expected to match the text of one
        // source tile.
        spell(card, word("es-v-cocina").map { it.toString() })
        assertResult(card, right = true)
        // With letter pieces, the recorded answer is the letters joined with no separator, equal
        // to the word's title.
        assertEquals(word("es-v-cocina"), backend.store.answers.last().answer)
    }

    @Test
    fun card1img1puzBuildsTheSentenceFromWords() {
        val (_, card) = openCard<Card1img1puzFragment>("es-l2", "es-p-posesivo")
        spell(card, listOf("Mi", "madre", "es", "Ana"))
        assertResult(card, right = true)
        // With word pieces, the recorded answer is the words joined by single spaces.
        assertEquals("Mi madre es Ana", backend.store.answers.last().answer)
    }

    @Test
    fun card1gap1puzSpellsTheWordIntoTheExample() {
        val (_, card) = openCard<Card1gap1puzFragment>("en-l1", "en-p-cat")
        spell(card, listOf("c", "a", "t"))
        assertResult(card, right = true)
    }

    @Test
    fun card1def1puzSpellsTheWordOfADefinitionWrongly() {
        val (_, card) = openCard<Card1def1puzFragment>("en-l1", "en-p-apple")
        // The letters of the word in a wrong order. The store keeps the text exactly as spelled,
        // and it is graded wrong.
        spell(card, listOf("p", "a", "p", "l", "e"))
        assertResult(card, right = false)
        assertEquals("paple", backend.store.answers.last().answer)
    }

    @Test
    fun cardPuzzleListenThenSpell() {
        val (_, card) = openCard<CardPuzzleFragment>("es-l3", "es-p-ventana")
        spell(card, word("es-v-ventana").map { it.toString() })
        assertResult(card, right = true)
    }

    // ---------------------------------------------------------------------------------------------

    private var email = ""

    /**
     * A new learner whose earlier lessons are passed and whose lesson theory is done; every concept of the lesson
     * is learnt but [concept]. The practice opens, Next on its intro brings that concept's card.
     */
    private inline fun <reified T : BaseCardFragment> openCard(lessonHash: String, concept: String, state: ConceptState = ConceptState.Low): Pair<PracticeActivity, T> {
        // System.nanoTime makes each email unique, so every call signs in a new learner with no
        // progress from other tests.
        email = "cards-$concept-${System.nanoTime()}@example.com"
        signIn(email)
        // getValue throws for an unknown lesson hash, failing the test before anything is
        // launched.
        val info = backend.course.lessonsByHash.getValue(lessonHash)
        // The user's progress maps are changed while holding the store's lock, the same lock the
        // tests hold when reading them.
        synchronized(backend.store.lock) {
            val user = backend.store.userByEmail(email)!!
            // Lessons of the same level before this one, in order up to the first identical entry.
            // Each gets a passed checkpoint with best score 90.
            backend.course.lessonsOf(info.level.id).takeWhile { it !== info }
                .forEach { user.checkpoints[it.lesson.hash] = CheckpointProgress().apply { passed = true; bestScore = 90 } }
            // Marks every mandatory block of the lesson done. Without it, Next on the intro shows
            // the locked snack instead of a card, as PracticeJobsTest checks.
            info.mandatoryBlocks.forEach { user.blocksDone[it.hash] = 0L }
            backend.course.concepts(info).forEach {
                // Only the target concept keeps the given state. Every other concept is Completed,
                // so the round has just this one to offer.
                user.concepts[it.hash] = ConceptProgress().apply { this.state = if (it.hash == concept) state else ConceptState.Completed }
            }
        }
        val practice = launch(PracticeActivity::class.java, PracticeActivity.getStartIntent(app, lessonHash))
        val next = { practice.findViewById<View>(R.id.button_next) }
        // Next is tapped only once it is shown and enabled, since click() asserts isEnabled.
        waitUntil("the practice intro") { next()?.let { it.isShown && it.isEnabled } == true }
        click(next())
        // The `is T` check works at runtime because openCard is inline with a reified T. isResumed
        // makes sure the card's view exists before it is read.
        waitUntil("a ${T::class.java.simpleName}") { current(practice) is T && (current(practice) as T).isResumed }
        // Moves the clock on 1000 ms after the card is resumed and before the card is returned.
        advance(1_000)
        return practice to current(practice) as T
    }

    /**
     * Null while the container holds no fragment.
     */
    private fun current(practice: PracticeActivity): Fragment? = practice.supportFragmentManager.findFragmentById(R.id.fragments_container)

    /**
     * Reads progress for the learner of the latest openCard call through the email field. It
     * throws if that learner or concept is missing.
     */
    private fun concept(hash: String) = backend.store.userByEmail(email)!!.concepts.getValue(hash)

    private fun word(hash: String) = backend.course.theoryByHash.getValue(hash).title

    private fun words(vararg hashes: String) = hashes.map { word(it) }.sorted()

    /**
     * The card model comes from the fragment's arguments. The !! fails the test if ARG_CARD was
     * not set.
     */
    private fun card(fragment: BaseCardFragment): InnerBasePracticeCard = fragment.requireArguments().getParcelable(BaseCardFragment.ARG_CARD)!!

    /** The stand-in's right answer id: card id * 10 + 1. */
    private fun rightId(fragment: BaseCardFragment) = card(fragment).id * 10 + 1

    /** The (answer id, text) of each shown option: the answer containers, whose text holds the id as its tag. */
    private fun options(fragment: BaseCardFragment): List<Pair<Int, String>> =
        listOf(R.id.container_answer_1, R.id.container_answer_2, R.id.container_answer_3, R.id.container_answer_4)
            .mapNotNull { fragment.requireView().findViewById<ViewGroup>(it) }
            .filter { it.isShown && it.getChildAt(1).tag != null }
            .map { (it.getChildAt(1).tag as Int) to (it.getChildAt(1) as TextView).text.toString() }

    /**
     * Selects the option whose tag is rightId, then submits it with the answer button.
     */
    private fun pickRight(fragment: BaseCardFragment) {
        // findViewWithTag finds the option text by its Int tag, and its parent is the container
        // that takes the click.
        click(fragment.requireView().findViewWithTag<View>(rightId(fragment)).parent as View)
        click(fragment.requireView().findViewById(R.id.button_answer))
    }

    /** Taps the puzzle pieces spelling [pieces], in order, then the answer button. */
    private fun spell(fragment: BaseCardFragment, pieces: List<String>) {
        // The tiles the user picks from. Each child is expected to be a TextView.
        val source = fragment.requireView().findViewById<ViewGroup>(R.id.container_puzzle_source)
        for (piece in pieces) {
            // Reads the container's current children for every piece and taps the first tile whose
            // text equals it. first() throws if no tile matches.
            click((0 until source.childCount).map { source.getChildAt(it) as TextView }.first { it.text.toString() == piece })
        }
        // The answer button is tapped once, after the last piece.
        click(fragment.requireView().findViewById(R.id.button_answer))
    }

    /**
     * Moves the clock on 500 ms before every click. The assertion names the view's class, so a
     * disabled view fails the test instead of ignoring performClick.
     */
    private fun click(view: View) {
        advance(500)
        assertTrue("${view.javaClass.simpleName} enabled", view.isEnabled)
        view.performClick()
    }

    /**
     * Waits for the feedback layout, then checks four things. The result text must be ok or ko.
     * The last stored answer must belong to this card and have the expected correctness. The
     * button must now read Continue.
     */
    private fun assertResult(fragment: BaseCardFragment, right: Boolean) {
        waitUntil("the answer's result") { fragment.requireView().findViewById<View>(R.id.layout_lingu_feedback).isShown }
        assertEquals(fragment.getString(if (right) R.string.practice_ans_ok else R.string.practice_ans_ko), fragment.text(R.id.text_answer_state))
        assertEquals(card(fragment).hash, backend.store.answers.last().cardHash)
        assertEquals(right, backend.store.answers.last().correct)
        assertEquals(fragment.getString(R.string.base_continue), fragment.text(R.id.button_answer))
    }

    /**
     * Reads the text of a TextView by id from the fragment's view. It throws if the view is not
     * created.
     */
    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()
}

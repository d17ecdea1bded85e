package com.pelrera.app.ui.practice

import android.app.Activity
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.Transformation
import androidx.recyclerview.widget.RecyclerView
import backend.CheckpointProgress
import backend.ConceptProgress
import backend.ConceptState
import com.pelrera.app.AppTest
import com.pelrera.app.R
import com.pelrera.app.enums.GraphNodeStateEnum
import com.pelrera.app.interfaces.DelayedClickListener
import com.pelrera.app.models.InnerBasePracticeCard
import com.pelrera.app.ui.cards.practice.BaseCardFragment
import com.pelrera.app.ui.lesson.LessonActivity
import com.pelrera.app.ui.lesson.LessonState
import com.pelrera.app.ui.lesson.adapter.GridItemPractice
import com.pelrera.app.ui.lesson.adapter.LessonAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import androidx.lifecycle.Lifecycle
import org.junit.Test
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A lesson's practice run, from the lesson map's practice node back to the lesson showing it done. */
class PracticeJobsTest : AppTest() {

    @Before
    fun freshClicksAndFramesOnTheLooperClock() {
        DelayedClickListener.lastTimeClicked = 0
        // Confetti animates without end; frames then follow the looper clock instead of running on their own.
        ShadowChoreographer.setPaused(true)
    }

    @Test
    fun practiceRunsTwoRoundsUntilEveryConceptIsLearntAndTheLessonShowsItDone() {
        val email = learner("es-l1", ConceptState.High)
        val lessonController = Robolectric.buildActivity(LessonActivity::class.java,
            LessonActivity.getIntent(app, LessonState(LessonState.StateEnum.Wall, "es-l1"))).setup()
        val lesson = lessonController.get()
        val practiceNode = { practiceItem(lesson) }
        waitUntil("the lesson map") { practiceNode() != null }
        clickNode(lesson, practiceNode()!!.index)
        val practice = follow(lesson, PracticeActivity::class.java)

        // Intro: the four concepts of the lesson; a round has three of them.
        waitUntil("the intro") { practice.findViewById<View>(R.id.button_next)?.let { it.isShown && it.isEnabled } == true }
        val names = listOf("es-v-hola", "es-v-adios").map { backend.course.theoryByHash.getValue(it).title }
        assertTrue(texts(practice.window.decorView).toString(), texts(practice.window.decorView).containsAll(names))
        repeat(3) { answerRight(practice, if (it == 0) R.id.button_next else R.id.button_answer) }
        // Continue after the third learnt concept ends the round: the intro of the next round comes back.
        click(practice.findViewById(R.id.button_answer))
        waitUntil("round 2") { current(practice) is PracticeIntroFragment && practice.findViewById<View>(R.id.button_next).isEnabled }
        assertEquals(1, backend.store.userByEmail(email)!!.rounds.size)

        answerRight(practice, R.id.button_next)
        click(practice.findViewById(R.id.button_answer))
        waitUntil("the practice to close") { practice.isFinishing }
        assertEquals(2, backend.store.userByEmail(email)!!.rounds.size)
        assertTrue(backend.store.userByEmail(email)!!.concepts.values.all { it.state == ConceptState.Completed })

        // Back on the lesson map the practice node turns done.
        lessonController.pause()
        shadowOf(lesson).receiveResult(practice.intent, Activity.RESULT_OK, shadowOf(practice).resultIntent)
        lessonController.resume()
        waitUntil("the practice node done") { practiceNode()!!.item.let { (it as GridItemPractice).block.state == GraphNodeStateEnum.Done } }
    }

    @Test
    fun lockedDoneAndWaitingPracticeWallsAsLoadNextCardSays() {
        // Locked: the theory is not done, Next shows the "finish the previous steps" snack and stays.
        learner("es-l1", ConceptState.Low, theoryDone = false)
        var practice = openPractice("es-l1")
        click(practice.findViewById(R.id.button_next))
        waitUntil("the locked snack") { texts(practice.window.decorView).contains(practice.getString(R.string.learn_map_finish_previous_steps)) }
        assertFalse(practice.isFinishing)

        // Done: every concept learnt, the "completed" snack.
        learner("es-l1", ConceptState.Completed)
        practice = openPractice("es-l1")
        click(practice.findViewById(R.id.button_next))
        waitUntil("the completed snack") { texts(practice.window.decorView).contains(practice.getString(R.string.android_practice_content_completed)) }
        assertFalse(practice.isFinishing)

        // Wait: no practice round left today, Next closes the screen with nothing to report.
        learner("es-l1", ConceptState.Low)
        synchronized(backend.store.lock) { backend.store.practiceRoundsPerDay = 0 }
        try {
            practice = openPractice("es-l1")
            click(practice.findViewById(R.id.button_next))
            assertTrue(practice.isFinishing)
            assertEquals("", shadowOf(practice).resultIntent.getParcelableExtra<LessonState>("EXTRA_SCREEN_STATE")!!.hash)
        } finally {
            synchronized(backend.store.lock) { backend.store.practiceRoundsPerDay = backend.course.data.quota.practiceRoundsPerDay }
        }
    }

    // ---------------------------------------------------------------------------------------------

    /** Signs in a new learner on [lessonHash] (earlier lessons passed), its concepts in [state]. */
    private fun learner(lessonHash: String, state: ConceptState, theoryDone: Boolean = true): String {
        val email = "practice-${System.nanoTime()}@example.com"
        signIn(email)
        val info = backend.course.lessonsByHash.getValue(lessonHash)
        synchronized(backend.store.lock) {
            val user = backend.store.userByEmail(email)!!
            backend.course.lessonsOf(info.level.id).takeWhile { it !== info }
                .forEach { user.checkpoints[it.lesson.hash] = CheckpointProgress().apply { passed = true } }
            if (theoryDone) info.mandatoryBlocks.forEach { user.blocksDone[it.hash] = 0L }
            backend.course.concepts(info).forEach { user.concepts[it.hash] = ConceptProgress().apply { this.state = state } }
        }
        return email
    }

    private fun openPractice(lessonHash: String): PracticeActivity {
        val practice = launch(PracticeActivity::class.java, PracticeActivity.getStartIntent(app, lessonHash))
        waitUntil("the intro") { practice.findViewById<View>(R.id.button_next)?.let { it.isShown && it.isEnabled } == true }
        return practice
    }

    private fun practiceItem(lesson: LessonActivity) =
        (lesson.view<RecyclerView>(R.id.recycler_view_lesson).adapter as LessonAdapter?)
            ?.takeIf { it.itemCount > 0 }?.getBlockByHash("practice")

    private fun clickNode(lesson: LessonActivity, index: Int) {
        val recycler = lesson.view<RecyclerView>(R.id.recycler_view_lesson)
        recycler.scrollToPosition(index)
        waitUntil("the node laid out") { recycler.findViewHolderForAdapterPosition(index) != null }
        click(recycler.findViewHolderForAdapterPosition(index)!!.itemView)
    }

    private fun current(practice: PracticeActivity) = practice.supportFragmentManager.findFragmentById(R.id.fragments_container)

    /** Taps [button] (Next or Continue), waits for the card and picks the option the stand-in grades right. */
    private fun answerRight(practice: PracticeActivity, button: Int) {
        val before = current(practice)
        val leaving = before?.view
        click(practice.findViewById(button))
        waitUntil("a card") { current(practice).let { it is BaseCardFragment && it !== before && it.isResumed } }
        // Robolectric draws no frames: two frames play the leaving screen's exit animation to its end, as on a device.
        if (before != null) waitUntil("the leaving screen to end") {
            leaving?.animation?.let { exit ->
                val now = AnimationUtils.currentAnimationTimeMillis()
                exit.getTransformation(now, Transformation())
                exit.getTransformation(now + 10_000, Transformation())
            }
            // A destroyed fragment starts a new lifecycle, INITIALIZED.
            before.lifecycle.currentState.let { it == Lifecycle.State.DESTROYED || it == Lifecycle.State.INITIALIZED }
        }
        advance(1_000)
        val card = current(practice) as BaseCardFragment
        val id = card.requireArguments().getParcelable<InnerBasePracticeCard>(BaseCardFragment.ARG_CARD)!!.id * 10 + 1
        click(card.requireView().findViewWithTag<View>(id).parent as View)
        click(card.requireView().findViewById(R.id.button_answer))
        waitUntil("the answer") { card.requireView().findViewById<View>(R.id.layout_lingu_feedback).isShown }
    }

    private fun click(view: View) {
        advance(500)
        assertTrue(view.isEnabled)
        view.performClick()
    }
}

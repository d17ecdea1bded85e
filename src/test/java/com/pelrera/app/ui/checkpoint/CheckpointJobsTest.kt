/*
 * Drives the lesson checkpoint end to end under Robolectric. Each test signs in a learner set up
 * with the first Spanish lesson's mandatory blocks done and its concepts completed, opens the
 * checkpoint from the lesson map and answers its four questions right or wrong on purpose. It then
 * checks the medal, the stats, the stored answers and what the lesson and the wall do with the
 * score. The wall and the lesson are built as controllers, and returnResult passes each child's
 * result up to them by hand, in pause, result, resume order. Every tap goes through click, which
 * first moves the clock 500 ms and requires an enabled view.
 */
package com.pelrera.app.ui.checkpoint

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import backend.ConceptProgress
import backend.ConceptState
import com.github.mikephil.charting.charts.PieChart
import com.pelrera.app.AppTest
import com.pelrera.app.R
import com.pelrera.app.enums.GraphNodeStateEnum
import com.pelrera.app.interfaces.DelayedClickListener
import com.pelrera.app.models.InnerBasePracticeCard
import com.pelrera.app.ui.cards.practice.BaseCardFragment
import com.pelrera.app.ui.checkpoint.result.CheckpointMedalFragment
import com.pelrera.app.ui.checkpoint.result.CheckpointStatsFragment
import com.pelrera.app.ui.lesson.LessonActivity
import com.pelrera.app.ui.lesson.LessonState
import com.pelrera.app.ui.lesson.adapter.LessonAdapter
import com.pelrera.app.ui.wall.WallActivity
import com.pelrera.app.ui.wall.WallState
import com.pelrera.app.ui.wall.adapter.GridItemLesson
import com.pelrera.app.ui.wall.adapter.WallAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The lesson checkpoint, from the wall through the lesson map to the medal, the stats and back. */
class CheckpointJobsTest : AppTest() {

    @Before
    fun freshClicksAndFramesOnTheLooperClock() {
        // The click guard keeps its last click time in a static field that outlives each test;
        // zeroing it keeps an earlier test's click from blocking the first tap here.
        DelayedClickListener.lastTimeClicked = 0
        // Confetti animates without end; frames then follow the looper clock instead of running on their own.
        ShadowChoreographer.setPaused(true)
    }

    @Test
    fun passedCheckpointShowsBronzeAndStatsAndTheWallUnlocksTheNextLesson() {
        val email = learnerReadyForTheCheckpoint()
        // The wall is built as a controller rather than just launched because the test later has
        // to pause it, hand it the lesson's result and resume it.
        val wallController = Robolectric.buildActivity(WallActivity::class.java, WallActivity.getIntent(app, WallState(WallState.StateEnum.Start))).setup()
        val wall = wallController.get()
        // A lambda, so each call reads whatever adapter the RecyclerView holds at that moment
        // instead of keeping the first one.
        val wallAdapter = { wall.view<RecyclerView>(R.id.recycler_view_wall).adapter as WallAdapter }
        waitUntil("the wall") { wallAdapter().itemCount > 0 }
        // The lesson's position comes from the adapter's lookup by hash, so the test doesn't
        // depend on where es-l1 sits in the grid.
        clickItem(wall.view(R.id.recycler_view_wall), wallAdapter().getLessonByHash("es-l1").index)
        val lessonController = followControlled(wall, LessonActivity::class.java)
        val lesson = lessonController.get()
        val checkpoint = openCheckpoint(lesson)

        // Three right answers of four: 75, bronze.
        answerAll(checkpoint, listOf(true, true, false, true))
        // The checkpoint stores one answer per card in the order shown, so the list below pins
        // both the count and the order of the four questions.
        waitUntil("the medal") { current(checkpoint) is CheckpointMedalFragment }
        val userId = backend.store.userByEmail(email)!!.id
        assertEquals(listOf("cp-es-p-hola", "cp-es-p-ser", "cp-es-p-enie", "cp-es-p-adios"),
            backend.store.answers.filter { it.userId == userId }.map { it.cardHash })
        val shown = texts(checkpoint.window.decorView)
        // The result label fills its format string with right answers and then the total, here 3
        // and 4.
        assertTrue(shown.toString(), shown.containsAll(listOf("75", checkpoint.getString(R.string.apps_checkpoint_result_stats).format(3, 4))))

        // The stats follow by themselves: the pie of question types and the bars per type.
        advance(4_000)
        // Waiting for isResumed as well as the type keeps the pie lookup below from running before
        // the stats fragment is up.
        waitUntil("the stats") { current(checkpoint) is CheckpointStatsFragment && current(checkpoint)!!.isResumed }
        val pie = checkpoint.view<PieChart>(R.id.pie_chart)
        // Two of the four questions are vocabulary and one each is grammar and phonetics: 2 of 4
        // gives 50, and 1 of 4 gives 25 for each of the others.
        assertEquals(listOf(50f, 25f, 25f), pie.data.dataSet.entries.map { it.value })
        val stats = texts(checkpoint.window.decorView)
        assertTrue(stats.toString(), stats.containsAll(listOf(
            "${checkpoint.getString(R.string.learn_block_type_vocabulary)} (2/2)",
            "${checkpoint.getString(R.string.learn_block_type_grammar)} (1/1)",
            "${checkpoint.getString(R.string.learn_block_type_phonetics)} (0/1)")))
        click(checkpoint.view(R.id.button_next))
        // Next finishes the checkpoint; the result it sets is handed to the lesson just below.
        assertTrue(checkpoint.isFinishing)

        // The lesson hands the score to the wall, which unlocks the next lesson.
        returnResult(lessonController, checkpoint)
        waitUntil("the lesson to close") { lesson.isFinishing }
        // The lesson passes on a WallState whose score is the checkpoint's 75.
        assertEquals(75, shadowOf(lesson).resultIntent.getParcelableExtra<WallState>("EXTRA_SCREEN_STATE")!!.score)
        returnResult(wallController, lesson)
        waitUntil("es-l2 unlocked on the wall") {
            (wallAdapter().getLessonByHash("es-l2").item as GridItemLesson).lesson.state == GraphNodeStateEnum.Current
        }
        assertEquals(75, (wallAdapter().getLessonByHash("es-l1").item as GridItemLesson).lesson.score)
        // The pass is read from the store, so this checks what was saved, not only what the screen
        // shows.
        assertTrue(backend.store.userByEmail(email)!!.checkpoints.getValue("es-l1").passed)
    }

    @Test
    fun failedCheckpointShowsTheFailMessageAndReturnsWithoutUnlocking() {
        val email = learnerReadyForTheCheckpoint()
        // Here the lesson is built directly from its intent, with no wall behind it.
        val lessonController = Robolectric.buildActivity(LessonActivity::class.java,
            LessonActivity.getIntent(app, LessonState(LessonState.StateEnum.Wall, "es-l1"))).setup()
        val lesson = lessonController.get()
        val checkpoint = openCheckpoint(lesson)

        // One right answer of four gives 25, below the lowest band of 70.
        answerAll(checkpoint, listOf(false, true, false, false))
        waitUntil("the medal") { current(checkpoint) is CheckpointMedalFragment }
        val shown = texts(checkpoint.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf(
            checkpoint.getString(R.string.apps_checkpoint_failed), "25", checkpoint.getString(R.string.apps_checkpoint_result_stats).format(1, 4))))
        advance(4_000)
        waitUntil("the stats") { current(checkpoint) is CheckpointStatsFragment && current(checkpoint)!!.isResumed }
        click(checkpoint.view(R.id.button_next))

        returnResult(lessonController, checkpoint)
        // After two seconds the lesson is still open: a failed checkpoint doesn't send it back to
        // the wall.
        advance(2_000)
        assertFalse(lesson.isFinishing)
        assertFalse(backend.store.userByEmail(email)!!.checkpoints.getValue("es-l1").passed)
    }

    // ---------------------------------------------------------------------------------------------

    /** A new learner of Spanish level 1 whose first lesson has its theory done and its concepts learnt. */
    private fun learnerReadyForTheCheckpoint(): String {
        // nanoTime makes the address unique, so each call gets an account of its own.
        val email = "checkpoint-${System.nanoTime()}@example.com"
        signIn(email)
        val info = backend.course.lessonsByHash.getValue("es-l1")
        // The user is edited under the store's lock, as every write to backend.store in these
        // tests is.
        synchronized(backend.store.lock) {
            val user = backend.store.userByEmail(email)!!
            // courses maps the language id to its level id, and learnLanguage makes that course
            // the active one.
            user.courses[info.language.id] = info.level.id
            user.learnLanguage = info.language.id
            // Each mandatory block gets an entry in blocksDone and each concept of the lesson is
            // set to Completed, which the checkpoint node needs.
            info.mandatoryBlocks.forEach { user.blocksDone[it.hash] = 0L }
            backend.course.concepts(info).forEach { user.concepts[it.hash] = ConceptProgress().apply { state = ConceptState.Completed } }
        }
        return email
    }

    /** From the lesson map's checkpoint node to the intro with its medal bands, and Next. */
    private fun openCheckpoint(lesson: LessonActivity): CheckpointActivity {
        val adapter = { lesson.view<RecyclerView>(R.id.recycler_view_lesson).adapter as LessonAdapter }
        waitUntil("the lesson map") { adapter().itemCount > 0 }
        clickItem(lesson.view(R.id.recycler_view_lesson), adapter().getBlockByHash("checkpoint").index)
        // The checkpoint itself isn't a controller; its result reaches the lesson only through
        // returnResult.
        val checkpoint = follow(lesson, CheckpointActivity::class.java)
        waitUntil("the intro") { checkpoint.findViewById<View>(R.id.button_next)?.isShown == true }
        // The intro lists the medal bands; 75 falls in the lowest, 70-79.
        assertTrue(texts(checkpoint.window.decorView).containsAll(listOf("70-79", "80-99", "100")))
        click(checkpoint.view(R.id.button_next))
        return checkpoint
    }

    /** Answers each question right or wrong as [right] says, tapping Continue after each. */
    private fun answerAll(checkpoint: CheckpointActivity, right: List<Boolean>) {
        // before holds the card last answered, so each wait ends only when a new card has replaced
        // it.
        var before: Any? = null
        for (isRight in right) {
            waitUntil("a question") { current(checkpoint).let { it is BaseCardFragment && it !== before && it.isResumed } }
            advance(1_000)
            val card = current(checkpoint) as BaseCardFragment
            before = card
            // The right option's view carries a tag of the card id times ten plus one; for card 12
            // that tag is 121.
            val id = card.requireArguments().getParcelable<InnerBasePracticeCard>(BaseCardFragment.ARG_CARD)!!.id * 10 + 1
            val options = listOf(R.id.container_answer_1, R.id.container_answer_2, R.id.container_answer_3, R.id.container_answer_4)
                .mapNotNull { card.requireView().findViewById<ViewGroup>(it) }.filter { it.isShown }
            // Child 1 holds the tag. When the answer should be right, this picks the option whose
            // tag matches; when it should be wrong, it picks the first option whose tag doesn't
            // match.
            click(options.first { (it.getChildAt(1).tag == id) == isRight })
            // The same button is tapped twice: first to check the answer, then, once the feedback
            // shows, to go on to the next card.
            click(card.requireView().findViewById(R.id.button_answer))
            waitUntil("the answer to $isRight question ${card.javaClass.simpleName}") { card.requireView().findViewById<View>(R.id.layout_lingu_feedback).isShown }
            click(card.requireView().findViewById(R.id.button_answer))
        }
    }

    /**
     * The fragment now in the container, or null before one is added.
     */
    private fun current(activity: CheckpointActivity) = activity.supportFragmentManager.findFragmentById(R.id.fragments_container)

    private fun clickItem(recycler: RecyclerView, index: Int) {
        recycler.scrollToPosition(index)
        // scrollToPosition only asks for a layout, and the view holder exists only after the next
        // layout pass.
        waitUntil("item $index laid out") { recycler.findViewHolderForAdapterPosition(index) != null }
        click(recycler.findViewHolderForAdapterPosition(index)!!.itemView)
    }

    private fun <T : Activity> followControlled(from: Activity, type: Class<T>): ActivityController<T> {
        // Takes the intent the parent started for a result, checks that it targets the expected
        // class and builds that activity from the same intent.
        val intent = shadowOf(from).nextStartedActivityForResult.intent
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** [child] has finished: its parent goes through pause, the result and resume, as on a device. */
    private fun returnResult(parent: ActivityController<out Activity>, child: Activity) {
        // The parent goes through pause, the result and resume, in that order, as it would when
        // the child closes on a device.
        parent.pause()
        shadowOf(parent.get()).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        parent.resume()
    }

    private fun click(view: View) {
        advance(500)
        // Asserting enabled first makes the test fail on the view itself rather than later, on a
        // screen that never moved on.
        assertTrue(view.isEnabled)
        view.performClick()
    }
}

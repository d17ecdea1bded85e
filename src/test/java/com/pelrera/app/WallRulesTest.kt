/*
 * Checks the wall and lesson-map rules: how WallAdapter and LessonAdapter lay lessons and blocks
 * out as grid view types, how the lesson and wall view holders answer taps by node state, the
 * back-button double press, the about dialog's subscription text, and when the rating prompt is
 * offered and how its answers end it. Each tap goes through click, which lets time pass for
 * DelayedClickListener and pops the callback name that lessonListener appended to clicks. Lesson
 * graphs come from the backend through the app's Koin gateways after sign-in. The about and rating
 * checks use a SettingsActivity built by Robolectric and read the dialogs through ShadowDialog.
 */
package com.pelrera.app

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import com.pelrera.app.databinding.GridLessonCheckpointItemBinding
import com.pelrera.app.databinding.GridLessonPracticeItemBinding
import com.pelrera.app.databinding.GridLessonTheoryItemBinding
import com.pelrera.app.databinding.GridWallLessonItemBinding
import com.pelrera.app.enums.GraphNodeStateEnum
import com.pelrera.app.enums.LessonBlockTypeEnum
import com.pelrera.app.extensions.readInt
import com.pelrera.app.helpers.BackButtonHelper
import com.pelrera.app.interfaces.DelayedClickListener
import com.pelrera.app.managers.GsonManager
import com.pelrera.app.models.LessonGraph
import com.pelrera.app.models.Session
import com.pelrera.app.models.User
import com.pelrera.app.models.wall.Lesson
import com.pelrera.app.models.wall.Level
import com.pelrera.app.models.wall.Unit
import com.pelrera.app.ui.dialogs.rating.RatingHelper
import com.pelrera.app.ui.lesson.LessonGateway
import com.pelrera.app.ui.lesson.adapter.GridItemPractice
import com.pelrera.app.ui.lesson.adapter.GridItemTheory
import com.pelrera.app.ui.lesson.adapter.LessonAdapter
import com.pelrera.app.ui.lesson.adapter.LessonListener
import com.pelrera.app.ui.settings.LanguageGateway
import com.pelrera.app.ui.settings.SettingsActivity
import com.pelrera.app.ui.wall.adapter.GridItemDiploma
import com.pelrera.app.ui.wall.adapter.GridItemHeader
import com.pelrera.app.ui.wall.adapter.GridItemPath
import com.pelrera.app.ui.wall.adapter.WallAdapter
import com.pelrera.app.ui.wall.adapter.WallListener
import com.pelrera.app.views.graph.lesson.GraphCheckpointViewHolder
import com.pelrera.app.views.graph.lesson.GraphPracticeViewHolder
import com.pelrera.app.views.graph.lesson.GraphTheoryViewHolder
import com.pelrera.app.views.graph.wall.GraphLessonViewHolder
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The rules the wall, lesson map, about text, back button and rating prompt rest on. */
class WallRulesTest : AppTest() {

    /**
     * Names of the listener callbacks in call order; click removes the last one.
     */
    private val clicks = ArrayList<String?>()
    /**
     * A themed context, so the grid item bindings inflate with the app theme.
     */
    private val context by lazy { ContextThemeWrapper(app, R.style.PelreraTheme) }
    private val parent by lazy { FrameLayout(context) }

    private val lessonListener = object : LessonListener {
        override fun onBlockSelected(hash: String?) { clicks.add("block:$hash") }
        override fun onPracticeSelected() { clicks.add("practice") }
        override fun onPracticeLocked() { clicks.add("practiceLocked") }
        override fun onCheckpointSelected() { clicks.add("checkpoint") }
        override fun onCheckpointLocked() { clicks.add("checkpointLocked") }
        override fun onWaitingBlock() { clicks.add("wait") }
        override fun onDone() { clicks.add("done") }
        override fun onOnlyPremiumBlock() { clicks.add("premium") }
    }

    @Before
    fun acceptClicks() {
        DelayedClickListener.lastTimeClicked = 0
    }

    /**
     * Lets 300 ms pass so the click filter accepts the tap, then removes and returns the last
     * recorded callback, or null when the tap called none.
     */
    private fun click(view: View): String? {
        advance(300)
        view.performClick()
        return clicks.removeLastOrNull()
    }

    /**
     * Lessons are named l1, l2 and so on, with index i + 1. The first unit holds the first two
     * lessons and the second holds the rest, locked only when the third lesson is Locked. At least
     * three pairs are needed, since states[2] is read.
     */
    private fun wallAdapter(vararg states: Pair<GraphNodeStateEnum, Int>): WallAdapter {
        val lessons = states.mapIndexed { i, (state, score) -> Lesson("l${i + 1}", score, i + 1, state) }
        return WallAdapter(app, app.resources.displayMetrics, null).apply {
            setLevel(GsonManager.gson.fromJson("{\"id\":7,\"language\":\"Spanish\",\"name\":\"A1\"}", Level::class.java), false)
            addItems(arrayListOf(Unit(false, ArrayList(lessons.take(2))), Unit(states[2].first == GraphNodeStateEnum.Locked, ArrayList(lessons.drop(2)))))
        }
    }

    @Test
    fun wallAdapterLaysTheUnitsOnTheUnitGraphAndLocksPathsAfterUnfinishedLessons() {
        val adapter = wallAdapter(GraphNodeStateEnum.Done to 85, GraphNodeStateEnum.Current to 0, GraphNodeStateEnum.Locked to 0)
        // header, unit 1 (five rows of three), header, unit 2 (lesson, path, diploma)
        assertEquals(listOf(0, 3, 2, 2, 1, 1, 2, 2, 2, 2, 2, 1, 1, 3, 1, 1, 0, 3, 2, 4), (0 until adapter.itemCount).map { adapter.getItemViewType(it) })
        // l3 sits at position 17, the first cell after the second header.
        assertEquals(17, adapter.getLessonByHash("l3").index)
        // With l2 still Current, the path at 8 is open, but the path at 12, the header at 10 and
        // the diploma at 13 come back locked.
        assertFalse((adapter.getNextAnimatableItem(8).item as GridItemPath).locked)
        assertTrue((adapter.getNextAnimatableItem(12).item as GridItemPath).locked)
        assertTrue((adapter.getNextAnimatableItem(10).item as GridItemHeader).locked)
        assertTrue((adapter.getNextAnimatableItem(13).item as GridItemDiploma).locked)
        // An unknown hash throws instead of returning null.
        assertThrows(IllegalStateException::class.java) { adapter.getLessonByHash("l9") }

        val completed = wallAdapter(GraphNodeStateEnum.Done to 85, GraphNodeStateEnum.Done to 100, GraphNodeStateEnum.Done to 70)
        // Once every lesson is Done, the same path and diploma are unlocked.
        assertFalse((completed.getNextAnimatableItem(12).item as GridItemPath).locked)
        assertFalse((completed.getNextAnimatableItem(13).item as GridItemDiploma).locked)
    }

    /**
     * Signs in, enables level 7 of language 1 and loads each lesson graph; the cast fails if the
     * gateway answers with an error.
     */
    private fun lessonGraphs(vararg hashes: String): List<LessonGraph> {
        signIn("rules-lessons@example.com")
        return runBlocking {
            koin<LanguageGateway>().enableLanguageLevel(1, 7)
            hashes.map { (koin<LessonGateway>().getLesson(it) as com.pelrera.app.arch.Either.Value).value }
        }
    }

    @Test
    fun lessonAdapterPicksTheGraphForThreeToSixMandatoryNodesAndBlanksWritingChildren() {
        val graphs = lessonGraphs("es-l1", "es-l2", "es-l3", "en-l1")
        graphs.forEach { graph ->
            val adapter = LessonAdapter(app, app.resources.displayMetrics, null)
            adapter.addItems(graph)
            val types = (0 until adapter.itemCount).map { adapter.getItemViewType(it) }
            // Blocks drawn as cells: all except Practice, Checkpoint and Writing.
            val shown = graph.blocks.count { it.type != LessonBlockTypeEnum.Practice && it.type != LessonBlockTypeEnum.Checkpoint && it.type != LessonBlockTypeEnum.Writing }
            // For each graph: three items of type 0, one of type 3 per shown block, and one each
            // of types 4 and 5.
            assertEquals(graph.hash, listOf(3, shown, 1, 1), listOf(types.count { it == 0 }, types.count { it == 3 }, types.count { it == 4 }, types.count { it == 5 }))
            assertTrue(adapter.getBlockByHash("practice").item is GridItemPractice)
            assertTrue(adapter.getBlockByHash(graph.mandatoryNodes[0]).item is GridItemTheory)
        }
        assertThrows(IllegalStateException::class.java) {
            // Two mandatory nodes are too few, so addItems throws.
            LessonAdapter(app, app.resources.displayMetrics, null).addItems(graphs[0].copy(mandatoryNodes = graphs[0].mandatoryNodes.take(2)))
        }
    }

    @Test
    fun lessonNodesAnswerTapsByTheirState() {
        val block = lessonGraphs("es-l1").single().blocks.first { it.hash == "es-l1-b1" }
        val theory = GraphTheoryViewHolder(GridLessonTheoryItemBinding.inflate(LayoutInflater.from(context), parent, false), 100)
        // Each state, in declaration order, is bound and tapped once, and paired with the callback
        // heard.
        val theoryTaps = GraphNodeStateEnum.values().map { state ->
            theory.bind(block.copy(state = state), lessonListener)
            state to click(theory.itemView)
        }
        // Locked still calls onBlockSelected, but with a null hash; Unlocked, Current and Done
        // pass the block hash.
        assertEquals(listOf(GraphNodeStateEnum.Locked to "block:null", GraphNodeStateEnum.Unlocked to "block:es-l1-b1", GraphNodeStateEnum.Current to "block:es-l1-b1",
            GraphNodeStateEnum.Done to "block:es-l1-b1", GraphNodeStateEnum.Wait to "wait", GraphNodeStateEnum.OnlyPremium to "premium"), theoryTaps)

        val practice = GraphPracticeViewHolder(GridLessonPracticeItemBinding.inflate(LayoutInflater.from(context), parent, false), 100)
        val practiceTaps = listOf(GraphNodeStateEnum.Locked, GraphNodeStateEnum.Current, GraphNodeStateEnum.Wait, GraphNodeStateEnum.Done).map { state ->
            practice.bind(block.copy(state = state), 50, lessonListener)
            click(practice.itemView)
        }
        assertEquals(listOf("practiceLocked", "practice", "wait", "done"), practiceTaps)
        // A practice node has no OnlyPremium form, so bind throws.
        assertThrows(IllegalStateException::class.java) { practice.bind(block.copy(state = GraphNodeStateEnum.OnlyPremium), 0, lessonListener) }

        val checkpoint = GraphCheckpointViewHolder(GridLessonCheckpointItemBinding.inflate(LayoutInflater.from(context), parent, false), 100)
        checkpoint.bind(block.copy(state = GraphNodeStateEnum.Locked), 0, lessonListener)
        assertEquals("checkpointLocked", click(checkpoint.itemView))
        val scores = listOf(0, 40, 85).map { score ->
            checkpoint.bind(block.copy(state = GraphNodeStateEnum.Done), score, lessonListener)
            assertEquals("checkpoint", click(checkpoint.itemView))
            checkpoint.binding.textScore.text.toString() to checkpoint.binding.imageStatus.visibility
        }
        // Score 0 shows an empty score; 40 and 85 show their numbers, and only 85 shows the status
        // image.
        assertEquals(listOf("" to View.GONE, "40" to View.GONE, "85" to View.VISIBLE), scores)
    }

    @Test
    fun wallLessonCellsOpenOnlyCurrentOrDoneLessons() {
        val chosen = ArrayList<String?>()
        val listener = object : WallListener {
            override fun onLessonSelected(hash: String?) { chosen.add(hash) }
            override fun onDiplomaSelected() {}
            override fun onDiplomaLocked() {}
        }
        val cell = GraphLessonViewHolder(GridWallLessonItemBinding.inflate(LayoutInflater.from(context), parent, false), 100)
        // Locked with 0, Current with 0 and Done with 90 are bound and tapped in turn.
        val shown = listOf(GraphNodeStateEnum.Locked to 0, GraphNodeStateEnum.Current to 0, GraphNodeStateEnum.Done to 90).map { (state, score) ->
            cell.bind(Lesson("l1", score, 1, state), listener)
            click(cell.itemView)
            cell.binding.textScore.text.toString()
        }
        // A locked cell still calls onLessonSelected, with null; only Done shows its score.
        assertEquals(listOf(null, "l1", "l1"), chosen)
        assertEquals(listOf("", "", "90"), shown)
        // Wait has no wall-cell form, so bind throws.
        assertThrows(IllegalStateException::class.java) { cell.bind(Lesson("l1", 0, 1, GraphNodeStateEnum.Wait), listener) }
    }

    @Test
    fun backLeavesOnlyOnASecondPressAfterAReset() {
        BackButtonHelper.resetTimer()
        // After a reset, the first press returns false and shows the back message toast; the next
        // press returns true.
        assertFalse(BackButtonHelper.isGTFO(app))
        assertEquals(app.getString(R.string.android_back_button_message), ShadowToast.getTextOfLatestToast())
        assertTrue(BackButtonHelper.isGTFO(app))
        BackButtonHelper.resetTimer()
        assertFalse(BackButtonHelper.isGTFO(app))
    }

    @Test
    fun aboutTextFollowsTheSessionsSubscription() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // An expiry 84 hours ahead, written in GMT, is 3.5 days away and is shown below as 3 days
        // left.
        val days = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }
            .format(System.currentTimeMillis() + 84L * 60 * 60 * 1000)
        sessionManager.saveUser(GsonManager.gson.fromJson("{\"userId\":5,\"premiumExpirationDate\":\"$days\"}", User::class.java))
        // Three sessions in turn: not premium, premium with subscription 2, and premium with
        // subscription 1. The dialog is reopened for each and its texts are read.
        val texts = listOf(false to 0, true to 2, true to 1).map { (premium, subscription) ->
            sessionManager.saveSession(Session("device", "token", 5, "", "", true, premium, subscription, false, 0))
            sessionManager.showAboutDialog(activity)
            texts(ShadowDialog.getLatestDialog().window!!.decorView)
        }
        val expected = listOf(activity.getString(R.string.android_basic_user), activity.getString(R.string.android_premium_user),
            activity.getString(R.string.android_freemium_days_left).format(3))
        // Each dialog shows the app name with its version and the status line for its session.
        texts.zip(expected).forEach { (shown, status) ->
            assertTrue(shown.toString(), shown.contains(activity.getString(R.string.app_name) + " v3.5.5") && shown.contains(status))
        }
    }

    @Test
    fun ratingIsOfferedForGoldOnLessonTwoAndEveryFifthUntilTwoRefusals() {
        // Offered on lesson 2 and on lessons 5 and 10 with score 100; not offered on lesson 3 or
        // 4, nor on lesson 2 with 99.
        assertEquals(listOf(true, false, true, true, false, false), listOf(2 to 100, 3 to 100, 5 to 100, 10 to 100, 2 to 99, 4 to 100)
            .map { (lesson, score) -> RatingHelper.hasToShow(app, lesson, score) })
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Clicks a button of the latest dialog, then lets 100 ms pass so that any following dialog
        // is up.
        fun answer(which: Int) = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick().also { advance(100) }

        // "No" then "no feedback" twice: no more prompts.
        repeat(2) {
            RatingHelper.startRating(activity)
            answer(AlertDialog.BUTTON_NEGATIVE)
            answer(AlertDialog.BUTTON_NEGATIVE)
        }
        // Two refusals leave the attempt counter at 2, and the prompt is no longer offered.
        assertEquals(2, app.readInt("com.pelrera.app.PREFS_RATING_ATTEMPTS", 0))
        assertFalse(RatingHelper.hasToShow(app, 2, 100))

        // "Yes" then "rate": the store page, and no more prompts.
        val storePage = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.packageName))
        // Registers an activity for the store intent so that the rate answer finds one to start.
        shadowOf(app.packageManager).addResolveInfoForIntent(storePage, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "store"; name = "Store" } })
        // Clearing this preferences file keeps the refusals above from carrying into the next
        // case.
        app.getSharedPreferences("com.pelrera.app.PREFS_PELRERA", 0).edit().clear().commit()
        RatingHelper.startRating(activity)
        answer(AlertDialog.BUTTON_POSITIVE)
        answer(AlertDialog.BUTTON_POSITIVE)
        val store: Intent = shadowOf(activity).nextStartedActivity
        // The started activity opens the store page for this package.
        assertEquals(storePage.data, store.data)
        assertFalse(RatingHelper.hasToShow(app, 5, 100))

        // "No" then "give feedback": the suggestions dialog.
        app.getSharedPreferences("com.pelrera.app.PREFS_PELRERA", 0).edit().clear().commit()
        RatingHelper.startRating(activity)
        answer(AlertDialog.BUTTON_NEGATIVE)
        answer(AlertDialog.BUTTON_POSITIVE)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("suggestionsDialog") != null)
        assertFalse(RatingHelper.hasToShow(app, 5, 100))
    }
}

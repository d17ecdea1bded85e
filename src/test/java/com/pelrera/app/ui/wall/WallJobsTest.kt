/*
 * Exercises the wall and the screens it leads to, for a learner signed in from the intro screen.
 * openWall signs the learner in, enables a language level through LanguageGateway, and builds
 * WallActivity through a controller, so tests can pause and resume it and hand it results.
 * Progress is written into backend.store under its lock. A pull to refresh or a forwarded activity
 * result makes the wall reload and show that progress. Grid helpers read only the view holders
 * currently laid out, which is why the tall screen in @Config is set: it lets every cell in these
 * tests be laid out at once.
 */
package com.pelrera.app.ui.wall

import android.app.Activity
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import backend.CheckpointProgress
import backend.ConceptProgress
import backend.ConceptState
import com.pelrera.app.AppTest
import com.pelrera.app.R
import com.pelrera.app.backgroundwork.NotificationWorker
import com.pelrera.app.interfaces.DelayedClickListener
import com.pelrera.app.ui.block.BlockActivity
import com.pelrera.app.ui.checkpoint.CheckpointActivity
import com.pelrera.app.ui.dialogs.PremiumWaitDialogFragment
import com.pelrera.app.ui.lesson.LessonActivity
import com.pelrera.app.ui.lesson.LessonState
import com.pelrera.app.ui.login.IntroActivity
import com.pelrera.app.ui.settings.LanguageGateway
import com.pelrera.app.ui.settings.LanguageManagerActivity
import com.pelrera.app.ui.settings.dialogs.LanguageLevelsDialogFragment
import com.pelrera.app.ui.wall.diploma.DiplomaActivity
import com.pelrera.app.views.graph.lesson.GraphCheckpointViewHolder
import com.pelrera.app.views.graph.lesson.GraphTheoryViewHolder
import com.pelrera.app.views.graph.wall.GraphDiplomaViewHolder
import com.pelrera.app.views.graph.wall.GraphLessonViewHolder
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The wall's jobs, each from the intro screen of a signed-in learner of Spanish A1. */
@Config(qualifiers = "w360dp-h2000dp")
class WallJobsTest : AppTest() {

    /**
     * Zeroes the shared static click time so that a click time from an earlier test does not
     * affect the first click here.
     */
    @Before
    fun acceptClicks() {
        DelayedClickListener.lastTimeClicked = 0
    }

    /** Signs [email] in, enables Spanish A1 through the app's gateway, and opens the wall from the intro screen. */
    private fun openWall(email: String): ActivityController<WallActivity> {
        // Signs the learner in, then sets the language in the gateway and the session manager
        // before the intro screen decides where to go.
        signIn(email)
        runBlocking { koin<LanguageGateway>().enableLanguageLevel(1, 7) }
        sessionManager.updateLearningLanguageByUser(1)
        val intro = launch(IntroActivity::class.java)
        // The intro must start the wall. Its intent is then used to build the wall through a
        // controller rather than launch.
        val intent = waitForStarted(intro)
        assertEquals(WallActivity::class.java.name, intent.component?.className)
        val wall = Robolectric.buildActivity(WallActivity::class.java, intent).setup()
        // The wall counts as ready once three lesson cells are laid out.
        waitUntil("the wall") { lessonCells(wall.get()).size == 3 }
        return wall
    }

    /**
     * Reads only the RecyclerView's attached children, so items scrolled off screen are not
     * returned.
     */
    private fun holders(activity: Activity, grid: Int): List<RecyclerView.ViewHolder> {
        val view = activity.view<RecyclerView>(grid)
        return (0 until view.childCount).map { view.getChildViewHolder(view.getChildAt(it)) }
    }

    private fun lessonCells(wall: Activity) = holders(wall, R.id.recycler_view_wall).filterIsInstance<GraphLessonViewHolder>()

    /**
     * Waits until the lesson map has laid out at least one node, then returns the nodes shown.
     */
    private fun nodes(lesson: Activity): List<RecyclerView.ViewHolder> {
        waitUntil("the lesson map") { holders(lesson, R.id.recycler_view_lesson).isNotEmpty() }
        return holders(lesson, R.id.recycler_view_lesson)
    }

    /**
     * Moves the clock on 500 ms before the click and 100 ms after, so the click's result can be
     * posted before the test reads the screen.
     */
    private fun tap(view: View) {
        advance(500)
        view.performClick()
        advance(100)
    }

    /**
     * Reaches SwipeRefreshLayout's private mListener by reflection and calls onRefresh directly,
     * doing what a finished pull gesture would do.
     */
    private fun pullToRefresh(wall: Activity) {
        val pull = wall.view<SwipeRefreshLayout>(R.id.pull_to_refresh_layout)
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pull)
        (listener as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /**
     * Clicks a button of the newest AlertDialog, then moves the clock on 100 ms for its result.
     */
    private fun clickButton(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        advance(100)
    }

    private fun shown(activity: Activity) = texts(activity.window.decorView)

    /**
     * Reads the user straight from the store. The !! fails if the email is not registered.
     */
    private fun user(email: String) = backend.store.userByEmail(email)!!

    @Test
    fun wallShowsTheLevelsLessonsInTheirStatesAndOpensOnlyReachableOnes() {
        val wall = openWall("j6@example.com").get()
        assertTrue(shown(wall).toString(), shown(wall).any { it.contains("Spanish") && it.contains("A1") })
        val cells = lessonCells(wall)
        assertEquals(listOf("Lesson 1", "Lesson 2", "Lesson 3"), cells.map { it.binding.textLesson.text.toString() })
        // A lesson with no passed checkpoint shows no check mark.
        assertEquals(View.GONE, cells[0].binding.imageChecked.visibility)

        // Lesson 2 is locked, so the tap shows the locked message and starts no activity.
        tap(cells[1].itemView)
        assertTrue(shown(wall).contains(wall.getString(R.string.learn_map_locked_finish_previous_lessons)))
        assertEquals(null, shadowOf(wall).nextStartedActivity)
        tap(cells[0].itemView)
        assertEquals(LessonActivity::class.java.name, waitForStarted(wall).component?.className)

        // Lesson 1's exam passed elsewhere: pull to refresh shows it done with its score.
        synchronized(backend.store.lock) { user("j6@example.com").checkpoints["es-l1"] = CheckpointProgress().apply { bestScore = 85; passed = true } }
        // The refresh reloads the wall, which should then show the score and the check mark of the
        // checkpoint written above.
        pullToRefresh(wall)
        waitUntil("lesson 1 done") { lessonCells(wall)[0].binding.textScore.text.toString() == "85" }
        assertEquals(View.VISIBLE, lessonCells(wall)[0].binding.imageChecked.visibility)

        // The first back press only shows a toast and keeps the wall open. The second one finishes
        // it.
        wall.onBackPressed()
        assertEquals(wall.getString(R.string.android_back_button_message), ShadowToast.getTextOfLatestToast())
        assertFalse(wall.isFinishing)
        wall.onBackPressed()
        assertTrue(wall.isFinishing)
    }

    @Test
    fun passedCheckpointHandedBackThroughTheLessonPlaysTheUnlockOnTheWall() {
        val email = "j6-unlock@example.com"
        val wallController = openWall(email)
        val wall = wallController.get()
        // Blocks and practice of lesson 1 done (a shortcut in the stand-in), so its exam is open.
        synchronized(backend.store.lock) {
            // Every block of lesson 1 is done and each listed concept is Completed, so the
            // lesson's checkpoint node can be opened.
            listOf("es-l1-b1", "es-l1-b2", "es-l1-b3").forEach { user(email).blocksDone[it] = 0L }
            listOf("es-p-hola", "es-p-adios", "es-p-ser", "es-p-enie").forEach { user(email).concepts[it] = ConceptProgress().apply { state = ConceptState.Completed } }
        }
        tap(lessonCells(wall)[0].itemView)
        val lessonIntent = waitForStarted(wall)
        // The wall is paused before the lesson runs, so resuming it later delivers the forwarded
        // result as on a device.
        wallController.pause()
        // The lesson is built through a controller so that it too can be paused and resumed around
        // the checkpoint result.
        val lessonController = Robolectric.buildActivity(LessonActivity::class.java, lessonIntent).setup()
        val lesson = lessonController.get()
        tap(nodes(lesson).filterIsInstance<GraphCheckpointViewHolder>().single().itemView)
        val checkpointIntent = waitForStarted(lesson)
        assertEquals(CheckpointActivity::class.java.name, checkpointIntent.component?.className)

        // The exam passed with 85: the stand-in records it, the checkpoint screen hands it back.
        synchronized(backend.store.lock) { user(email).checkpoints["es-l1"] = CheckpointProgress().apply { bestScore = 85; lastScore = 85; passed = true; attempts = 1 } }
        // The checkpoint's result is handed to the paused lesson. The extras carry a
        // Checkpoint-state LessonState with the score 85.
        lessonController.pause()
        shadowOf(lesson).receiveResult(checkpointIntent, Activity.RESULT_OK,
            Intent().putExtra("EXTRA_SCREEN_STATE", LessonState(LessonState.StateEnum.Checkpoint, "", true, 85)))
        lessonController.resume()
        // On that result the lesson closes itself and sets its own result for the wall.
        assertTrue(lesson.isFinishing)

        // Forwards the lesson's result code and intent to the wall, as the system would when the
        // lesson finishes.
        shadowOf(wall).receiveResult(lessonIntent, shadowOf(lesson).resultCode, shadowOf(lesson).resultIntent)
        wallController.resume()
        waitUntil("lesson 2 unlocked") {
            advance(100)
            // Lesson 2's info image turning into ic_start_block marks it unlocked. Each poll moves
            // the clock on 100 ms.
            lessonCells(wall)[1].binding.imageInfo.drawable?.let { shadowOf(it).createdFromResId } == R.drawable.ic_start_block
        }
        assertEquals("85", lessonCells(wall)[0].binding.textScore.text.toString())
        // Three seconds pass before lesson 2 is tapped, giving the unlock shown on the wall time
        // to end.
        advance(3_000)
        tap(lessonCells(wall)[1].itemView)
        assertEquals(LessonActivity::class.java.name, waitForStarted(wall).component?.className)
    }

    @Test
    fun lessonMapOpensTheCurrentBlockAndHintsAtLockedOnes() {
        val wall = openWall("j7@example.com").get()
        tap(lessonCells(wall)[0].itemView)
        // Lesson 1 is open but none of its blocks are done, so only the first theory node can be
        // entered.
        val lesson = launch(LessonActivity::class.java, waitForStarted(wall))
        val theory = nodes(lesson).filterIsInstance<GraphTheoryViewHolder>()
        // The second theory node is still locked and only shows the finish-previous-steps message.
        tap(theory[1].itemView)
        assertTrue(shown(lesson).contains(lesson.getString(R.string.learn_map_finish_previous_steps)))
        tap(theory[0].itemView)
        assertEquals(BlockActivity::class.java.name, waitForStarted(lesson).component?.className)
    }

    @Test
    fun lessonMapOpensThePremiumWaitDialogAndSchedulesTheUnlockedNotification() {
        val email = "j21@example.com"
        val wall = openWall(email).get()
        // Three theory blocks done today (the daily quota): the next block waits until midnight.
        synchronized(backend.store.lock) { listOf("es-l1-b1", "es-l2-b1", "es-l3-b1").forEach { user(email).blocksDone[it] = backend.store.now() } }
        tap(lessonCells(wall)[0].itemView)
        val lesson = launch(LessonActivity::class.java, waitForStarted(wall))
        // With the day's blocks used up, tapping the next theory block shows
        // PremiumWaitDialogFragment, found by its class-name tag.
        tap(nodes(lesson).filterIsInstance<GraphTheoryViewHolder>()[1].itemView)
        assertTrue(lesson.supportFragmentManager.findFragmentByTag(PremiumWaitDialogFragment::class.java.name) != null)

        val work = WorkManager.getInstance(app)
        // The wait schedules a WorkManager job tagged BLOCK_UNLOCKED, which is polled until it is
        // enqueued.
        waitUntil("the unlock reminder") { work.getWorkInfosByTag("BLOCK_UNLOCKED").get().any { it.state == WorkInfo.State.ENQUEUED } }

        // When due, the worker posts the notification; with the app away it opens the intro screen.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(ActivityManager.RunningAppProcessInfo().apply {
            // Reports the app's own process as cached, so the worker sees the app as not in front.
            processName = app.packageName
            importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
        }))
        // WorkerParameters is built by reflection through its only 10-argument constructor, with a
        // random id, empty input data and the BLOCK_UNLOCKED tag.
        val parameters = WorkerParameters::class.java.constructors.single { it.parameterCount == 10 }.newInstance(UUID.randomUUID(), Data.EMPTY,
            listOf("BLOCK_UNLOCKED"), WorkerParameters.RuntimeExtras(), 1, Executors.newSingleThreadExecutor(), null, null, null, null) as WorkerParameters
        // The worker runs synchronously here instead of waiting for WorkManager to schedule it.
        assertEquals(ListenableWorker.Result.success(), NotificationWorker(app, parameters).doWork())
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(app.getString(R.string.base_notifications_lesson_unlocked), shadowOf(notification).contentText)
        // The notification's content intent opens the intro screen.
        assertEquals(IntroActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component?.className)

        // Logging out cancels the reminder.
        shadowOf(wall).clickMenuItem(R.id.logout)
        clickButton(AlertDialog.BUTTON_POSITIVE)
        // After logout every job with the reminder tag ends in CANCELLED.
        waitUntil("the reminder cancelled") { work.getWorkInfosByTag("BLOCK_UNLOCKED").get().all { it.state == WorkInfo.State.CANCELLED } }
    }

    @Test
    fun logoutFromTheMenuEndsTheSessionAtTheBackendAndReturnsToTheIntro() {
        val wall = openWall("j20@example.com").get()
        // The token is kept so the test can check afterwards that the store no longer holds this
        // session.
        val token = sessionManager.session!!.token
        shadowOf(wall).clickMenuItem(R.id.logout)
        // The logout menu item first asks for confirmation with the logout prompt.
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(wall.getString(R.string.apps_logout_prompt)))
        clickButton(AlertDialog.BUTTON_POSITIVE)
        waitUntil("the intro screen") { advance(100); shadowOf(wall).peekNextStartedActivity() != null }
        assertEquals(IntroActivity::class.java.name, shadowOf(wall).nextStartedActivity.component?.className)
        assertTrue(wall.isFinishing)
        assertEquals(null, sessionManager.session)
        // The session is ended on both sides: the app's session is null and the store has dropped
        // the token.
        assertFalse(synchronized(backend.store.lock) { backend.store.sessions.containsKey(token) })
    }

    @Test
    fun logoutWhileTheBackendFailsStillEndsTheSessionAndReturnsToTheIntro() {
        val wall = openWall("j20-down@example.com").get()
        shadowOf(wall).clickMenuItem(R.id.logout)
        // The confirmation and the move to the intro both happen inside whileBackendDown, so the
        // logout call fails, yet the local session is still cleared.
        whileBackendDown {
            clickButton(AlertDialog.BUTTON_POSITIVE)
            waitUntil("the intro screen") { advance(100); shadowOf(wall).peekNextStartedActivity() != null }
        }
        assertEquals(IntroActivity::class.java.name, shadowOf(wall).nextStartedActivity.component?.className)
        assertEquals(null, sessionManager.session)
    }

    @Test
    fun diplomaOfACompletedLevelChangesToTheNextLevel() {
        val email = "j22@example.com"
        val wall = openWall(email).get()
        synchronized(backend.store.lock) {
            // All three lessons of the level are passed with 100, completing the level.
            listOf("es-l1", "es-l2", "es-l3").forEach { user(email).checkpoints[it] = CheckpointProgress().apply { bestScore = 100; passed = true } }
        }
        pullToRefresh(wall)
        waitUntil("the level completed") { lessonCells(wall).all { it.binding.textScore.text.toString() == "100" } }
        // With the level complete, the wall shows a single diploma cell, which is tapped.
        tap(holders(wall, R.id.recycler_view_wall).filterIsInstance<GraphDiplomaViewHolder>().single().itemView)

        // The diploma's confetti never stops: frames are held while it is on screen.
        ShadowChoreographer.setPaused(true)
        val diplomaIntent = waitForStarted(wall)
        val diplomaController = Robolectric.buildActivity(DiplomaActivity::class.java, diplomaIntent).setup()
        val diploma = diplomaController.get()
        // The diploma image is the certificate for the completed level.
        assertEquals(R.drawable.ic_certificate_a1, shadowOf(diploma.view<ImageView>(R.id.image_diploma).drawable).createdFromResId)
        val next = diploma.view<TextView>(R.id.button_next)
        assertEquals(diploma.getString(R.string.wall_change_level), next.text.toString())
        tap(next)
        // The change-level button asks for confirmation before the level is changed.
        clickButton(AlertDialog.BUTTON_POSITIVE)
        val newWall = waitForStarted(diploma)
        assertEquals(WallState.StateEnum.Start, newWall.getParcelableExtra<WallState>("EXTRA_SCREEN_STATE")!!.state)
        // The stored course entry for key 1 becomes 8, the same value the level dialog saves when
        // A2 is picked in languageManagerChangesTheLevelAndTheLanguage.
        assertEquals(8, synchronized(backend.store.lock) { user(email).courses[1] })
        assertEquals(diploma.getString(R.string.android_language_chooser_level_updated), ShadowToast.getTextOfLatestToast())
        // The diploma and its endless confetti are torn down before frames are unpaused for the
        // next wall.
        diplomaController.pause().stop().destroy()
        ShadowChoreographer.setPaused(false)
        val a2 = launch(WallActivity::class.java, newWall)
        // The new wall loads three lessons of the next level, and its texts name A2.
        waitUntil("the A2 wall") { lessonCells(a2).size == 3 }
        assertTrue(shown(a2).toString(), shown(a2).any { it.contains("A2") })
    }

    @Test
    fun aboutShowsTheVersionAndTheBasicStatus() {
        val wall = openWall("j22-about@example.com").get()
        // The about item shows a dialog whose texts include the app version and the basic-user
        // label.
        shadowOf(wall).clickMenuItem(R.id.about)
        val about = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(about.toString(), about.any { it.contains("v3.5.5") } && about.contains(wall.getString(R.string.android_basic_user)))
    }

    @Test
    fun suggestionsFromTheMenuReachTheBackendWithTheDeviceInfoAndBlankOnesAreNotSent() {
        val wall = openWall("j19@example.com").get()
        shadowOf(wall).clickMenuItem(R.id.sendSuggestions)
        advance(100)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Nothing typed: nothing is sent and the dialog stays open.
        dialog.findViewById<EditText>(R.id.suggestions_text)!!.setText("  ")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        advance(500)
        // A blank suggestion leaves the dialog open and sends nothing.
        assertTrue(dialog.isShowing)
        dialog.findViewById<EditText>(R.id.suggestions_text)!!.setText("More lessons, please")
        // A failed send tells so and keeps the dialog and its text for another try.
        whileBackendDown {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            // While the backend is down, the send fails and shows the generic error toast.
            waitUntil("the error toast") { ShadowToast.getTextOfLatestToast() == wall.getString(R.string.android_error_generic_title) }
        }
        assertTrue(dialog.isShowing)
        // The typed text survives the failed send, so the user can retry as is.
        assertEquals("More lessons, please", dialog.findViewById<EditText>(R.id.suggestions_text)!!.text.toString())
        // Half a second passes before the retry.
        advance(500)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val userId = sessionManager.user!!.userId
        waitUntil("the suggestion stored") { synchronized(backend.store.lock) { backend.store.suggestions.any { it.userId == userId } } }
        val text = synchronized(backend.store.lock) { backend.store.suggestions.single { it.userId == userId }.text }
        // The stored text starts with header lines for the app version and the user id, joined by
        // <br /> tags, and ends with the typed suggestion.
        assertTrue(text, text.startsWith("App version: 3.5.5<br />User ID: $userId<br />") && text.endsWith("More lessons, please"))
        waitUntil("the sent toast") { ShadowToast.getTextOfLatestToast() == wall.getString(R.string.contact_send_process_success) }
        // A successful send shows its toast and closes the dialog.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun languageManagerChangesTheLevelAndTheLanguage() {
        val email = "j16@example.com"
        val wall = openWall(email).get()
        shadowOf(wall).clickMenuItem(R.id.language)
        val manager = follow(wall, LanguageManagerActivity::class.java)
        val rows = languageRows(manager)
        // Each language is one row. Spanish, the current language, is listed first and marked
        // selected.
        assertEquals(listOf("Spanish", "English"), rows.map { it.findViewById<TextView>(R.id.text_language).text.toString() })
        assertEquals(View.VISIBLE, rows[0].findViewById<View>(R.id.image_selected).visibility)
        // The level text is hidden on the row of a language that is not selected.
        assertEquals(View.GONE, rows[1].findViewById<View>(R.id.text_level).visibility)

        // The level: the dialog lists Spanish's levels with the current one checked; A2 is saved.
        rows[0].findViewById<TextView>(R.id.text_level).performClick()
        advance(100)
        // The level dialog is found by its class-name tag.
        val levels = manager.supportFragmentManager.findFragmentByTag(LanguageLevelsDialogFragment::class.java.name) as DialogFragment
        val list = levels.dialog!!.findViewById<ViewGroup>(R.id.levels_list)
        val radios = (0 until list.childCount).map { list.getChildAt(it) as RadioButton }
        // The current level is the first radio button and is checked. The second one is A2.
        assertTrue(radios.map { it.text.toString() }.toString(), radios[0].isChecked && radios[1].text.contains("A2"))
        radios[1].performClick()
        (levels.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Saving the level restarts the wall in its Start state.
        val restart = waitForStarted(manager)
        assertEquals(WallState.StateEnum.Start, restart.getParcelableExtra<WallState>("EXTRA_SCREEN_STATE")!!.state)
        assertEquals(8, synchronized(backend.store.lock) { user(email).courses[1] })

        // The language: English, after the confirmation, on a wall in English.
        val wall2 = launch(WallActivity::class.java, restart)
        shadowOf(wall2).clickMenuItem(R.id.language)
        val manager2 = follow(wall2, LanguageManagerActivity::class.java)
        // Taps the English row. The change waits for the confirmation dialog below.
        tap(languageRows(manager2)[1])
        clickButton(AlertDialog.BUTTON_POSITIVE)
        val english = waitForStarted(manager2)
        // The new language id is stored both for the user in the backend and in the app's session.
        assertEquals(2, synchronized(backend.store.lock) { user(email).learnLanguage })
        assertEquals(2, sessionManager.user!!.learningLanguageId)
        val englishWall = launch(WallActivity::class.java, english)
        waitUntil("the English wall") { lessonCells(englishWall).size == 3 }
        // The English wall loads three lessons, and its texts name English.
        assertTrue(shown(englishWall).toString(), shown(englishWall).any { it.contains("English") })
    }

    private fun languageRows(manager: Activity): List<View> {
        val list = manager.view<ListView>(R.id.list_languages)
        // Waits until the adapter holds both languages.
        waitUntil("the languages") { list.adapter != null && list.adapter.count == 2 }
        // Lays out the list's children from its adapter, so the rows can be read as views.
        shadowOf(list).populateItems()
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}

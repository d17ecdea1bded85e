/*
 * Robolectric tests that drive the app from the wall screen into a lesson map and then into theory
 * blocks. They check what each card shows, how answers, audio, help pages, premium dialogs and
 * translations behave, and what the backend records as done. Each test first signs in a fresh
 * learner through learner, whose data lives in backend.store and is read and written only under
 * its lock. openLesson launches the wall and builds the LessonActivity it starts; openBlock then
 * follows a map node into BlockActivity, and returnToLesson hands the result back. Time moves only
 * through advance, and waitUntil polls for each state before the test asserts.
 */
package com.pelrera.app.ui.block

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Parcel
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.CheckpointProgress
import backend.Store
import com.pelrera.app.AppTest
import com.pelrera.app.R
import com.pelrera.app.interfaces.DelayedClickListener
import com.pelrera.app.managers.SimpleAudioManager
import com.pelrera.app.helpers.Constants
import com.pelrera.app.ui.dialogs.PremiumAudiosDialogFragment
import com.pelrera.app.ui.dialogs.PremiumBaseDialogFragment
import com.pelrera.app.ui.dialogs.PremiumViewModel
import com.pelrera.app.ui.dialogs.PremiumDialogsDialogFragment
import com.pelrera.app.ui.dialogs.PremiumWaitDialogFragment
import com.pelrera.app.ui.help.HelpActivity
import com.pelrera.app.ui.lesson.LessonActivity
import com.pelrera.app.ui.lesson.adapter.LessonAdapter
import com.pelrera.app.ui.wall.WallActivity
import com.pelrera.app.ui.wall.WallState
import com.pelrera.app.ui.wall.adapter.WallAdapter
import com.pelrera.app.views.AudioButton
import com.pelrera.app.views.DialogButton
import com.pelrera.app.views.TranslatableTextView
import com.pelrera.app.views.graph.lesson.GraphTheoryViewHolder
import com.pelrera.app.views.viewpagerindicator.LinePageIndicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.LocalDate
import java.time.ZoneOffset

/** The theory jobs, from the wall through the lesson map to a block. */
class TheoryJobsTest : AppTest() {

    /**
     * Set by each learner call; blocksDone looks the user up by it, and the subscribe-page check
     * expects it in the URL.
     */
    private lateinit var email: String

    /** The click filter's last click time outlives a test; the clock starts anew in each. */
    @Before
    fun freshClickFilterAndChrome() {
        DelayedClickListener.lastTimeClicked = 0
        // A device with Chrome's custom tabs service, as CustomTabs binds to it.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName("com.android.chrome", "CustomTabsService"), null)
    }

    /** Signs in learning Spanish A1, with [done] blocks done yesterday (outside today's quota). */
    private fun learner(vararg done: String, lessonsPassed: List<String> = emptyList()) {
        // nanoTime makes the address differ on each call, so a test gets a new user rather than
        // one an earlier test changed.
        email = "theory${System.nanoTime()}@example.com"
        signIn(email)
        synchronized(backend.store.lock) {
            val user = backend.store.userByEmail(email)!!
            user.courses[1] = 7
            user.learnLanguage = 1
            // Each hash is stamped with the store's now() minus Store.DAY; with now() at T, the
            // stamp is T - DAY.
            done.forEach { user.blocksDone[it] = backend.store.now() - Store.DAY }
            // Checkpoints are keyed by lesson hash, each marked passed with bestScore 100; the
            // help test passes "es-l1" before it opens es-l2.
            lessonsPassed.forEach { user.checkpoints[it] = CheckpointProgress().apply { passed = true; bestScore = 100 } }
        }
    }

    /**
     * The key set is copied with toSet under the lock, so assertions read a snapshot rather than
     * the live map.
     */
    private val blocksDone get() = synchronized(backend.store.lock) { backend.store.userByEmail(email)!!.blocksDone.keys.toSet() }

    /**
     * performClick would run the listener even on a hidden view, so the isShown check makes a
     * click on an unseen view fail instead of passing silently; the 500 ms advance first lets
     * pending layout and posted work settle.
     */
    private fun click(view: View) {
        advance(500)
        assertTrue("${view.javaClass.simpleName} shown", view.isShown)
        view.performClick()
    }

    /**
     * Only an ACTION_DOWN at (1, 1) is dispatched, with no matching ACTION_UP, so the test relies
     * on the view reacting to the down event itself.
     */
    private fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
    }

    /** Wall → the lesson cell → LessonActivity with its map shown. */
    private fun openLesson(lessonHash: String): ActivityController<LessonActivity> {
        val wall = launch(WallActivity::class.java, WallActivity.getIntent(app, WallState(WallState.StateEnum.Start)))
        val wallList = wall.view<RecyclerView>(R.id.recycler_view_wall)
        // The wall adapter may be empty right after launch, and getLessonByHash needs its items,
        // so the lookup waits for them.
        waitUntil("the wall") { wallList.adapter!!.itemCount > 0 }
        val cell = (wallList.adapter as WallAdapter).getLessonByHash(lessonHash).index
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // list scrolls to the cell and time advances before the lookup.
        wallList.scrollToPosition(cell)
        advance(1000)
        click(wallList.findViewHolderForAdapterPosition(cell)!!.itemView)
        // Robolectric does not launch activities on its own; the intent the wall started is taken
        // and LessonActivity is built and set up from it by hand.
        val lesson = Robolectric.buildActivity(LessonActivity::class.java, waitForStarted(wall)).setup()
        waitUntil("the lesson map") { lesson.get().view<RecyclerView>(R.id.recycler_view_lesson).adapter!!.itemCount > 0 }
        advance(1000)
        return lesson
    }

    /**
     * Uses the same scroll-then-look-up steps as the wall; the cast fails if the block's row is
     * not bound as a theory node.
     */
    private fun node(lesson: Activity, hash: String): GraphTheoryViewHolder {
        val list = lesson.view<RecyclerView>(R.id.recycler_view_lesson)
        val index = (list.adapter as LessonAdapter).getBlockByHash(hash).index
        list.scrollToPosition(index)
        advance(500)
        return list.findViewHolderForAdapterPosition(index) as GraphTheoryViewHolder
    }

    /** Taps the block's node on the map and follows to its BlockActivity, the lesson paused behind it. */
    private fun openBlock(lesson: ActivityController<LessonActivity>, hash: String): BlockActivity {
        click(node(lesson.get(), hash).itemView)
        val block = follow(lesson.get(), BlockActivity::class.java)
        // The lesson is paused only after the block is built, as it goes behind the block on a
        // device; returnToLesson resumes it.
        lesson.pause()
        return block
    }

    /** Hands the finished block's result back to the lesson, as Android does, and resumes it. */
    private fun returnToLesson(lesson: ActivityController<LessonActivity>, block: BlockActivity) {
        assertTrue(block.isFinishing)
        // The shadow matches the result to the lesson's earlier start-for-result call by this
        // intent, so it must target BlockActivity; the block's own result code and data are passed
        // as they stand.
        shadowOf(lesson.get()).receiveResult(
            Intent(lesson.get(), BlockActivity::class.java), shadowOf(block).resultCode, shadowOf(block).resultIntent)
        // Resuming after receiveResult keeps the device order, with the result delivered before
        // the lesson resumes.
        lesson.resume()
    }

    /**
     * Texts are trimmed so padding and line ends around rendered HTML do not break the containsAll
     * checks.
     */
    private fun shown(activity: Activity) = texts(activity.window.decorView).map { it.trim() }

    private fun next(block: Activity) = click(block.view(R.id.button_next))

    private fun <T : DialogFragment> dialog(activity: AppCompatActivity, type: Class<T>): T {
        var found: T? = null
        waitUntil("the ${type.simpleName}") {
            // firstOrNull with isShowing skips an instance of the type that is still in the
            // fragment manager but no longer showing.
            found = activity.supportFragmentManager.fragments.filterIsInstance(type).firstOrNull { it.dialog?.isShowing == true }
            found != null
        }
        return found!!
    }

    /** The subscribe page the dialog's Unlock button opens: the web-auth URL with the stand-in's answer. */
    private fun unlockOpensSubscribePage(activity: Activity, dialog: DialogFragment) {
        // viewModel is a private field declared on PremiumBaseDialogFragment, so reading it by
        // reflection works for any of the premium dialog subclasses.
        val viewModel = PremiumBaseDialogFragment::class.java.getDeclaredField("viewModel").apply { isAccessible = true }.get(dialog) as PremiumViewModel
        // While webAuthUrl still equals the plain subscribe constant, the signed URL has not
        // arrived; clicking before then would open the wrong page.
        waitUntil("the web auth") { viewModel.webAuthUrl != Constants.URL_PREMIUM_SUBSCRIBE }
        click(dialog.dialog!!.findViewById(R.id.unlock_button))
        // A null dataString becomes an empty string, so the assertion below fails with that text
        // as its message rather than with a null error.
        val page = waitForStarted(activity).dataString ?: ""
        // The date part is today's UTC date with its dashes removed, giving eight digits in
        // yyyyMMdd order.
        assertTrue(page, page.startsWith("https://www.app.example/login/?cbu=/subscribe/&date=" +
                LocalDate.now(ZoneOffset.UTC).toString().replace("-", "")))
        // After the email, the text following "&auth=" must be exactly 32 characters long.
        assertTrue(page, page.contains("&email=$email&auth=") && page.substringAfter("&auth=").length == 32)
    }

    /**
     * Registers a duration in ms and a 10 ms preparation delay for the URL, so the shadow player
     * can load and play that source.
     */
    private fun media(url: String, duration: Int = 1000) =
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(duration, 10))

    /**
     * Playing state is read from the resource the button's icon came from: the pause icon means
     * the button is playing.
     */
    private fun isPlaying(button: AudioButton) = shadowOf(button.icon.drawable).createdFromResId == R.drawable.ic_action_pause

    /**
     * The player is a private field of the SimpleAudioManager object, read by reflection and
     * wrapped in its shadow so the test can read its data source.
     */
    private fun simplePlayer(): ShadowMediaPlayer = shadowOf(SimpleAudioManager::class.java.getDeclaredField("player")
        .apply { isAccessible = true }.get(SimpleAudioManager) as MediaPlayer)

    private fun answerTwoOptionCard(block: Activity, right: Boolean) {
        val option = listOf(R.id.container_answer_1, R.id.container_answer_2).map { block.view<ViewGroup>(it) }
            .first { (it.getChildAt(1).tag.toString().toInt() % 10 == 1) == right }
        click(option)
        click(block.view(R.id.button_answer))
        // The answer button reads "continue" once the result is shown, which is what the wait
        // checks.
        waitUntil("the answer result") { block.view<TextView>(R.id.button_answer).text == block.getString(R.string.base_continue) }
    }

    @Test
    fun phoneticBlockWalksIntroTheoryAndPracticeRepeatsAWrongAnswerAndIsDoneOnTheMap() {
        learner("es-l1-b1", "es-l1-b2")
        val lesson = openLesson("es-l1")
        val block = openBlock(lesson, "es-l1-b3")

        waitUntil("the intro") { shown(block).contains("La letra ñ") }
        advance(2000)
        assertTrue(shown(block).containsAll(listOf("Saludos", "La letra ñ")))
        next(block)
        waitUntil("the phonetic card") { shown(block).contains("SONIDO") }
        advance(2000)
        // The description (HTML) and the card's format1 and format3 tables.
        assertTrue(shown(block).toString(), shown(block).containsAll(listOf(
            "La ñ suena como ny en canyon.", "SONIDO", "La ñ es una consonante nasal: niño, España.",
            "PALABRAS CON Ñ", "niño", "/ˈni.ɲo/", "año", "/ˈa.ɲo/")))

        next(block)
        waitUntil("the practice card") { block.findViewById<View>(R.id.container_answer_1) != null }
        advance(2000)
        // A wrong answer is confirmed, and continuing brings the same card back with the answer
        // button no longer showing "continue".
        answerTwoOptionCard(block, right = false)
        click(block.view(R.id.button_answer))
        waitUntil("the same card again") { block.view<TextView>(R.id.button_answer).text != block.getString(R.string.base_continue) }
        // Until the repeated card is answered right, the block must not be recorded as done.
        assertFalse(blocksDone.contains("es-l1-b3"))
        advance(2000)
        answerTwoOptionCard(block, right = true)
        click(block.view(R.id.button_answer))

        // The block closes only after the right answer, and the store records it before the result
        // reaches the lesson.
        waitUntil("the block closing") { block.isFinishing }
        assertTrue(blocksDone.contains("es-l1-b3"))
        returnToLesson(lesson, block)
        // The map rebinds the node some time after the result arrives, so each poll advances time
        // and looks the node up again.
        waitUntil("the node shown done") {
            advance(500)
            node(lesson.get(), "es-l1-b3").binding.imageStatus.let {
                it.visibility == View.VISIBLE && shadowOf(it.drawable).createdFromResId == R.drawable.ic_checked
            }
        }
    }

    @Test
    fun grammarBlockShowsEachFormatTableAndLeavingMidBlockAsksAndMarksNothing() {
        learner("es-l1-b1")
        val lesson = openLesson("es-l1")
        val block = openBlock(lesson, "es-l1-b2")
        waitUntil("the intro") { shown(block).contains("El verbo ser") }
        advance(2000)
        next(block)
        waitUntil("the grammar card") { shown(block).contains("PRESENTE DE SER") }
        advance(2000)
        assertTrue(shown(block).toString(), shown(block).containsAll(listOf(
            "Usamos ser para decir quién o qué es algo.",
            "RECUERDA", "Ser se usa para la identidad, la profesión y el origen.",   // format1
            "yo", "soy", "ellos / ustedes", "son",                                    // format3
            "EJEMPLO", "/soi/", "Yo soy estudiante.", "I am a student.",              // format2
            "FRASE", "Tú eres mi amigo.", "You are my friend.")))                     // format8

        // Back mid-block opens a confirmation; android.R.id.button1 is the dialog's positive
        // button, which leaves the block.
        block.onBackPressed()
        val ask = ShadowDialog.getLatestDialog()
        assertTrue(ask.isShowing)
        ask.findViewById<View>(android.R.id.button1).performClick()
        advance(500)
        assertTrue(block.isFinishing)
        assertFalse(blocksDone.contains("es-l1-b2"))
        returnToLesson(lesson, block)
        advance(2000)
        // With nothing recorded, the node's status image stays gone after the lesson resumes.
        assertEquals(View.GONE, node(lesson.get(), "es-l1-b2").binding.imageStatus.visibility)
    }

    @Test
    fun vocabularyBlockShowsTheWordWithItsAudiosAndItsHelpFromThePracticeCard() {
        learner()
        val term = "${backend.url}media/audio/es/hola.mp3"
        val example = "${backend.url}media/audio/es/hola-example.mp3"
        // Both audio URLs are registered before the block opens, so the term's autoplay and the
        // example button can load them.
        listOf(term, example).forEach { media(it) }
        val lesson = openLesson("es-l1")
        val block = openBlock(lesson, "es-l1-b1")
        waitUntil("the intro") { shown(block).contains("hola") }
        advance(2000)
        assertTrue(shown(block).containsAll(listOf("hola", "adiós")))
        next(block)
        waitUntil("the vocabulary card") { shown(block).contains("Saludo que se usa al encontrarse con alguien.") }
        advance(2000)
        assertTrue(shown(block).toString(), shown(block).containsAll(listOf("/ˈo.la/", "hola", "¡Hola, Marta! ¿Qué tal?")))
        assertTrue(block.view<View>(R.id.image_tip).isShown)
        // The term's audio autoplays (the setting's default) and has the toolbar button; the example has its own.
        assertEquals(DataSource.toDataSource(term), simplePlayer().dataSource)
        assertTrue(block.view<AudioButton>(R.id.button_audio).isShown)
        val exampleButton = block.view<AudioButton>(R.id.button_play_example)
        click(exampleButton)
        waitUntil("the example playing") { isPlaying(exampleButton) }

        next(block)
        waitUntil("the practice card") { block.findViewById<View>(R.id.button_help) != null }
        advance(2000)
        click(block.view(R.id.button_help))
        val help = follow(block, HelpActivity::class.java)
        waitUntil("the word's theory card") { shown(help).contains("Saludo que se usa al encontrarse con alguien.") }
        // Help opened from a practice card shows the word's card alone, with no next button and no
        // page indicator.
        assertFalse(help.view<View>(R.id.button_next).isShown)
        assertEquals(View.GONE, help.view<View>(R.id.page_indicator).visibility)
    }

    @Test
    fun dialogBlockShowsOneBalloonPerLinePlaysThemAllAndIsDone() {
        learner("es-l1-b1")
        val lines = (1..3).map { "${backend.url}media/audio/es/calle-$it.mp3" }
        lines.forEach { media(it) }
        val lesson = openLesson("es-l1")
        val block = openBlock(lesson, "es-l1-b4")
        waitUntil("the intro") { shown(block).contains("En la calle") }
        advance(2000)
        next(block)
        waitUntil("the dialog card") { block.findViewById<View>(R.id.text_balloon) != null }
        val balloons = mutableListOf<View>()
        // A depth-first walk collects every dialog_row in view order, so the balloon list matches
        // the dialog's line order.
        fun collect(v: View) { if (v.id == R.id.dialog_row) balloons.add(v) else if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) } }
        collect(block.window.decorView)
        assertEquals(listOf("Ana\n¡Hola, Luis! ¿Qué tal?", "Luis\nMuy bien, ¿y tú?", "Ana\nBien, gracias. ¡Adiós!"),
            balloons.map { it.findViewById<TextView>(R.id.text_balloon).text.toString() })
        val buttons = balloons.map { it.findViewById<AudioButton>(R.id.button_audio) }

        // The whole dialog plays at once (autoplay, the setting's default), each line in turn.
        waitUntil("line 1 playing") { isPlaying(buttons[0]) }
        advance(1100)
        waitUntil("the chain reaching the last line") { isPlaying(buttons[2]) && !isPlaying(buttons[0]) }
        // 2200 ms covers the two remaining lines at 1010 ms each, after which no button may still
        // show pause.
        advance(2200)
        assertTrue(buttons.none { isPlaying(it) })
        advance(2000)
        assertTrue(buttons.all { it.isShown })
        // The play-all button starts again from line 1; a line's own button pauses it.
        click(block.view<DialogButton>(R.id.button_dialog))
        waitUntil("line 1 playing again") { isPlaying(buttons[0]) }
        buttons[0].performClick()
        waitUntil("line 1 paused") { !isPlaying(buttons[0]) }

        next(block)
        waitUntil("the block closing") { block.isFinishing }
        assertTrue(blocksDone.contains("es-l1-b4"))
    }

    @Test
    fun helpFromAGrammarCardPagesTheBlockTheoryIsRestoredAfterTheProcessDiesAndALockedAudioOffersPremium() {
        // es-l2 is opened with its first three blocks done and lesson es-l1 passed.
        learner("es-l2-b1", "es-l2-b2", "es-l2-b3", lessonsPassed = listOf("es-l1"))
        val lesson = openLesson("es-l2")
        val block = openBlock(lesson, "es-l2-b4")
        waitUntil("the intro") { shown(block).contains("Posesivos: más ejemplos") }
        advance(2000)
        next(block)
        advance(2000)
        next(block)
        waitUntil("the practice card") { block.findViewById<View>(R.id.button_help) != null }
        advance(2000)
        click(block.view(R.id.button_help))
        val helpController = Robolectric.buildActivity(HelpActivity::class.java, waitForStarted(block)).setup()
        // A pager count of 2 shows that help loaded two theory cards for this block.
        waitUntil("the pager") { helpController.get().view<ViewPager>(R.id.view_pager).adapter?.count == 2 }
        assertTrue(helpController.get().view<LinePageIndicator>(R.id.page_indicator).isShown)

        // Killed in the background and restored: the loaded cards come back from a state that went through a Parcel.
        val saved = Bundle().also { helpController.saveInstanceState(it) }
        helpController.pause().stop().destroy()
        val parcel = Parcel.obtain().apply { writeBundle(saved); setDataPosition(0) }
        val restored = parcel.readBundle(HelpActivity::class.java.classLoader)!!.also { parcel.recycle() }
        val help = Robolectric.buildActivity(HelpActivity::class.java, helpController.get().intent).setup(restored).get()
        waitUntil("the pager again") { help.view<ViewPager>(R.id.view_pager).adapter?.count == 2 }
        help.view<ViewPager>(R.id.view_pager).currentItem = 1
        // The second page's fragment fills in after the page changes, so each poll advances time
        // first.
        waitUntil("the premium card") { advance(500); shown(help).contains("MÁS EJEMPLOS") }
        // The locked audio button is searched only inside the fragment whose view shows "MÁS
        // EJEMPLOS", since both pages may hold a button_audio.
        val lockedAudio = help.supportFragmentManager.fragments.mapNotNull { it.view }
            .first { texts(it).contains("MÁS EJEMPLOS") }.findViewById<View>(R.id.button_audio)
        click(lockedAudio)
        unlockOpensSubscribePage(help, dialog(help, PremiumAudiosDialogFragment::class.java))
    }

    @Test
    fun waitAndPremiumOnlyNodesOpenTheirDialogsAndTheWaitReloadsTheLessonWhenItEnds() {
        learner("es-l1-b1", "es-l1-b2")
        // midnight is the start of the next UTC day in epoch ms; setting the clock 5000 ms before
        // it makes the wait countdown read 00:00 and 1 to 5 seconds.
        val midnight = LocalDate.now(ZoneOffset.UTC).plusDays(1).atStartOfDay().toEpochSecond(ZoneOffset.UTC) * 1000
        synchronized(backend.store.lock) {
            // A quota of zero theory blocks per day makes the next theory node offer the wait
            // dialog.
            backend.store.theoryBlocksPerDay = 0
            backend.store.clock = { midnight - 5_000 }
        }
        try {
            val lesson = openLesson("es-l1")
            // es-l1-b5 opens the premium dialogs dialog, whose Unlock button is checked the same
            // way as the audio one.
            click(node(lesson.get(), "es-l1-b5").itemView)
            unlockOpensSubscribePage(lesson.get(), dialog(lesson.get(), PremiumDialogsDialogFragment::class.java))

            click(node(lesson.get(), "es-l1-b3").itemView)
            val wait = dialog(lesson.get(), PremiumWaitDialogFragment::class.java)
            val clock = listOf(R.id.remaining_hours, R.id.remaining_minutes, R.id.remaining_seconds)
                .map { wait.dialog!!.findViewById<TextView>(it).text.toString() }
            assertEquals(listOf("00", "00"), clock.take(2))
            assertTrue(clock[2], clock[2].toInt() in 1..5)
            // The quota is raised before the countdown ends, so the reload at midnight finds
            // blocks open again.
            synchronized(backend.store.lock) { backend.store.theoryBlocksPerDay = 3 }
            // 6000 ms carries the test clock past the countdown's at most 5 seconds.
            advance(6_000)
            waitUntil("the reloaded lesson") {
                advance(500)
                node(lesson.get(), "es-l1-b3").binding.imageStatus.visibility == View.GONE
            }
            assertFalse(wait.dialog?.isShowing == true)
            // Neither node was entered, so neither hash may be recorded as done.
            assertTrue(blocksDone.none { it == "es-l1-b3" || it == "es-l1-b5" })
        } finally {
            synchronized(backend.store.lock) {
                backend.store.clock = { System.currentTimeMillis() }
                backend.store.theoryBlocksPerDay = 3
            }
        }
    }

    @Test
    fun tappingATextShowsItsTranslationLineByLineAndTheSecondTapUsesTheCache() {
        learner("es-l1-b1")
        val lesson = openLesson("es-l1")
        val block = openBlock(lesson, "es-l1-b4")
        waitUntil("the intro") { shown(block).contains("En la calle") }
        advance(2000)
        next(block)
        waitUntil("the dialog card") { block.findViewById<View>(R.id.text_balloon) != null }
        advance(2000)
        val line = block.view<TranslatableTextView>(R.id.text_balloon)
        // A blank line between the lines is not sent for translation.
        line.text = line.text.toString().replace("\n", "\n\n")
        // The tap returns while the backend is still busy: the screen never waits for the answer.
        synchronized(backend.store.lock) { tap(line) }
        waitUntil("the translation") { snackbarText(block)?.startsWith("Ana") == true }
        val translation = snackbarText(block)!!
        assertTrue(translation, translation.startsWith("Ana\n\n¡Hello, Luis!"))
        assertTrue(translation, translation.contains(block.getString(R.string.base_translation_by_google)))

        // The snackbar's action dismisses it, so the next wait sees a new snackbar rather than
        // this one.
        block.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        advance(2000)
        // The text changes to "adiós", yet the second snackbar is expected to equal the first
        // translation exactly.
        line.text = "adiós"
        tap(line)
        waitUntil("the translation again") { snackbarText(block) != null }
        assertEquals(translation, snackbarText(block))
    }

    @Test
    fun audioButtonsPlayTheCardsAudioAndAnswersPlayTheirSounds() {
        learner("es-l1-b1", "es-l1-b2")
        media("${backend.url}media/audio/es/enie.mp3")
        // Asset file descriptors are turned into "asset@" plus their offset, so each sound file
        // gets a data source the test can rebuild.
        DataSource.setFileDescriptorTransform { _, offset -> "asset@$offset" }
        val sounds = listOf("correct", "wrong").associateWith {
            // Each key is rebuilt from the asset's own start offset, so it matches what the app's
            // player receives for that sound.
            DataSource.toDataSource("asset@" + app.assets.openFd("sounds/$it.mp3").startOffset)
        }
        // The sounds are registered with a 60000 ms duration and no preparation delay.
        sounds.values.forEach { ShadowMediaPlayer.addMediaInfo(it, ShadowMediaPlayer.MediaInfo(60_000, 0)) }

        val lesson = openLesson("es-l1")
        val block = openBlock(lesson, "es-l1-b3")
        waitUntil("the intro") { shown(block).contains("La letra ñ") }
        advance(2000)
        next(block)
        waitUntil("the phonetic card") { shown(block).contains("SONIDO") }
        advance(2000)
        // The first child of the theory container is the first paragraph, whose own audio button
        // is used.
        val first = block.view<ViewGroup>(R.id.container_theory).getChildAt(0).findViewById<AudioButton>(R.id.button_audio)
        click(first)
        waitUntil("the paragraph's audio playing") { isPlaying(first) }
        advance(1100)
        waitUntil("the audio done") { !isPlaying(first) }

        next(block)
        waitUntil("the practice card") { block.findViewById<View>(R.id.container_answer_1) != null }
        advance(2000)
        answerTwoOptionCard(block, right = false)
        // After the wrong answer, the shared player must hold the "wrong" sound.
        assertEquals(sounds["wrong"], simplePlayer().dataSource)
    }
}

/*
 * Exercises the settings screen reached from the wall's menu. openSettings signs a learner in,
 * enables a language level through LanguageGateway, and follows the intro and the wall to
 * SettingsActivity. The helpers find preferences by their string-resource keys in the screen's
 * single PreferenceFragmentCompat and answer its dialogs through ShadowDialog. The language test
 * changes Locale.getDefault. deviceLocale and restoreLocale put it back after each test, so later
 * tests start in the locale captured when the test instance was made.
 */
package com.pelrera.app.ui.settings

import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreferenceCompat
import com.pelrera.app.AppTest
import com.pelrera.app.R
import com.pelrera.app.ui.login.IntroActivity
import com.pelrera.app.ui.wall.WallActivity
import com.pelrera.app.ui.wall.WallState
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Settings from the wall's menu: app language, autoplay, remove account. */
class SettingsJobsTest : AppTest() {

    /**
     * Captured when JUnit creates the test instance, before any test changes the default locale.
     */
    private val deviceLocale: Locale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(deviceLocale)

    /** A learner on the wall, who opens the settings from its menu. */
    private fun openSettings(email: String): SettingsActivity {
        signIn(email)
        // enableLanguageLevel is a suspending call, so runBlocking waits for it before the wall is
        // opened.
        runBlocking { koin<LanguageGateway>().enableLanguageLevel(1, 7) }
        sessionManager.updateLearningLanguageByUser(1)
        val wall = follow(launch(IntroActivity::class.java), WallActivity::class.java)
        shadowOf(wall).clickMenuItem(R.id.settings)
        return follow(wall, SettingsActivity::class.java)
    }

    /**
     * single() fails the test unless exactly one preference fragment is attached.
     */
    private fun SettingsActivity.settings() = supportFragmentManager.fragments.filterIsInstance<PreferenceFragmentCompat>().single()

    private fun <T : Preference> SettingsActivity.preference(key: Int): T = settings().findPreference(getString(key))!!

    private fun removeAccount(settings: SettingsActivity, password: String) {
        settings.preference<Preference>(R.string.settings_app_remove_account_key).performClick()
        // The remove-account click shows an AlertDialog, which is the newest dialog ShadowDialog
        // has seen.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.password_text)!!.setText(password)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /** Picks entry [index] of the app-language list; the screen recreates itself in that language. */
    private fun chooseAppLanguage(controller: ActivityController<SettingsActivity>, index: Int): List<String> {
        // Clicking a ListPreference opens its entry list as a dialog.
        controller.get().preference<ListPreference>(R.string.settings_app_language_key).performClick()
        advance(100)
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Records the offered labels before choosing, so the caller can check the list itself.
        val offered = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        shadowOf(list as ListView).performItemClick(index)
        // Moves the clock on 500 ms so the screen can recreate itself in the chosen language
        // before it is read.
        advance(500)
        return offered
    }

    private fun SettingsActivity.languageTitle() = preference<ListPreference>(R.string.settings_app_language_key).title.toString()

    @Test
    fun appLanguageRecreatesTheScreenInTheChosenLanguageAndIsKeptAfterARestart() {
        val first = openSettings("j17@example.com")
        // A controller-built copy of the screen, so that controller.get() can later return the
        // activity recreated after the language change.
        val controller = Robolectric.buildActivity(SettingsActivity::class.java, first.intent).setup()
        assertEquals(listOf("English", "Español"), chooseAppLanguage(controller, 1))

        // After recreation, the controller holds the new activity instance.
        val recreated = controller.get()
        assertEquals("es", recreated.resources.configuration.locales[0].language)
        assertEquals("es", recreated.preference<ListPreference>(R.string.settings_app_language_key).value)
        assertEquals("Idioma de la aplicación", recreated.languageTitle())
        recreated.onBackPressed()
        val wall = shadowOf(recreated).nextStartedActivity
        // Back from settings starts the wall in its Start state.
        assertEquals(WallState.StateEnum.Start, wall.getParcelableExtra<WallState>("EXTRA_SCREEN_STATE")!!.state)

        // A restart: the process starts in the device language, the screens in the chosen one.
        Locale.setDefault(Locale.ENGLISH)
        // Although the default locale was reset to English, the intro comes up in the stored
        // Spanish choice.
        val intro = launch(IntroActivity::class.java)
        assertEquals("es", intro.resources.configuration.locales[0].language)
        // Opening the intro also sets the process default locale back to the chosen language.
        assertEquals("es", Locale.getDefault().language)
        val spanishWall = follow(intro, WallActivity::class.java)
        advance(100)
        assertEquals("Ajustes", spanishWall.toolbar.menu.findItem(R.id.settings).title.toString())

        // English again.
        shadowOf(spanishWall).clickMenuItem(R.id.settings)
        // waitForStarted returns the intent the Spanish wall fired for its settings screen.
        val again = Robolectric.buildActivity(SettingsActivity::class.java, waitForStarted(spanishWall)).setup()
        chooseAppLanguage(again, 0)
        assertEquals("App language", again.get().languageTitle())
    }

    @Test
    fun autoplaySwitchIsStoredWhereTheCardsReadIt() {
        val settings = openSettings("j17-audio@example.com")
        val autoplay = settings.preference<SwitchPreferenceCompat>(R.string.settings_autoplay_lingu_audios_key)
        // The switch is on by default.
        assertTrue(autoplay.isChecked)
        autoplay.performClick()
        val preferences = PreferenceManager.getDefaultSharedPreferences(app)
        // Passing true as the default means a false result can come only from the value the switch
        // wrote.
        assertFalse(preferences.getBoolean(app.getString(R.string.settings_autoplay_lingu_audios_key), true))
    }

    @Test
    fun removeAccountWithTheRightPasswordDeletesItAndReturnsToTheIntro() {
        val settings = openSettings("j18@example.com")
        removeAccount(settings, "secret1")
        // Advances the clock on each poll until the screen starts another activity.
        waitUntil("the intro screen") { advance(100); shadowOf(settings).peekNextStartedActivity() != null }
        assertEquals(IntroActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
        // The account is gone from the store, and the app's session is cleared.
        assertEquals(null, synchronized(backend.store.lock) { backend.store.userByEmail("j18@example.com") })
        assertEquals(null, sessionManager.session)
    }

    @Test
    fun removeAccountWithAWrongPasswordShowsTheErrorAndKeepsIt() {
        val settings = openSettings("j18-wrong@example.com")
        removeAccount(settings, "not-mine")
        // A wrong password is reported with the generic error toast.
        waitUntil("the error toast") { ShadowToast.getTextOfLatestToast() == settings.getString(R.string.android_error_generic_title) }
        assertTrue(synchronized(backend.store.lock) { backend.store.userByEmail("j18-wrong@example.com") != null })
        assertTrue(sessionManager.isSessionValid())
        // The screen stays open and no other screen is started.
        assertEquals(null, shadowOf(settings).nextStartedActivity)
    }
}

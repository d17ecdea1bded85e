/*
 * Starts the app from its manifest under Robolectric and checks that Koin is running and that the
 * launcher intent opens IntroActivity. It then prints every text on the first screen, with the
 * backend URL it ran against, and checks that the Facebook, Google and email sign-up buttons show
 * their labels upper-cased among those texts.
 */
package com.pelrera.app

import android.widget.TextView
import com.pelrera.app.ui.login.IntroActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/**
 * The start: MainApplication (Koin modules) and the launcher IntroActivity from the manifest, against the
 * backend stand-in. `mvn -q test -Dtest=StartAppTest` prints what the first screen shows.
 */
class StartAppTest : AppTest() {

    @Test
    fun appStartsOnTheIntroScreenWithItsSignInButtons() {
        assertTrue(GlobalContext.getOrNull() != null)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(IntroActivity::class.java.name, launcher.component?.className)

        val intro = launch(IntroActivity::class.java, launcher)
        // Gives the intro five seconds of advance before its texts are read.
        advance(5_000)
        val shown = texts(intro.window.decorView)
        println("First screen (${intro.javaClass.simpleName}), against ${backend.url}:")
        shown.forEach { println("  $it") }

        val facebook = intro.view<TextView>(R.id.button_facebook).text.toString()
        val google = intro.view<TextView>(R.id.button_google).text.toString()
        val signUp = intro.view<TextView>(R.id.button_sign_up).text.toString()
        // Each label only has to contain the upper-cased string, so extra text around it still
        // passes.
        assertTrue(facebook, facebook.contains(intro.getString(R.string.facebook).uppercase()))
        assertTrue(google, google.contains(intro.getString(R.string.google).uppercase()))
        assertTrue(signUp, signUp.contains(intro.getString(R.string.base_email).uppercase()))
        assertTrue(shown.containsAll(listOf(facebook, google, signUp)))
    }
}

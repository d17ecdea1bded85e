/*
 * Runs the sign-in screens as a user would under Robolectric: starting from IntroActivity or a
 * later screen, tapping with click and reading the outcome from the next started intent, the
 * latest dialog, toast or snackbar, the session manager and backend.store. Facebook and Google
 * sign-in are driven by building the result intents their activities return and feeding them in
 * with receiveResult. The two shadow classes at the end answer the Graph /me call and the Play
 * services check, and only the tests that name them in Config use them. Connectivity and forced
 * logout are set up by changing the store or sending the connectivity broadcast, then waiting for
 * the activity the app starts from the application context.
 */
package com.pelrera.app.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.GraphRequest
import com.facebook.GraphRequestAsyncTask
import com.facebook.GraphResponse
import com.facebook.FacebookSdk
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.Status
import com.pelrera.app.AppTest
import com.pelrera.app.MainApplication
import com.pelrera.app.R
import com.pelrera.app.helpers.Constants
import com.pelrera.app.interfaces.DelayedClickListener
import com.pelrera.app.ui.wall.WallActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

/**
 * The sign-in side of the app as its user runs it, from IntroActivity, against the backend stand-in:
 * start routing, sign up, sign in, Facebook and Google, password recovery, language and level, the error
 * screen and forced logout.
 */
class LoginJobsTest : AppTest() {

    @Test
    fun startRoutesByStoredSessionAndConnection() {
        // With no session the intro starts nothing within a second and shows its buttons.
        val signedOut = launch(IntroActivity::class.java)
        advance(1_000)
        assertNull(shadowOf(signedOut).nextStartedActivity)
        assertEquals(View.VISIBLE, signedOut.view<View>(R.id.container_buttons).visibility)

        signIn("router@example.com")
        // A session whose user has no course yet leads to the language selector.
        assertStarts(LanguageSelectorActivity::class.java, launch(IntroActivity::class.java))

        synchronized(backend.store.lock) {
            // Giving the user a course for language 1 and making it the learn language sends the
            // next start to the wall instead.
            backend.store.userByEmail("router@example.com")!!.apply { courses[1] = 7; learnLanguage = 1 }
        }
        signIn("router@example.com")
        assertStarts(WallActivity::class.java, launch(IntroActivity::class.java))

        // Offline (as ConnectionReceiver sets it) the intro keeps its buttons and the stored session.
        network(connected = false)
        assertFalse(MainApplication.isOnline)
        val offline = launch(IntroActivity::class.java)
        advance(1_000)
        assertNull(shadowOf(offline).nextStartedActivity)
        assertTrue(sessionManager.isSessionValid())
        // isOnline is read through the class, so the connection is turned back on to leave it true
        // again.
        network(connected = true)
        assertTrue(MainApplication.isOnline)
    }

    @Test
    fun signUpValidatesThenCreatesTheAccountOrOffersRecovery() {
        val intro = launch(IntroActivity::class.java)
        click(intro.view(R.id.button_sign_up))
        val signUp = follow(intro, SignUpActivity::class.java)

        // Each call leaves one field bad and returns that field's error: an empty name, an address
        // without a domain ending, then a three-letter password.
        assertEquals(signUp.getString(R.string.signup_error_2), fillSignUp(signUp, "", "new@example.com", "secret1", R.id.edit_text_full_name))
        assertEquals(signUp.getString(R.string.signup_error_3), fillSignUp(signUp, "Nia New", "new@example", "secret1", R.id.edit_text_email))
        assertEquals(signUp.getString(R.string.signup_error_4), fillSignUp(signUp, "Nia New", "new@example.com", "abc", R.id.edit_text_password))
        // With all fields valid but the terms unticked, a dialog shows signup_error_5 and no
        // account is created.
        fillSignUp(signUp, "Nia New", "new@example.com", "secret1", R.id.edit_text_password)
        assertEquals(signUp.getString(R.string.signup_error_5), dialogText())
        assertNull(backend.store.userByEmail("new@example.com"))

        // Once the terms are ticked, sign-up creates the account, opens sign-in with the address
        // filled in and finishes itself.
        signUp.view<CheckBox>(R.id.check_box_terms).isChecked = true
        click(signUp.view(R.id.button_sign_up))
        val signInScreen = follow(signUp, SignInActivity::class.java)
        assertTrue(signUp.isFinishing)
        assertEquals("${signUp.getString(R.string.signup_validate_email_text)} new@example.com", dialogText())
        assertEquals("new@example.com", signInScreen.view<EditText>(R.id.edit_text_email).text.toString())
        // The full name "Nia New" is split, and the first name stored is "Nia".
        assertEquals("Nia", backend.store.userByEmail("new@example.com")!!.firstName)

        // The same e-mail again: the "forgot password?" dialog leads to password recovery.
        val again = launch(SignUpActivity::class.java)
        again.view<CheckBox>(R.id.check_box_terms).isChecked = true
        fillSignUp(again, "Nia New", "new@example.com", "secret1", R.id.edit_text_password)
        // The duplicate check waits for the backend's answer, so the test waits for its dialog.
        waitUntil("the e-mail exists dialog") { dialogText() == again.getString(R.string.signup_error_6) }
        clickDialog(AlertDialog.BUTTON_POSITIVE)
        assertStarts(PasswordRecoveryActivity::class.java, again)
    }

    @Test
    fun signInWithTheLastEmailShowsWrongPasswordThenGoesOn() {
        // Creates the account with a known password and name; logging out afterwards leaves the
        // address for the sign-in screen to fill in.
        signIn("sam@example.com", "secret1", "Sam Signin")
        sessionManager.logout()

        val intro = launch(IntroActivity::class.java)
        click(intro.view(R.id.button_sign_in))
        val screen = follow(intro, SignInActivity::class.java)
        assertEquals("sam@example.com", screen.view<EditText>(R.id.edit_text_email).text.toString())

        screen.view<EditText>(R.id.edit_text_password).setText("wrong-one")
        click(screen.view(R.id.button_sign_in))
        waitUntil("the wrong password dialog") { dialogText() == screen.getString(R.string.login_user_password_incorrect) }
        // After a wrong password the field is cleared and no session is made.
        assertEquals("", screen.view<EditText>(R.id.edit_text_password).text.toString())
        assertFalse(sessionManager.isSessionValid())

        screen.view<EditText>(R.id.edit_text_password).setText("secret1")
        click(screen.view(R.id.button_sign_in))
        assertStarts(LanguageSelectorActivity::class.java, screen)
        assertTrue(sessionManager.isSessionValid())
        // The session's user id matches the stored account's id.
        assertEquals(backend.store.userByEmail("sam@example.com")!!.id, sessionManager.user!!.userId)
    }

    @Test
    @Config(shadows = [FacebookGraphMe::class, PlayServicesPresent::class])
    fun facebookSignInHandsTheTokenToTheBackend() {
        val intro = launch(IntroActivity::class.java)
        click(intro.view(R.id.button_facebook))
        val login = waitForStarted(intro)
        assertEquals("com.facebook.FacebookActivity", login.component?.className)

        // What Facebook's login activity returns: a token with the permissions asked for.
        val request = login.getBundleExtra("com.facebook.LoginFragment:Request")!!.getParcelable<Parcelable>("request")!!
        val token = AccessToken("fb-token-1", FacebookSdk.getApplicationId(), "fb-1001", listOf("public_profile", "email"),
            null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        // createTokenResult isn't public, so reflection builds the result object Facebook's
        // activity would return for this request and token.
        val result = Class.forName("com.facebook.login.LoginClient\$Result")
            .getDeclaredMethod("createTokenResult", request.javaClass, AccessToken::class.java)
            .apply { isAccessible = true }.invoke(null, request, token) as Parcelable
        shadowOf(intro).receiveResult(login, Activity.RESULT_OK, Intent().putExtra("com.facebook.LoginFragment:Result", result))

        assertStarts(LanguageSelectorActivity::class.java, intro)
        assertTrue(sessionManager.isSessionValid())
        val user = backend.store.users[sessionManager.user!!.userId]!!
        // Only checks that some Facebook id was stored.
        assertTrue(user.facebookId.isNotEmpty())
    }

    @Test
    fun cancelledFacebookSignInShowsTheGenericError() {
        val intro = launch(IntroActivity::class.java)
        click(intro.view(R.id.button_facebook))
        // A cancelled login returns no data at all.
        shadowOf(intro).receiveResult(waitForStarted(intro), Activity.RESULT_CANCELED, null)
        waitUntil("the error snackbar") { snackbarText(intro) == intro.getString(R.string.android_error_generic_title) }
        assertFalse(sessionManager.isSessionValid())
    }

    @Test
    @Config(shadows = [FacebookGraphMe::class, PlayServicesPresent::class])
    fun googleSignInHandsTheIdTokenToTheBackend() {
        val intro = launch(IntroActivity::class.java)
        click(intro.view(R.id.button_google))
        val signInIntent = waitForStarted(intro)
        // Checks only the class name's ending, not its package.
        assertTrue(signInIntent.component!!.className.endsWith(".SignInHubActivity"))

        // What Google's sign-in activity returns: the account with its ID token (claims sub, email, names).
        val claims = JSONObject().put("sub", "g-2002").put("email", "gil@example.com").put("given_name", "Gil").put("family_name", "Google")
        // The token is three dot-separated segments; only the middle one carries data, the claims,
        // encoded URL-safe with no padding or line breaks, as JWT segments are.
        val idToken = "e30." + android.util.Base64.encodeToString(claims.toString().toByteArray(),
            android.util.Base64.URL_SAFE or android.util.Base64.NO_WRAP or android.util.Base64.NO_PADDING) + ".sig"
        // The account is built by reflection through a static method of GoogleSignInAccount that
        // takes JSON; Long.MAX_VALUE / 2 puts the expiry far in the future.
        val account = GoogleSignInAccount::class.java.getMethod("zab", String::class.java).invoke(null, JSONObject()
            .put("id", "g-2002").put("tokenId", idToken).put("email", "gil@example.com").put("expirationTime", "${Long.MAX_VALUE / 2}")
            .put("obfuscatedIdentifier", "g").put("grantedScopes", org.json.JSONArray().put("email")).toString()) as GoogleSignInAccount
        // The account and a success status go under the extra keys the sign-in result is read
        // from.
        shadowOf(intro).receiveResult(signInIntent, Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))

        assertStarts(LanguageSelectorActivity::class.java, intro)
        assertTrue(sessionManager.isSessionValid())
        // g-2002 is both the account id and the token's sub claim; it ends up as the stored
        // googleId.
        assertEquals("g-2002", backend.store.userByEmail("gil@example.com")!!.googleId)
        assertEquals("Gil", sessionManager.user!!.firstName)
    }

    @Test
    fun passwordRecoveryShowsTheBackendMessageAndOffersContact() {
        signIn("rita@example.com")
        sessionManager.logout()
        val signInScreen = launch(SignInActivity::class.java)
        click(signInScreen.view(R.id.button_recover_password))
        val recovery = follow(signInScreen, PasswordRecoveryActivity::class.java)
        // The recovery screen receives the address from the sign-in screen, which had it from the
        // last sign-in.
        assertEquals("rita@example.com", recovery.view<EditText>(R.id.edit_text_email).text.toString())

        click(recovery.view(R.id.button_recover_password))
        // The text comes from the backend's answer, so the test waits for it.
        waitUntil("the recovery message") { dialogText() == "We have sent an e-mail to rita@example.com to set a new password." }
        // Filtering by the address keeps other tests' entries in recoveryEmails from counting;
        // exactly one is expected.
        assertEquals(listOf("rita@example.com"), backend.store.recoveryEmails.filter { it == "rita@example.com" })
        clickDialog(AlertDialog.BUTTON_POSITIVE)
        assertTrue(recovery.isFinishing)

        // Need help opens a chooser wrapping an ACTION_SEND e-mail to the contact address.
        click(recovery.view(R.id.button_need_help))
        val chooser = shadowOf(recovery).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, email.action)
        assertEquals(listOf(Constants.CONTACT_EMAIL), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    @Test
    fun chosenLanguageAndLevelAreEnabledAndStored() {
        val selector = openLanguageSelector("lena@example.com")
        val languages = selector.view<ViewGroup>(R.id.list_languages)
        // texts reads the rows in list order, so this checks both the names and their order.
        assertEquals(listOf("Spanish", "English"), texts(languages))
        assertNotNull(languages.getChildAt(0).findViewById<ImageView>(R.id.image_view)!!.drawable)

        // Picks the first language, then its first level, and confirms the dialog.
        click(languages.getChildAt(0))
        click(selector.view<ViewGroup>(R.id.list_levels).getChildAt(0))
        clickDialog(AlertDialog.BUTTON_POSITIVE)

        assertStarts(WallActivity::class.java, selector)
        assertEquals(selector.getString(R.string.android_language_chooser_language_updated), ShadowToast.getTextOfLatestToast())
        val stored = backend.store.userByEmail("lena@example.com")!!
        assertEquals(1, stored.learnLanguage)
        // The first level of language 1 is stored as level id 7.
        assertEquals(7, stored.courses[1])
        assertEquals(1, sessionManager.user!!.learningLanguageId)
        assertTrue(sessionManager.user!!.isLearningALanguage)
    }

    @Test
    fun notSureLevelIsNamedInTheConfirmationAndStartsOnTheFirstLevel() {
        val selector = openLanguageSelector("nora@example.com")
        click(selector.view<ViewGroup>(R.id.list_languages).getChildAt(0))
        val levels = selector.view<ViewGroup>(R.id.list_levels)
        val notSure = selector.getString(R.string.signup_guide_notsure)
        // single fails unless exactly one row's only text is the not-sure label.
        click((0 until levels.childCount).map { levels.getChildAt(it) }.single { texts(it) == listOf(notSure) })
        waitUntil("the confirmation") { dialogText() != null }
        assertTrue(dialogText(), dialogText()!!.contains(notSure))
        clickDialog(AlertDialog.BUTTON_POSITIVE)

        assertStarts(WallActivity::class.java, selector)
        // The not-sure choice stores the same level id, 7, as the first level does.
        assertEquals(7, backend.store.userByEmail("nora@example.com")!!.courses[1])
        assertEquals(1, sessionManager.user!!.learningLanguageId)
    }

    @Test
    fun failedLoadShowsTheErrorScreenAndRetryLoadsAgain() {
        signIn("erin@example.com")
        // The error screen is awaited inside the block, before whileBackendDown returns.
        val selector = whileBackendDown {
            launch(LanguageSelectorActivity::class.java).also { screen ->
                waitUntil("the error screen") { screen.view<View>(R.id.container_error).visibility == View.VISIBLE }
            }
        }
        val error = selector.view<View>(R.id.container_error)
        assertEquals(selector.getString(R.string.android_error_generic_title), error.findViewById<TextView>(R.id.label_error_title)!!.text.toString())
        // No languages are listed while the error shows.
        assertEquals(0, selector.view<ViewGroup>(R.id.list_languages).childCount)

        click(error.findViewById<View>(R.id.button_retry)!!)
        // Retry loads again, and the two languages appear once the backend answers.
        waitUntil("the languages after retry") { selector.view<ViewGroup>(R.id.list_languages).childCount == 2 }
        assertEquals(View.GONE, error.visibility)
    }

    @Test
    fun unauthorizedOrDeprecatedAnswersLogOutToTheIntro() {
        signIn("owen@example.com")
        // Dropping every server session leaves the stored token unknown to the backend, so the
        // selector's first request is refused.
        synchronized(backend.store.lock) { backend.store.sessions.clear() }
        // Built as a controller so it can be paused once the logout is checked.
        val expired = Robolectric.buildActivity(LanguageSelectorActivity::class.java).setup()
        // The logout starts the intro from the application context, not from the selector.
        val unauthorized = startedByApp()
        assertEquals(IntroActivity::class.java.name, unauthorized.component?.className)
        // The default is true, so this passes only if the extra is present and false.
        assertFalse(unauthorized.getBooleanExtra("EXTRA_DEPRECATION", true))
        assertEquals(app.getString(R.string.android_error_unauthorized_user), ShadowToast.getTextOfLatestToast())
        assertFalse(sessionManager.isSessionValid())
        assertNull(sessionManager.user)
        expired.pause()

        signIn("owen@example.com")
        // A listed deprecated version makes the backend answer the selector's request as
        // deprecated.
        synchronized(backend.store.lock) { backend.store.deprecatedVersions.add("android_3.0.0") }
        // The finally block empties the list even if the wait fails, so the rest of the run isn't
        // treated as deprecated.
        val deprecated = try {
            launch(LanguageSelectorActivity::class.java)
            startedByApp()
        } finally {
            synchronized(backend.store.lock) { backend.store.deprecatedVersions.clear() }
        }
        // The default here is false, so only an extra set to true passes.
        assertTrue(deprecated.getBooleanExtra("EXTRA_DEPRECATION", false))
        assertFalse(sessionManager.isSessionValid())
        // The intro launched from the logout intent shows the deprecation message and, a second
        // later, still hasn't moved on.
        val intro = launch(IntroActivity::class.java, deprecated)
        assertEquals(intro.getString(R.string.apps_deprecated_message), dialogText())
        advance(1_000)
        assertNull(shadowOf(intro).nextStartedActivity)
    }

    // ---------------------------------------------------------------------------------------------

    /** A click as a user makes it, past the app's double-click guard. */
    private fun click(view: View) {
        // The timestamp is zeroed before every tap, so taps that follow quickly aren't dropped by
        // the guard; the clock moves 500 ms before and 100 ms after.
        DelayedClickListener.lastTimeClicked = 0
        advance(500)
        // performClick returns true only when a click listener handled the tap.
        assertTrue(view.performClick())
        advance(100)
    }

    /** A new learner's first choice of language, once its two languages are listed. */
    private fun openLanguageSelector(email: String): LanguageSelectorActivity {
        signIn(email)
        val selector = launch(LanguageSelectorActivity::class.java)
        waitUntil("the languages") { selector.view<ViewGroup>(R.id.list_languages).childCount == 2 }
        return selector
    }

    /** Types the sign-up form, submits it and returns the error of the field [errorField]. */
    private fun fillSignUp(screen: Activity, name: String, email: String, password: String, errorField: Int): String? {
        screen.view<EditText>(R.id.edit_text_full_name).setText(name)
        screen.view<EditText>(R.id.edit_text_email).setText(email)
        screen.view<EditText>(R.id.edit_text_password).setText(password)
        // Errors are cleared before submitting, so one left from the last submission isn't read
        // back as this one's.
        listOf(R.id.edit_text_full_name, R.id.edit_text_email, R.id.edit_text_password).forEach { screen.view<EditText>(it).error = null }
        click(screen.view(R.id.button_sign_up))
        // Null when that field passed validation.
        return screen.view<EditText>(errorField).error?.toString()
    }

    private fun dialogText(): String? =
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun clickDialog(which: Int) {
        waitUntil("a dialog") { dialogText() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        advance(100)
    }

    private fun assertStarts(type: Class<out Activity>, from: Activity) =
        assertEquals(type.name, waitForStarted(from).component?.className)

    /** The activity started outside any activity (by the receivers, on the application context). */
    private fun startedByApp(): Intent {
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is kept in intent at the moment
        // the wait ends.
        waitUntil("an activity started by the app") { intent = shadowOf(app).nextStartedActivity; intent != null }
        return intent!!
    }

    /** Sets the active network and sends the system's connectivity broadcast that ConnectionReceiver gets. */
    private fun network(connected: Boolean) {
        // Both the state and the detailed state are set, so the network info reads the same
        // whichever one is checked.
        val state = if (connected) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
        val detailed = if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_WIFI, 0, true, state))
        // The broadcast makes the app's receiver read the new network info; the 100 ms that follow
        // let it run.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        advance(100)
    }
}

/** Facebook's Graph /me request can't reach Facebook here: its callback gets the answer Facebook would give. */
@Implements(GraphRequest::class)
class FacebookGraphMe {
    /**
     * The GraphRequest instance whose executeAsync was called.
     */
    @RealObject
    lateinit var request: GraphRequest

    @Implementation
    fun executeAsync(): GraphRequestAsyncTask? {
        val me = JSONObject().put("id", "fb-1001").put("name", "Fay Book").put("email", "fay@example.com")
        // The callback is posted to the main looper, so it runs on a later clock step rather than
        // inside executeAsync, with the id, name and address of the Facebook account the tests
        // sign in with.
        Handler(Looper.getMainLooper()).post { request.callback?.onCompleted(GraphResponse(request, null, me.toString(), me)) }
        // No task object is made; the posted callback is the only effect.
        return null
    }
}

/** Google Play services, which a phone has and Robolectric hasn't: present. */
@Implements(GoogleApiAvailability::class)
class PlayServicesPresent {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}

package com.pelrera.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.facebook.FacebookSdk
import com.pelrera.app.managers.SessionManager
import com.pelrera.app.ui.login.datasources.LoginGateway
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.junit.runners.model.FrameworkMethod
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method
import java.time.Duration

/**
 * Runs the app under Robolectric against the backend stand-in of stubs/, started once per JVM on a free
 * port of this machine; MainApplication (Koin) starts anew for each test.
 */
@RunWith(AppTestRunner::class)
abstract class AppTest {

    val app: MainApplication get() = RuntimeEnvironment.getApplication() as MainApplication
    val backend: BackendServer get() = server

    inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    val sessionManager: SessionManager get() = koin()

    @Before
    fun pointAppAtBackend() {
        System.setProperty(BackendServer.URL_PROPERTY, server.url)
        // One process has one Application on a device; here each test has its own, while the Facebook SDK
        // keeps the context of the first it was initialised with (receivers start screens from it).
        FacebookSdk::class.java.getDeclaredField("applicationContext").apply { isAccessible = true }.set(null, app)
        // Likewise LocalBroadcastManager, which hands its receivers the application context it was made with.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    /** Runs the main looper (and its due delayed messages) until [done] holds. */
    fun waitUntil(what: String = "condition", timeoutMs: Long = 20_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    /** Lets [ms] of main-looper time pass (posted animations, delays). */
    fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** The activity [from] started next, asserted to be a [type], created and resumed from its intent. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val intent = waitForStarted(from)
        assertEquals(type.name, intent.component?.className)
        return launch(type, intent)
    }

    fun waitForStarted(from: Activity): Intent {
        var intent: Intent? = null
        waitUntil("an activity started from ${from.javaClass.simpleName}") {
            intent = shadowOf(from).nextStartedActivity
            intent != null
        }
        return intent!!
    }

    /** Creates the account at the stand-in and signs in through the app's own login gateway. */
    fun signIn(email: String = "learner@example.com", password: String = "secret1", name: String = "Ana Learner") {
        val gateway: LoginGateway = koin()
        runBlocking {
            if (server.store.userByEmail(email) == null) gateway.registration(name, email, password)
            gateway.login(email, password)
        }
    }

    /** Every shown TextView's text (buttons included) under [view], in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    fun <T : View> Activity.view(id: Int): T = findViewById(id)

    /** Runs [block] while every backend request that reads the server's clock fails with an internal error. */
    fun <T> whileBackendDown(block: () -> T): T {
        val clock = backend.store.clock
        synchronized(backend.store.lock) { backend.store.clock = { throw IllegalStateException("backend down") } }
        try {
            return block()
        } finally {
            synchronized(backend.store.lock) { backend.store.clock = clock }
        }
    }

    /** The text of the snackbar [activity] shows, if any. */
    fun snackbarText(activity: Activity): String? =
        activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    companion object {
        val server: BackendServer by lazy { BackendServer.start() }
    }
}

/**
 * Robolectric, with the manifest's content providers installed before MainApplication.onCreate as Android
 * does (the Firebase, Facebook and WorkManager initialisers); Robolectric leaves them out by default.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}

package com.pelrera.app.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.facebook.FacebookSdk
import com.pelrera.app.MainApplication
import com.pelrera.app.R
import com.pelrera.app.enums.FragmentAnimationTypeEnum
import com.pelrera.app.extensions.fromHtml
import com.pelrera.app.extensions.getInteger
import com.pelrera.app.extensions.sendEmail
import com.pelrera.app.helpers.Constants
import com.pelrera.app.helpers.LanguageHelper
import com.pelrera.app.helpers.LocaleHelper
import com.pelrera.app.interfaces.ErrorHandler
import com.pelrera.app.interfaces.LongDelayClickListener
import com.pelrera.app.interfaces.RetryListener
import com.pelrera.app.managers.SessionManager
import com.pelrera.app.receivers.ConnectionReceiver
import com.pelrera.app.receivers.DeprecationReceiver
import com.pelrera.app.receivers.InetConnectionStatusReceiver
import com.pelrera.app.receivers.UnauthorizedReceiver
import com.pelrera.app.ui.login.IntroActivity
import com.pelrera.app.views.LoadingDialog
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import timber.log.Timber

/**
 * Base class for every activity in the app.
 * Presents some basic behaviour.
 */
@SuppressLint("Registered")
open class BaseActivity : AppCompatActivity(), KoinComponent, ErrorHandler {
    // *************************************************************
    // Constants
    // *************************************************************

    protected val animationDelay: Long
        get() = Constants.ANIMATION_DELAY.toLong()

    protected val animationTime: Long
        get() = Constants.ANIMATION_TIME.toLong()

    // *************************************************************
    // Dependency injection
    // *************************************************************
    var sessionManager: SessionManager = get()

    // *************************************************************
    // Variables
    // *************************************************************
    /**
     * Broadcast receiver that detect if the app has lost the connection
     * to the internet.
     */
    private val connectionReceiver = ConnectionReceiver()

    /**
     * Broadcast receiver that detect when the backend informs there's a deprecation
     * in the API.
     */
    private val deprecationReceiver = DeprecationReceiver()

    /**
     * Broadcast receiver that detect if there is an unauthorized exception.
     */
    private val unauthorizedUserReceiver = UnauthorizedReceiver()

    /**
     * Broadcast receiver that detect if there is a change in the connectivity.
     */
    private val internetConnectionStatusReceiver: InetConnectionStatusReceiver = InetConnectionStatusReceiver(this)

    // *************************************************************
    // Lifecycle
    // *************************************************************
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onResume() {
        // The receivers registered here are removed again in onPause, so they only receive while
        // this activity is in the foreground. Any receiver added here needs its matching
        // unregister there.
        super.onResume()

        // Register reception of events
        registerBroadcastReceiver()

        // Register receiver to detect a deprecation of the API
        LocalBroadcastManager.getInstance(this).registerReceiver(deprecationReceiver,
                IntentFilter("com.pelrera.app.BROADCAST_DEPRECATION"))

        // Register receiver to detect an unauthorized exception
        LocalBroadcastManager.getInstance(this).registerReceiver(unauthorizedUserReceiver,
                IntentFilter("com.pelrera.app.BROADCAST_UNAUTHORIZED"))

        // Register receiver to detect change in the connectivity
        LocalBroadcastManager.getInstance(this).registerReceiver(internetConnectionStatusReceiver,
                IntentFilter("com.pelrera.app.BROADCAST_INET_STATUS"))

        // Store the current locale of the device
        MainApplication.deviceLocale = LanguageHelper.getDeviceLocale()
    }

    /**
     * Mirrors onResume step by step. LocalBroadcastManager unregistering is paired with the
     * registrations made in onResume.
     */
    override fun onPause() {
        super.onPause()

        // Unregister event reception
        unregisterBroadcastReceiver()

        // Unregister API deprecation receiver
        LocalBroadcastManager.getInstance(this).unregisterReceiver(deprecationReceiver)

        //  Unregister authorization receiver
        LocalBroadcastManager.getInstance(this).unregisterReceiver(unauthorizedUserReceiver)

        // Unregister connectivity receiver
        LocalBroadcastManager.getInstance(this).unregisterReceiver(internetConnectionStatusReceiver)
    }

    /**
     * The loading dialog is released only after super.finish(), so the dialog is not kept alive
     * once this activity is on its way out.
     */
    override fun finish() {
        super.finish()

        // Force the dialog to be freed from memory if the activity is leaving
        LoadingDialog.releaseInstance()
    }


    /**
     * Registers the broadcast receiver for the network connection.
     */
    private fun registerBroadcastReceiver() {
        // CONNECTIVITY_ACTION is a system broadcast, so it is registered on the activity itself
        // rather than through LocalBroadcastManager like the app's own events.
        Timber.d("Register connection receiver")
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(connectionReceiver, filter)
    }

    /**
     * Unregister the broadcast receiver.
     */
    private fun unregisterBroadcastReceiver() {
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered.
        // It is caught and logged so that onPause cannot crash on an unbalanced call.
        try {
            Timber.d("Unregister connection receiver")
            unregisterReceiver(connectionReceiver)
        } catch (e: IllegalArgumentException) {
            Timber.e(e, "Unable to unregister the connection receiver")
        }
    }

    /**
     * Indicates if the activity is being destroyed or not.
     */
    protected val isEnding: Boolean
        get() = isFinishing || isDestroyed

    /**
     * Updates the color for the status bar.
     * @param color The color of the status bar.
     */
    protected fun setStatusBarColor(@ColorInt color: Int) {
        // Let the window draw the status bar background
        val window = window
        // statusBarColor only takes effect while the window draws the system bar backgrounds, so
        // the flag is set first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    /**
     * Replaces the fragment in the container with a fragment with animation.
     *
     * @param fragment  The fragment that will be added.
     * @param container The id of the container.
     */
    fun loadFragment(fragment: Fragment, @IdRes container: Int, animationType: FragmentAnimationTypeEnum) {
        // Init transaction
        val fragmentTransaction = supportFragmentManager.beginTransaction()

        // Check the animation type to add it to the transaction
        when (animationType) {
            // The first animation plays on the entering fragment and the second on the leaving
            // one.
            FragmentAnimationTypeEnum.RightToLeft -> {
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
            }
            FragmentAnimationTypeEnum.BottomToTop -> {
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_from_bottom, android.R.anim.fade_out)
            }
            FragmentAnimationTypeEnum.FadeIn -> {
                fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            }
            FragmentAnimationTypeEnum.None -> {
                // No animation for this transaction.
            }
        }

        // Add the fragment to the container
        fragmentTransaction.replace(container, fragment, fragment.javaClass.name)
        // Commits synchronously, so the fragment is in place when this returns. It does not throw
        // after state is saved, but the change can then be lost on restore. The tag is the class
        // name, so findFragmentByTag(SomeFragment::class.java.name) finds it.
        fragmentTransaction.commitNowAllowingStateLoss()
    }

    // *************************************************************
    // Loader
    // *************************************************************

    protected fun showLoader() {
        LoadingDialog.showLoader(this, true)
    }

    protected fun hideLoader() {
        LoadingDialog.hideLoader(this)
    }

    // *************************************************************
    // Error handling
    // *************************************************************

    /**
     * Error container containing all the views to handle an exception.
     */
    lateinit var errorContainer: ViewGroup

    /**
     * showError reads the lateinit errorContainer. An override must assign it before showError
     * runs, or an UninitializedPropertyAccessException is thrown.
     */
    open fun loadErrorContainer() {
        // Subclasses should override this function to load correctly the error container
    }

    /**
     * errorContainer must contain label_error_title, label_error_subtitle,
     * button_customer_service, button_retry and button_cancel. A missing view makes the text or
     * listener assignment throw.
     */
    override fun showError(listener: RetryListener) {
        // Configure the title of the error
        errorContainer.findViewById<TextView>(R.id.label_error_title).setText(R.string.android_error_generic_title)

        // Configure the text of the error
        val errorDescription = errorContainer.findViewById<TextView>(R.id.label_error_subtitle)
        errorDescription.text = getString(R.string.android_error_generic_subtitle).fromHtml()

        // Config the service button
        val customerServiceBtn = errorContainer.findViewById<TextView>(R.id.button_customer_service)
        customerServiceBtn.text = getString(R.string.android_error_customer_service_action).fromHtml()
        customerServiceBtn.setOnClickListener(LongDelayClickListener {
            sendEmail(
                Constants.CONTACT_EMAIL,
                getString(R.string.android_customer_support_email_subject)
            )
        })

        // Config the retry button
        val button = errorContainer.findViewById<Button>(R.id.button_retry)
        // The retry callback runs before the container is hidden.
        button.setOnClickListener(LongDelayClickListener {
            listener.onRetry()
                hideError(errorContainer)
        })

        // Config the cancel button
        val cancelBtn = errorContainer.findViewById<TextView>(R.id.button_cancel)
        // Cancel clears the session before opening the intro screen.
        cancelBtn.setOnClickListener(LongDelayClickListener {
            // Logout and go back to the intro screen
            sessionManager.logout()
            startActivity(IntroActivity.getStartIntent(FacebookSdk.getApplicationContext()))
        })

        // Show the error
        errorContainer.visibility = View.VISIBLE
        // The container is made visible before the fade-in starts, otherwise the animation would
        // run on a hidden view.
        YoYo.with(Techniques.FadeIn)
                .duration(getInteger(R.integer.animation_length_medium).toLong())
                .playOn(errorContainer)
    }

    /**
     * Hide a custom error container.
     * @param containerError Hides the custom error.
     */
    internal fun hideError(containerError: View) {
        YoYo.with(Techniques.FadeOut)
                .duration(getInteger(R.integer.animation_length_medium).toLong())
                .onEnd { errorContainer.visibility = View.GONE }
                .playOn(errorContainer)
    }

}

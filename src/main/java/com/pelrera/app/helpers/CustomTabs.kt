/*
 * Opens a URL in a Chrome custom tab, or in an ACTION_VIEW browser intent when Chrome's custom
 * tabs service can't be bound. The availability check binds to the service and then unbinds at
 * once. A single builder is shared by every call. Toolbar colour set by loadCustomTab therefore
 * stays on it and carries into later getCustomTabIntent results. Every launch path adds
 * FLAG_ACTIVITY_NO_HISTORY.
 */
package com.pelrera.app.helpers

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.annotation.ColorInt
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import com.pelrera.app.extensions.toUri
import timber.log.Timber

object CustomTabs {

    /**
     * Singleton state shared by all callers and threads. Each setToolbarColor overwrites the
     * previous colour, and later builds reuse whatever colour was set last.
     */
    val builder = CustomTabsIntent.Builder()

    fun loadCustomTab(context: Activity, url: String, @ColorInt color: Int) {
        // The availability probe binds and unbinds with the application context, so the probe is
        // not tied to the calling activity.
        val applicationContext = context.applicationContext
        if (checkCustomTabsAvailability(applicationContext)) {
            setTabColor(color)
            loadCustomTab(context, url)
        } else {
            fallbackToWebBrowser(context, url)
        }
    }

    private fun setTabColor(@ColorInt primaryColor: Int) {
        builder.setToolbarColor(primaryColor)
    }

    private fun loadCustomTab(context: Activity, url: String) {
        val customTabsIntent = builder.build()
        // OR keeps the flags the built intent already carries and only adds NO_HISTORY.
        customTabsIntent.intent.flags = customTabsIntent.intent.flags or Intent.FLAG_ACTIVITY_NO_HISTORY
        customTabsIntent.launchUrl(context, url.toUri())
    }

    // Binds to the Chrome custom tabs service; the result tells whether binding succeeded.
    fun checkCustomTabsAvailability(context: Context): Boolean {
        val connection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                Timber.i("Chrome custom tab service connected")
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                Timber.i("Chrome custom tab service disconnected")
            }
        }
        // On success the connection is unbound right away, so the probe leaves no binding open.
        // When binding fails there is nothing to unbind.
        return CustomTabsClient
            .bindCustomTabsService(context, "com.android.chrome", connection)
            .also { bound -> if (bound) context.unbindService(connection) }
    }

    private fun fallbackToWebBrowser(context: Context, url: String) {
        val fallbackIntent = Intent(Intent.ACTION_VIEW)
        fallbackIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        fallbackIntent.data = url.toUri()
        context.startActivity(fallbackIntent)
    }

    /**
     * Returns the inner Intent rather than the CustomTabsIntent, so the caller starts it itself.
     * No availability check is done, and the toolbar colour is whatever an earlier loadCustomTab
     * set.
     */
    fun getCustomTabIntent(url: String) = builder.build().let { intent ->
        intent.intent.apply {
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            data = url.toUri()
        }
    }

    fun getDefaultBrowserIntent(url: String) = Intent(Intent.ACTION_VIEW).apply {
        addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        data = url.toUri()
    }
}

/*
 * Collects small extension helpers used across the app for string parsing and formatting, store
 * and email intents, resource and drawable lookup, toasts, view inflation and display metrics.
 * Most are thin wrappers that forward to a platform or AndroidX call on the receiver, so they keep
 * no shared state and need no call order. The intent helpers use isIntentAvailable to check that
 * some activity can take an intent before starting it. The Fragment toasts forward to the Activity
 * toasts through the hosting activity.
 */
@file:JvmName("ExtensionsKt")

package com.pelrera.app.extensions

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel

import com.pelrera.app.managers.GsonManager

import java.util.Locale

/**
 * Common extension functions.
 */


fun String.isEmpty() = TextUtils.isEmpty(this)

/**
 * Trims every leading and trailing char whose code is at or below a space, so tabs and newlines go
 * too, e.g. "\t Ann \n" becomes "Ann".
 */
fun String.trimSpaces() = this.trim { it <= ' ' }

fun String.toUri(): Uri = Uri.parse(this)

fun Int.toTwoDigits(): String {
    // Pads to at least two characters with a leading zero: 7 gives "07", 12 stays "12", 123 stays
    // "123". Digits follow the default locale.
    return String.format(Locale.getDefault(), "%02d", this)
}

fun Context.launchGooglePlay() {
    // Launch Google Play.
    val uriScheme = "market://details?id=com.pelrera.app".toUri()
    var intent = Intent(Intent.ACTION_VIEW, uriScheme)

    // Tries the store app scheme first, then falls back to the web URL; if neither resolves,
    // nothing is started and nothing is reported.
    if (isIntentAvailable(intent)) startActivity(intent)
    else {
        // Google Play is probably not installed. Open a web browser.
        val playStoreUri = "https://play.google.com/store/apps/details?id=com.pelrera.app".toUri()
        intent = Intent(Intent.ACTION_VIEW, playStoreUri)
        if (isIntentAvailable(intent)) startActivity(intent)
    }
}

/**
 * Send an email. Can only be called from Activity.
 */
fun Activity.sendEmail(email: String, subject: String) {
    // The message/rfc822 type narrows the chooser to mail-capable apps.
    ShareCompat.IntentBuilder.from(this)
            .setType("message/rfc822")
            .addEmailTo(email)
            .setSubject(subject)
            .startChooser()
}

fun Context.isIntentAvailable(intent: Intent): Boolean {
    // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, which startActivity
    // requires for implicit intents.
    val list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
    return list.isNotEmpty()
}

fun Context.isInForeground(): Boolean {
    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val runningAppProcesses = activityManager.runningAppProcesses
    for (info in runningAppProcesses) {
        // Only the process with exactly this name counts, and its importance must equal
        // IMPORTANCE_FOREGROUND, so a visible but non-foreground process gives false.
        if (info.processName == "com.pelrera.app" &&
                info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            return true
        }
    }
    return false
}

// Lines are joined without separators.
fun Context.readAssetFile(path: String): String {
    val buffer = StringBuilder()
    // useLines closes the stream when done; line terminators are dropped, so "a\nb" reads as "ab".
    assets.open(path).bufferedReader().useLines { lines -> lines.forEach { buffer.append(it) } }
    return buffer.toString()
}

fun String.getFirstName(): String =
        if (this.contains(" "))
            /**
             * Splits at the first space only: "Ann Marie Lee" gives "Ann"; with no space the whole
             * string is returned.
             */
            this.substring(0, this.indexOf(" "))
        else
            this

fun String.getLastName(): String =
        if (this.contains(" "))
            /**
             * Keeps everything after the first space: "Ann Marie Lee" gives "Marie Lee"; a single
             * word is returned whole, so it is both first and last name.
             */
            this.substring(this.indexOf(" ")+1, this.length)
        else
            this

fun ViewGroup.views(): List<View> = (0 until childCount).map { getChildAt(it) }

fun String.fromHtml(): Spanned = when {
    this.isEmpty() -> SpannableString("")
    // Flag 0 is the legacy parsing mode; older versions use the one-argument overload.
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> Html.fromHtml(this, 0)
    else -> Html.fromHtml(this)
}

fun View.setBackgroundCompat(drawable: Drawable) {
    background = drawable
}

fun Context.getCompatColor(@ColorRes color: Int): Int = ContextCompat.getColor(this, color)

fun Context.getCompatDrawable(drawableName: String): Drawable? {
    // getIdentifier returns 0 when this package has no drawable with that name.
    val id = resources.getIdentifier(drawableName, "drawable", packageName)
    return getCompatDrawable(id)
}

fun Context.getCompatDrawable(drawableId: Int): Drawable? = ContextCompat.getDrawable(this, drawableId)

fun AndroidViewModel.getContext(): Context = getApplication<Application>().applicationContext

fun AndroidViewModel.getApplication(): Application = getApplication()

fun Context.showToast(@StringRes resId: Int) {
    Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
}

fun Context.showToast(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

fun Activity.showToast(@StringRes resId: Int) {
    Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
}

fun Activity.showToast(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

fun Fragment.showToast(messageRes: Int) = activity?.showToast(messageRes)

fun Fragment.showToast(message: String) = activity?.showToast(message)

fun Context.getPixelSize(@DimenRes dimenRes: Int): Int = resources.getDimensionPixelSize(dimenRes)

fun Context.getInteger(@IntegerRes integerRes: Int): Int = resources.getInteger(integerRes)

fun Context.getLongInteger(@IntegerRes integerRes: Int): Long = resources.getInteger(integerRes).toLong()

/**
 * Fetches the JSON text stored under key via readString with a null default, then parses it into
 * clazz with the shared Gson instance.
 */
fun <T> Context.fromJson(key: String, clazz: Class<T>): T = GsonManager.gson.fromJson(readString(key, null), clazz)

/**
 * attachToRoot is false, so the parent's layout params apply but the caller must add the view
 * itself.
 */
fun ViewGroup.inflateView(layout: Int): View = LayoutInflater.from(context).inflate(layout, this, false)

fun Activity.getDisplayMetrics() : DisplayMetrics {
    val displayMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    return displayMetrics
}

/**
 * Maps true to 1 and false to 0.
 */
fun Boolean.toInt() = if (this) 1 else 0

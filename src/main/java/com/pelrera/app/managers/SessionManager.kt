/*
 * Keeps the logged-in session and user profile. Each is cached in a field, and the getter falls
 * back to shared preferences, stored as strings under fixed keys, whenever the field is null. The
 * predicates read through those getters, so they work after a restart before anything is cached in
 * memory. logout clears both records and removes the notification scheduled through
 * UnlockedWorkRequest, and showAboutDialog builds an account status message from the same
 * predicates.
 */
package com.pelrera.app.managers

import android.app.Activity
import android.content.Context

import com.pelrera.app.R
import com.pelrera.app.backgroundwork.UnlockedWorkRequest
import com.pelrera.app.extensions.clearPreferencesByKey
import com.pelrera.app.extensions.fromJson
import com.pelrera.app.extensions.readString
import com.pelrera.app.extensions.saveString
import com.pelrera.app.helpers.DialogHelper
import com.pelrera.app.models.Session
import com.pelrera.app.models.User

import java.util.Calendar
import java.util.TimeZone

class SessionManager(val context: Context) {

  /**
   * While the field is null, the getter reads preferences on each access; saveSession fills the
   * field, so later reads skip preferences.
   */
  var session: Session? = null
    get() = field ?: context.fromJson("com.pelrera.app.PREFS_SESSION", Session::class.java)

  var user: User? = null
    get() = field ?: context.fromJson("com.pelrera.app.PREFS_USER", User::class.java)

  fun saveSession(session: Session?) {
    if (session != null) {
      this.session = session
      // Stored as the session's toString output and read back by fromJson, so the two forms must
      // match.
      context.saveString("com.pelrera.app.PREFS_SESSION", session.toString())
    } else {
      // Passing null is how a caller clears the stored session.
      removeSession()
    }
  }

  private fun removeSession() {
    session = null
    context.clearPreferencesByKey("com.pelrera.app.PREFS_SESSION")
  }

  fun isSessionValid(): Boolean {
    // A userId of 0 counts as no session user, even when isValid is true.
    return session != null && session?.isValid == true && session?.userId != 0
  }

  fun isPremium(): Boolean {
    return this.session != null && session?.isPremium == true
  }

  fun isFreemium(): Boolean {
    // subscription type 1 is the freemium subscription
    return this.session != null && session?.isPremium == true && session?.subscriptionType == 1
  }

  fun isUserValid(): Boolean {
    return user != null && user?.userId != 0
  }

  fun requireUser(): User {
    return checkNotNull(user) { "User should not be null" }
  }

  fun saveUser(user: User) {
    // Clearing sets the field to null, so the new user is not cached and the getter re-reads it
    // from preferences on the next access.
    removeUser()
    context.saveString("com.pelrera.app.PREFS_USER", user.toString())
  }

  private fun removeUser() {
    user = null
    context.clearPreferencesByKey("com.pelrera.app.PREFS_USER")
  }

  fun updateLearningLanguageByUser(languageId: Int) {
    // Changes the object the getter returned and then persists it; with no stored user, nothing
    // happens.
    user?.apply {
      isLearningALanguage = true
      learningLanguageId = languageId
      saveUser(this)
    }
  }

  fun logout() {
    removeSession()
    removeUser()
    UnlockedWorkRequest.removeScheduledNotification()
  }

  fun getLastKnownEmail(): String {
    // Returns an empty string both for a missing key and for a null read.
    return context.readString("com.pelrera.app.PREFS_LAST_KNOWN_USERNAME", "") ?: ""
  }

  fun saveLastKnownEmail(email: String) {
    context.saveString("com.pelrera.app.PREFS_LAST_KNOWN_USERNAME", email)
  }

  fun showAboutDialog(activity: Activity) {
    val title = activity.getString(R.string.app_name) + " v3.5.5"
    val message = when {
      // Freemium is checked first because a freemium session also passes isPremium.
      isFreemium() -> {
        activity.getString(R.string.android_freemium_days_left).format(getPremiumDaysLeft())
      }
      isPremium() -> { activity.getString(R.string.android_premium_user) }
      else -> { activity.getString(R.string.android_basic_user) }
    }
    DialogHelper.showMessage(activity, title, message)
  }

  private fun getPremiumDaysLeft(): Int {
    // timeInMillis is epoch milliseconds whatever the zone, and it is subtracted directly from
    // premiumExpirationDate.
    val cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
    val endTime = user?.premiumExpirationDate
    val diff = endTime?.minus(cal.timeInMillis) ?: 0L
    // Counts whole days, truncated: an expiry 1.5 days ahead (129,600,000 ms) gives 1, and an
    // expired or missing date gives 0.
    return if (diff <= 0) 0 else (diff / (1000 * 60 * 60 * 24)).toInt()
  }
}

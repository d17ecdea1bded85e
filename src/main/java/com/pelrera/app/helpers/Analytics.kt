/*
 * Sends screen-view events to Firebase Analytics through one shared instance. init must run first;
 * until then firebaseAnalytics stays null and trackPageView silently sends nothing.
 */
package com.pelrera.app.helpers

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

const val GA_PAGE_LESSON = "/Lesson"
const val GA_PAGE_CHECKPOINT = "/Checkpoint"
const val GA_PAGE_PRACTICE = "/Practice"
const val GA_PAGE_WALL = "/Wall"
const val GA_PAGE_BLOCK = "/Block"

object Analytics {

    var firebaseAnalytics: FirebaseAnalytics? = null

    fun init() {
        firebaseAnalytics = Firebase.analytics
    }

    fun trackPageView(page: String) {
        val bundle = Bundle()
        // The page string, such as one of the GA_PAGE paths, is sent as the screen name parameter.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, page)
        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }
}

// Stands in for the Firebase.analytics extension of firebase-analytics-ktx (not served here).
// Hands on to the served FirebaseAnalytics.getInstance of firebase-analytics.
package com.google.firebase.analytics.ktx

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

/**
 * The FirebaseAnalytics instance of the default FirebaseApp.
 */
val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)

// Stands in for com.ihsanbal.logging.LoggingInterceptor of the ihsanbal LoggingInterceptor
// library (not served here). Only the members the app calls: Builder().setLevel().log().build().
// It hands on to OkHttp's served HttpLoggingInterceptor, writing its lines to the Android log.
package com.ihsanbal.logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class LoggingInterceptor private constructor(private val delegate: HttpLoggingInterceptor) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = delegate.intercept(chain)

    class Builder {
        private var level = Level.BASIC
        private var priority = Log.INFO

        fun setLevel(level: Level): Builder {
            this.level = level
            return this
        }

        /**
         * The Android log priority (Log.INFO, Log.DEBUG, ...) of the written lines.
         */
        fun log(priority: Int): Builder {
            this.priority = priority
            return this
        }

        fun build(): LoggingInterceptor {
            val logger = HttpLoggingInterceptor { message -> Log.println(priority, TAG, message) }
            return LoggingInterceptor(logger.setLevel(when (level) {
                Level.BASIC -> HttpLoggingInterceptor.Level.BASIC
            }))
        }
    }

    companion object {
        private const val TAG = "LoggingInterceptor"
    }
}

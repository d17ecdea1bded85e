// Stands in for com.ihsanbal.logging.LoggingInterceptor of the ihsanbal LoggingInterceptor
// library (not served here). Only the members the app calls: Builder().setLevel().log().build().
// A plain OkHttp interceptor that writes the request and response lines to the Android log.
package com.ihsanbal.logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

class LoggingInterceptor private constructor(private val level: Level, private val priority: Int) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (level == Level.BASIC) {
            Log.println(priority, TAG, "--> ${request.method()} ${request.url()}")
        }
        val startNs = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            Log.println(priority, TAG, "<-- HTTP FAILED: $e")
            throw e
        }
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
        if (level == Level.BASIC) {
            Log.println(priority, TAG, "<-- ${response.code()} ${response.message()} ${response.request().url()} (${tookMs}ms)")
        }
        return response
    }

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

        fun build(): LoggingInterceptor = LoggingInterceptor(level, priority)
    }

    companion object {
        private const val TAG = "LoggingInterceptor"
    }
}

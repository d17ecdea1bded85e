/*
 * Builds the HTTP stack for ApiService: one OkHttp client with fixed timeouts, logging and header
 * injection, and a Retrofit instance that uses it. Every request gets timezone, persistence,
 * UI-language and version headers. Identity headers are added only when SessionManager holds a
 * valid session and a user. SessionManager is fetched from Koin inside the interceptor, so a login
 * or logout takes effect on the next request without rebuilding the client.
 */
package com.pelrera.app.network

import android.util.Log
import com.google.gson.Gson
import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor
import com.pelrera.app.MainApplication
import com.pelrera.app.helpers.HOUR_MILLISECONDS
import com.pelrera.app.managers.SessionManager
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object NetworkProvider : KoinComponent {
    private const val TIMEOUT = 60L
    private const val HEADER_GMT = "Gmt"
    private const val HEADER_PERSISTENT = "Persistent"
    private const val HEADER_UI_LANGUAGE = "UILanguage"
    private const val HEADER_VERSION = "v"
    private const val HEADER_IDENTIFIER = "Identifier"
    private const val HEADER_TOKEN = "Token"
    private const val HEADER_UID = "Uid"
    private const val HEADER_LEARNING_LANGUAGE = "LearnLanguage"
    private val cal = GregorianCalendar()
    // Offset from GMT in hours, including daylight saving time
    private val GMT: Int = (cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET)) / HOUR_MILLISECONDS

    /**
     * Interceptors run in the order they are added, so the logger sees the request before the auth
     * interceptor adds its headers. Connect, read and write each time out after 60 seconds.
     */
    fun getOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
            .addInterceptor(getLoggingInterceptor())
            .addInterceptor(getAuthInterceptor())
            .retryOnConnectionFailure(true)
            .build()
    }

    /**
     * Scalars comes first so that String bodies and results are handled as plain text. Gson
     * accepts any type, so it must stay last or it would take String values as well.
     */
    fun getRetrofit(
        baseUrl: String,
        okHttpClient: OkHttpClient,
        gson: Gson): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(okHttpClient)
        .build()

    private fun getLoggingInterceptor() : LoggingInterceptor = LoggingInterceptor.Builder()
        .setLevel(Level.BASIC)
        .log(Log.INFO)
        .build()

    private fun getAuthInterceptor(): Interceptor {
        return Interceptor { chain ->
            val requestBuilder = chain.request().newBuilder()

            requestBuilder.header(HEADER_GMT, GMT.toString())
                .header(HEADER_PERSISTENT, "1")
                .header(HEADER_UI_LANGUAGE, chain.request().header(HEADER_UI_LANGUAGE) ?: MainApplication.deviceLocale.toString())
                .header(HEADER_VERSION, "android_3.0.0")

            val sessionManager = getKoin().get<SessionManager>()
            // Both checks are needed because the identifiers come from the session and the
            // learning language comes from the user. header() above replaces existing values,
            // while addHeader() here appends.
            if (sessionManager.isSessionValid() && sessionManager.user != null) {
                requestBuilder.addHeader(HEADER_IDENTIFIER, sessionManager.session!!.identifier)
                    .addHeader(HEADER_TOKEN, sessionManager.session!!.token)
                    .addHeader(HEADER_UID, sessionManager.session!!.userId.toString())
                    .addHeader(HEADER_LEARNING_LANGUAGE, sessionManager.user!!.learningLanguageId.toString())

            }
            chain.proceed(requestBuilder.build())
        }
    }
}

/*
 * Wraps the app's Retrofit API service and sends each call one of two ways. Asynchronous methods
 * enqueue a call and pass the reply through onSuccess or onError to a RequestCallback. Synchronous
 * methods run the call on the calling thread and return the DTO or throw. SessionManager is the
 * shared state: the OkHttp interceptor reads it on every request to add headers, and successful
 * replies write the returned session back into it. Deprecated sessions and rejected replies are
 * not passed to the callback; they are announced as local broadcasts.
 */
package com.pelrera.app.network

import android.content.Context
import android.provider.Settings

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.gson.GsonBuilder
import com.pelrera.app.MainApplication
import com.pelrera.app.R
import com.pelrera.app.dto.AvailableLanguagesDto
import com.pelrera.app.dto.BaseDto
import com.pelrera.app.dto.BlockConfigurationDto
import com.pelrera.app.dto.CheckpointConfigurationDto
import com.pelrera.app.dto.CheckpointResultDto
import com.pelrera.app.dto.HelpTheoryBlockDto
import com.pelrera.app.dto.LanguageLevelsDto
import com.pelrera.app.dto.LanguagesUserIsLearningDto
import com.pelrera.app.dto.LessonGraphDto
import com.pelrera.app.dto.LinguAnswerDto
import com.pelrera.app.dto.PracticeCardDto
import com.pelrera.app.dto.PracticeRoundDoneDto
import com.pelrera.app.dto.PracticeWallDto
import com.pelrera.app.dto.TheoryDialogCardDto
import com.pelrera.app.dto.TheoryGrammarCardDto
import com.pelrera.app.dto.TheoryPhoneticCardDto
import com.pelrera.app.dto.TheoryVocabularyCardDto
import com.pelrera.app.dto.TranslationDto
import com.pelrera.app.dto.UserDto
import com.pelrera.app.dto.WallDto
import com.pelrera.app.dto.WebAuthDto
import com.pelrera.app.extensions.getFirstName
import com.pelrera.app.extensions.getLastName
import com.pelrera.app.extensions.toInt
import com.pelrera.app.helpers.LanguageHelper
import com.pelrera.app.managers.SessionManager
import com.pelrera.app.models.InnerBasePracticeCard
import com.pelrera.app.network.deserializers.PracticeCardDeserializer
import com.pelrera.app.receivers.DeprecationReceiver
import com.pelrera.app.receivers.UnauthorizedReceiver

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import javax.inject.Inject

import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

import timber.log.Timber

class HttpManager(val context: Context) {
    /**
     * Declared var because resetInstance replaces it with a service built on a fresh client.
     */
    private var httpService: ApiMethods
    /**
     * The device's ANDROID_ID, read once at construction; only setNewConnection sends it.
     */
    private var deviceId: String

    /**
     * Filled by the injection in init, which must run before buildHttpService receives it.
     */
    @Inject
    lateinit var sessionManager: SessionManager

    init {
        // Injection has to come first: reading the lateinit sessionManager before this would throw
        // UninitializedPropertyAccessException.
        MainApplication.get(context).appComponent.inject(this)
        this.httpService = buildHttpService(sessionManager)
        this.deviceId = Settings.Secure.getString(context.contentResolver,
                Settings.Secure.ANDROID_ID)
    }

    /**
     * Scalars is registered before Gson, so String and primitive return types are handled by it
     * and every other type falls through to Gson. Gson sends any InnerBasePracticeCard value to
     * PracticeCardDeserializer, which builds the concrete card from the JSON.
     */
    private fun buildHttpService(sessionManager: SessionManager): ApiMethods =
        Retrofit
                .Builder()
                .baseUrl(Server.PRO.url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder()
                        .registerTypeAdapter(InnerBasePracticeCard::class.java, PracticeCardDeserializer())
                        .create()))
                .client(addAuthHeader(sessionManager))
                .build()
                .create(ApiMethods::class.java)

    private fun addAuthHeader(sessionManager: SessionManager) =
            OkHttpClient.Builder().apply {
                // Connect, write and read each time out after TIMEOUT, 60 seconds.
                connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                readTimeout(TIMEOUT, TimeUnit.SECONDS)
                retryOnConnectionFailure(true)
                // The interceptor runs for every request and reads sessionManager at send time, so
                // headers always reflect the current session rather than the one that existed when
                // the client was built.
                addInterceptor { chain ->
                    val request = chain.request()
                    val requestBuilder = request.newBuilder()

                    // Session headers are added only for a valid session with a loaded user;
                    // otherwise the request carries just the common headers below.
                    if (sessionManager.isSessionValid && sessionManager.user != null) {
                        val session = sessionManager.session!!
                        requestBuilder
                                .addHeader("Identifier", session.identifier)
                                .addHeader("Token", session.token)
                                .addHeader("Uid", session.userId.toString())
                                .addHeader("LearnLanguage", sessionManager.user!!.learningLanguageId.toString())
                    }

                    // These headers go on every request, signed in or not: the hour offset from
                    // UTC, a fixed persistence flag, the device locale and a fixed client version
                    // string.
                    requestBuilder
                            .addHeader("Gmt", GMT.toString())
                            .addHeader("Persistent", "1")
                            .addHeader("UILanguage", MainApplication.deviceLocale.toString())
                            .addHeader("v", "android_3.0.0")

                    chain.proceed(requestBuilder.build())
                }
            }.build()

    /**
     * Turns a transport failure into a localized message. ConnectException gives the no-internet
     * text, TimeoutException or SocketTimeoutException gives the weak-connection text, and
     * anything else gives a generic text with the exception's message filled in. With a null
     * callback the error is only logged.
     */
    private fun <T : Any> onError(throwable: Throwable, requestCallback: RequestCallback<T>?) {
        Timber.e(throwable, "onError()")

        if (requestCallback == null) return

        when {
            throwable is ConnectException -> {
                requestCallback.onError(context.getString(R.string.android_connection_no_internet))
            }
            throwable is TimeoutException || throwable is SocketTimeoutException -> {
                requestCallback.onError(context.getString(R.string.android_connection_weak))
            }
            else -> {
                requestCallback.onError(context.getString(R.string.android_error_unknown_due_to, throwable.message))
            }
        }
    }

    /**
     * A null response is dropped with no callback. For HTTP 200 or 201 the body must be a BaseDto;
     * it is checked for deprecation, then for an error code in the body, and only then is the
     * session saved and the callback told. HTTP 401 broadcasts an unauthorized event instead of
     * calling the callback. Any other status, e.g. 500, reports the error body text, or the HTTP
     * reason phrase when there is no error body.
     */
    private fun <T : Any> onSuccess(response: Response<T>?, requestCallback: RequestCallback<T>) {
        if (response == null || response.raw() == null) {
            return
        }

        Timber.d("REQUEST: %s", response.raw().request().url().toString())

        if (response.raw().code() == 200 || response.raw().code() == 201) {
            val result = response.body()

            if (result == null) {
                // Thrown inside Retrofit's onResponse, so it leaves the callback path rather than
                // reaching requestCallback.onError.
                throw IllegalStateException("[Response is null] [Request: " + response
                        .raw().request().url() + " ]")
            }

            Timber.d("RESPONSE: [" + response.raw().code() + "] " + result.toString())
            // Every T sent through enqueue must be a BaseDto subtype, or this cast fails at
            // runtime.
            val baseDTO = result as BaseDto

            // Checked before anything else, so a deprecated session is never saved and the
            // callback is never called.
            if(baseDTO.session?.isDeprecated == true) {
                throwDeprecation()
                return
            }

            // The body's own code counts, not the HTTP status: an HTTP 200 reply whose body code
            // is 403 is treated as unauthorized.
            if (baseDTO.code >= 400) {
                kickUnauthorizedUser()
                return
            }

            // Requires a successful body to carry a session, or the !! throws; the session is
            // saved before the caller sees the result.
            sessionManager.saveSession(baseDTO.session!!)
            requestCallback.onSuccess(result)
        } else if (response.raw().code() == 401) {
            kickUnauthorizedUser()
        } else {
            // string() reads the error body stream, so the error body can be read only once here.
            val message = response.errorBody()?.string() ?: response.raw().message()

            requestCallback.onError(context.getString(R.string.android_error_unknown_due_to, message))
        }
    }

    /**
     * Local broadcasts stay inside the app process; what happens next is up to
     * DeprecationReceiver.
     */
    private fun throwDeprecation() {
        LocalBroadcastManager.getInstance(context).sendBroadcast(DeprecationReceiver.getStartIntent())
    }

    /**
     * Sent for HTTP 401 and for body codes of 400 or higher; UnauthorizedReceiver handles the
     * sign-out.
     */
    private fun kickUnauthorizedUser() {
        LocalBroadcastManager.getInstance(context).sendBroadcast(UnauthorizedReceiver.getStartIntent())
    }

    /**
     * Rebuilds the service and its OkHttp client; calls already enqueued on the previous service
     * still finish through it.
     */
    fun resetInstance() {
        httpService = buildHttpService(sessionManager)
    }

    /**
     * Adapts two lambdas into a Retrofit Callback; crossinline lets the inlined lambdas be
     * captured inside the anonymous object.
     */
    private inline fun <T: Any>createCallback(
            crossinline success: (Response<T>) -> Unit,
            crossinline error: (Throwable) -> Unit
    ): Callback<T> {
        return object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                success(response)
            }

            override fun onFailure(call: Call<T>, throwable: Throwable) {
                error(throwable)
            }
        }
    }

    /**
     * Every asynchronous public method sends its call through here, so onSuccess and onError
     * decide what reaches the caller.
     */
    private fun <T: Any>enqueue(call: Call<T>, requestCallback: RequestCallback<T>) = call.enqueue(createCallback(
            success = { response -> onSuccess(response, requestCallback) },
            error = { throwable -> onError(throwable, requestCallback) }
    ))

    /**
     * Only passes the call on to enqueue, with the same handling.
     */
    private fun <T: Any>enqueueCall(call: Call<T>, requestCallback: RequestCallback<T>) {
        enqueue(call, requestCallback)
    }

    fun getWebAuth(requestCallback: RequestCallback<WebAuthDto>) =
        enqueue(httpService.getWebAuth(), requestCallback)

    /**
     * browserReload is always sent as "1".
     */
    fun signIn(email: String, password: String, requestCallback: RequestCallback<UserDto>) {
        enqueue(httpService.signIn(
                email = email,
                password = password,
                browserReload = "1"
        ), requestCallback)
    }

    fun resetPassword(email: String, requestCallback: RequestCallback<BaseDto>) {
        enqueue(httpService.resetPassword(email = email, locale = LanguageHelper.deviceLocaleId), requestCallback)
    }

    /**
     * The full name is split into first and last names by the extension helpers; the UTC offset is
     * sent as a string and agreement to the terms as the form value "on".
     */
    fun signUp(fullName: String, email: String, password: String, requestCallback: RequestCallback<BaseDto>) {
        enqueue(httpService.signUp(
                gmt = GMT.toString(),
                firstName = getFirstName(fullName),
                lastName = getLastName(fullName),
                email = email,
                password = password,
                agreeTerms = "on",
                device = "android"
        ), requestCallback)
    }

    fun signWithFacebook(token: String, requestCallback: RequestCallback<UserDto>) {
        enqueue(httpService.signWithFacebook(token = token), requestCallback)
    }

    fun signWithGoogle(token: String, requestCallback: RequestCallback<UserDto>) {
        enqueue(httpService.signWithGoogle(userToken = token, device = "android"), requestCallback)
    }

    /**
     * Skips onSuccess, so no session is saved and no deprecation or unauthorized check runs;
     * failures are only logged.
     */
    fun logout() {
        httpService.logout().enqueue(createCallback(
                success = { },
                error = { throwable -> Timber.e(throwable, "logout()") }
        ))
    }

    /**
     * Registers this device with the server using the ANDROID_ID read at construction.
     */
    fun setNewConnection(requestCallback: RequestCallback<BaseDto>) {
        enqueue(httpService.setNewConnection(device = "android", deviceId = deviceId), requestCallback)
    }

    /**
     * Runs on the calling thread, and Android forbids network calls on the main thread. The HTTP
     * status is not checked. A null body, a body that is not a BaseDto, or a missing session all
     * throw NullPointerException; otherwise the session is saved and the DTO is returned.
     * IOException from execute reaches the caller.
     */
    @Throws(IOException::class)
    private fun <T> makeSyncCall(call: Call<T>): T {
        Timber.d("REQUEST: " + call.request().url())
        val response = call.execute()
        val dto = response.body()
        Timber.d("RESPONSE: $dto")

        val session = (dto as? BaseDto)?.session ?: throw NullPointerException()
        sessionManager.saveSession(session)
        return dto!!
    }

    /**
     * Synchronous like the calls below: the caller has to run it off the main thread and handle
     * IOException.
     */
    @Throws(IOException::class)
    fun getAvailableLanguages(): AvailableLanguagesDto = makeSyncCall(httpService.getAvailableLanguages())

    /**
     * Both arguments go out as text or numbers: the id as a string and the flag through the toInt
     * extension.
     */
    @Throws(IOException::class)
    fun getLanguageLevels(languageId: Int, isFirstTime: Boolean): LanguageLevelsDto = makeSyncCall(httpService.getLanguageLevels(
            languageId = languageId.toString(),
            isFirstTime = isFirstTime.toInt()
    ))

    @Throws(IOException::class)
    fun getLanguagesUserIsLearning(): LanguagesUserIsLearningDto = makeSyncCall(httpService.getLanguagesUserIsLearning())

    /**
     * The level id is sent as a string; the reply is a plain BaseDto with no extra data.
     */
    @Throws(IOException::class)
    fun enableLanguage(levelId: Int): BaseDto = makeSyncCall(httpService.enableLanguage(
            levelId = levelId.toString()
    ))

    @Throws(IOException::class)
    fun setLanguage(languageId: Int): BaseDto = makeSyncCall(httpService.setLanguage(languageId = languageId.toString()))

    /**
     * Both ids are converted to strings before sending.
     */
    @Throws(IOException::class)
    fun setLanguageLevel(languageId: Int, levelId: Int): BaseDto = makeSyncCall(httpService.setLanguageLevel(
            languageId = languageId.toString(),
            levelId = levelId.toString()
    ))

    // Main call methods
    fun getWall(requestCallback: RequestCallback<WallDto>) = enqueue(httpService.getWall(), requestCallback)

    /**
     * Lessons, blocks and cards are all addressed by a hash string passed through unchanged.
     */
    fun getLesson(hash: String, requestCallback: RequestCallback<LessonGraphDto>) = enqueue(httpService.getLesson(hash = hash), requestCallback)

    fun getBlock(hash: String, requestCallback: RequestCallback<BlockConfigurationDto>) {
        enqueue(httpService.getBlock(hash = hash), requestCallback)
    }

    /**
     * The type argument is sent as the attempt parameter; the same holds for the other theory card
     * methods below.
     */
    fun getTheoryVocabularyCard(hash: String, type: Int, requestCallback: RequestCallback<TheoryVocabularyCardDto>) {
        enqueue(httpService.getTheoryVocabularyCard(hash = hash, attempt = type), requestCallback)
    }

    fun getTheoryGrammarCard(hash: String, type: Int, requestCallback: RequestCallback<TheoryGrammarCardDto>) {
        enqueue(httpService.getTheoryGrammarCard(hash = hash, attempt = type), requestCallback)
    }

    fun getTheoryPhoneticCard(hash: String, type: Int, requestCallback: RequestCallback<TheoryPhoneticCardDto>) {
        enqueue(httpService.getTheoryPhoneticCard(hash = hash, attempt = type), requestCallback)
    }

    fun getTheoryDialogCard(hash: String, type: Int, requestCallback: RequestCallback<TheoryDialogCardDto>) {
        enqueue(httpService.getTheoryDialogCard(hash = hash, attempt = type), requestCallback)
    }

    /**
     * Practice cards can arrive as different card types; the Gson deserializer registered in
     * buildHttpService resolves them.
     */
    fun getPracticeCard(hash: String, requestCallback: RequestCallback<PracticeCardDto>) {
        enqueue(httpService.getPracticeCard(hash = hash), requestCallback)
    }

    fun getHelpTheoryBlock(hash: String, requestCallback: RequestCallback<HelpTheoryBlockDto>) {
        enqueue(httpService.getHelpTheoryBlock(hash = hash), requestCallback)
    }

    /**
     * The answer string is sent as is, with no encoding step here.
     */
    fun submitPracticeCardAnswer(hash: String, answer: String, requestCallback: RequestCallback<LinguAnswerDto>) {
        enqueue(httpService.submitPracticeCardAnswer(hash = hash, answer = answer), requestCallback)
    }

    fun setTheoryBlockDone(hash: String, requestCallback: RequestCallback<BaseDto>) {
        enqueue(httpService.setTheoryBlockDone(hash = hash), requestCallback)
    }

    fun getPracticeWall(hash: String, requestCallback: RequestCallback<PracticeWallDto>) {
        enqueue(httpService.getPracticeWall(hash = hash), requestCallback)
    }

    /**
     * Uses the same hash-based addressing as getPracticeCard but a separate endpoint.
     */
    fun getNextPracticeCard(hash: String, requestCallback: RequestCallback<PracticeCardDto>) {
        enqueue(httpService.getNextPracticeCard(hash = hash), requestCallback)
    }

    fun setPracticeRoundDone(hash: String, requestCallback: RequestCallback<PracticeRoundDoneDto>) {
        enqueue(httpService.setPracticeRoundDone(hash = hash), requestCallback)
    }

    fun getCheckpointConfiguration(hash: String, requestCallback: RequestCallback<CheckpointConfigurationDto>) {
        enqueue(httpService.getCheckpointConfiguration(hash = hash), requestCallback)
    }

    /**
     * index is sent as questionIndex.
     */
    fun getCheckpointCard(hash: String, index: Int, requestCallback: RequestCallback<PracticeCardDto>) {
        enqueue(httpService.getCheckpointCard(hash = hash, questionIndex = index), requestCallback)
    }

    /**
     * All checkpoint answers travel as one preformatted string.
     */
    fun gradeCheckpoint(hash: String, checkpointAnswers: String, requestCallback: RequestCallback<CheckpointResultDto>) {
        enqueue(httpService.gradeCheckpoint(hash = hash, checkpointAnswers = checkpointAnswers), requestCallback)
    }

    /**
     * The reply has no data of its own, so success means only that the session checks in onSuccess
     * passed.
     */
    fun sendSuggestions(suggestions: String, requestCallback: RequestCallback<BaseDto>) {
        enqueue(httpService.sendSuggestions(suggestions = suggestions), requestCallback)
    }

    // Translator
    fun getTranslation(languageId: Int, text: String, requestCallback: RequestCallback<TranslationDto>) {
        // The language id is passed as an Int here, unlike the string ids in the synchronous
        // calls.
        enqueue(httpService.getTranslation(languageId = languageId, text = text), requestCallback)
    }

    companion object {
        /**
         * In seconds, matching the TimeUnit.SECONDS used in addAuthHeader.
         */
        private const val TIMEOUT = 60L

        /**
         * Read once when the companion is initialized, so GMT keeps that value for the life of the
         * process. Integer division truncates toward zero: an offset of UTC+5:30 is 19,800,000 ms,
         * which divided by 3,600,000 gives 5.
         */
        private val cal = GregorianCalendar()
        // Current offset from UTC in whole hours, daylight saving included
        val GMT = (cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET)) / (60 * 60 * 1000)
    }
}

/*
 * Declares the Retrofit service contract for the app's backend. Each method maps to one relative
 * endpoint and returns an unstarted Call, whose response body the configured converter turns into
 * the named DTO. Nothing is sent until a caller executes or enqueues the Call, and each Call can
 * be run only once. Authentication, onboarding, lesson, theory, checkpoint, practice, logging and
 * translation requests all go through this one interface.
 */
package com.pelrera.app.network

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

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiMethods {

    /**
     * The email, password and remember flag travel as query parameters of a GET. Retrofit
     * URL-encodes each value, so the caller does not escape symbols itself.
     */
    @GET("authentication/login/")
    fun signIn(@Query("email") email: String,
               @Query("passw") password: String,
               @Query("remember") remember: String): Call<UserDto>


    /**
     * Here the UI language goes in a request header, whereas resetPassword sends it as an integer
     * query parameter. The server decides which values of policy and source it accepts.
     */
    @GET("signup/classic-signup/")
    fun signUp(@Header("UILanguage") language: String,
               @Query("name") firstName: String,
               @Query("lastname") lastName: String,
               @Query("email") email: String,
               @Query("passw") password: String,
               @Query("policy") policy: String,
               @Query("source") source: String): Call<BaseDto>

    @GET("authentication/login-facebook/")
    fun signWithFacebook(@Query("token") token: String): Call<UserDto>

    @GET("authentication/login-google/")
    fun signWithGoogle(@Query("token") token: String, @Query("device") device: String): Call<UserDto>

    /**
     * The email fills a path segment rather than a query value, and Retrofit percent-encodes it by
     * default.
     */
    @GET("recovery/send-recovery-passw-email/{email}")
    fun resetPassword(@Path("email") email: String, @Query("UILanguage") language: Int): Call<BaseDto>

    @GET("authentication/get-autologin-token/")
    fun getWebAuth(): Call<WebAuthDto>

    @GET("wall/get-user-wall-5")
    fun getWall(): Call<WallDto>

    /**
     * The practice routes are all keyed by one hash string. getPracticeCard and
     * setPracticeRoundDone use unversioned paths, while the answer, next-card, checkpoint-card and
     * wall routes carry the 2.0 segment.
     */
    @GET("lingu/get-card/{hash}")
    fun getPracticeCard(@Path("hash") hash: String): Call<PracticeCardDto>

    /**
     * The answer is sent as a raw String body, so the caller builds the payload text. Its final
     * form on the wire depends on the converter registered for String.
     */
    @POST("lingu/answer/2.0/{hash}/")
    fun submitPracticeCardAnswer(@Path("hash") hash: String, @Body answer: String): Call<LinguAnswerDto>

    @GET("lingu/get-next-card/2.0/{hash}")
    fun getNextPracticeCard(@Path("hash") hash: String): Call<PracticeCardDto>

    /**
     * The index is written into the path as decimal text; for example, index 3 gives a URL ending
     * in /3.
     */
    @GET("lingu/get-card-from-lesson-checkpoint/2.0/{hash}/{index}")
    fun getCheckpointCard(@Path("hash") hash: String, @Path("index") index: Int): Call<PracticeCardDto>

    @GET("lingu/get-lingu-wall/2.0/{hash}")
    fun getPracticeWall(@Path("hash") hash: String): Call<PracticeWallDto>

    @GET("lingu/set-round-done/{hash}")
    fun setPracticeRoundDone(@Path("hash") hash: String): Call<PracticeRoundDoneDto>

    @GET("learn/get-languages-user-is-learning")
    fun getLanguagesUserIsLearning(): Call<LanguagesUserIsLearningDto>

    @GET("learn/get-available-languages/")
    fun getAvailableLanguages(): Call<AvailableLanguagesDto>

    /**
     * firstTime is an Int that is appended as a query value, for example firstTime=1.
     */
    @GET("learn/get-available-levels/{languageId}/")
    fun getLanguageLevels(@Path("languageId") languageId: String, @Query("firstTime") firstTime: Int): Call<LanguageLevelsDto>

    @GET("user-profile/change-learnlanguage/{languageId}")
    fun setLanguage(@Path("languageId") languageId: String): Call<BaseDto>

    @GET("learn/start-learning-language/")
    fun enableLanguage(@Query("levelId") levelId: String): Call<BaseDto>

    @GET("course/save-course-level/{languageId}/{levelId}")
    fun setLanguageLevel(@Path("languageId") languageId: String, @Path("levelId") levelId: String): Call<BaseDto>

    @GET("learn/lesson/get-lesson-map/{hash}")
    fun getLesson(@Path("hash") hash: String): Call<LessonGraphDto>

    @GET("learn/block/get-learn-block-configuration/{hash}")
    fun getBlock(@Path("hash") hash: String): Call<BlockConfigurationDto>

    /**
     * These four methods call the same theory-card endpoint and differ only in the DTO the
     * response is parsed into. The caller must pick the method whose DTO matches the type it
     * passes; otherwise the body is parsed into the wrong shape.
     */
    @GET("learn/theory-card/get-card/{hash}/{type}")
    fun getTheoryVocabularyCard(@Path("hash") hash: String, @Path("type") type: Int): Call<TheoryVocabularyCardDto>

    @GET("learn/theory-card/get-card/{hash}/{type}")
    fun getTheoryGrammarCard(@Path("hash") hash: String, @Path("type") type: Int): Call<TheoryGrammarCardDto>

    @GET("learn/theory-card/get-card/{hash}/{type}")
    fun getTheoryPhoneticCard(@Path("hash") hash: String, @Path("type") type: Int): Call<TheoryPhoneticCardDto>

    @GET("learn/theory-card/get-card/{hash}/{type}")
    fun getTheoryDialogCard(@Path("hash") hash: String, @Path("type") type: Int): Call<TheoryDialogCardDto>

    /**
     * Both checkpoint routes end in the fixed LessonCheckpoint segment, so only the hash varies.
     */
    @GET("learn/checkpoint/get-checkpoint/{hash}/LessonCheckpoint")
    fun getCheckpointConfiguration(@Path("hash") hash: String): Call<CheckpointConfigurationDto>

    /**
     * The checkpoint answers are posted as one String body that the caller has already serialized,
     * like the other POST bodies here.
     */
    @POST("learn/checkpoint/calculate-checkpoint-results/{hash}/LessonCheckpoint")
    fun gradeCheckpoint(@Path("hash") hash: String, @Body checkpointAnswers: String): Call<CheckpointResultDto>

    @GET("learn/block/insert-user-block-done/{hash}")
    fun setTheoryBlockDone(@Path("hash") hash: String): Call<BaseDto>

    @GET("learn/block/get-block/{hash}")
    fun getHelpTheoryBlock(@Path("hash") hash: String): Call<HelpTheoryBlockDto>

    @POST("log/save-log/android")
    fun sendSuggestions(@Body suggestions: String): Call<BaseDto>

    /**
     * The language id is an Int here, unlike the String ids used by the learn, course and
     * user-profile routes.
     */
    @POST("translate/get-translation/{languageId}")
    fun getTranslation(@Path("languageId") languageId: Int, @Body text: String): Call<TranslationDto>

    /**
     * Call<Void> makes Retrofit skip body conversion, so only the status of the response is
     * available.
     */
    @GET("authentication/logout")
    fun logout(): Call<Void>

    @GET("authentication/set-new-connection/")
    fun setNewConnection(@Query("source") source: String, @Query("token") token: String): Call<BaseDto>
}

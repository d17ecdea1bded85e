/*
 * Declares the app's backend endpoints as a Retrofit interface. Retrofit fills each @Path value
 * into the placeholder of the same name in the endpoint constant, appends @Query values to the URL
 * and sends @Body strings as the request body. Suspend methods return the parsed DTO directly and
 * throw on transport failure. Calls whose DTO extends BaseDto can be passed to
 * ResponseProcessor.run, which checks the returned code and session and stores the session.
 * NetworkProvider adds the common and session headers to every request.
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

interface ApiService {

    @GET(WS_WEB_AUTH)
    suspend fun getWebAuth(): WebAuthDto

    /**
     * The UILanguage header set here is kept by NetworkProvider's interceptor, so it replaces the
     * device locale for this request only.
     */
    @GET(WS_SIGN_UP)
    suspend fun signUp(@Header("UILanguage") language: String, @Query("name") firstName: String, @Query("lastname") lastName: String, @Query("email") email: String, @Query("passw") password: String, @Query("policy") policy: String, @Query("source") source: String): BaseDto

    /**
     * remember defaults to "1" when the caller leaves it out, so the default login asks for a
     * remembered session.
     */
    @GET(WS_SIGN_IN)
    suspend fun signIn(@Query("email") email: String, @Query("passw") password: String, @Query("remember") remember: String = "1"): UserDto

    @GET(WS_SIGN_WITH_FACEBOOK)
    suspend fun signWithFacebook(@Query("token") token: String): UserDto

    /**
     * device defaults to "android", so callers normally pass only the sign-in token.
     */
    @GET(WS_SIGN_WITH_GOOGLE)
    suspend fun signWithGoogle(@Query("token") token: String, @Query("device") device: String = "android"): UserDto

    @GET(WS_LOGOUT)
    suspend fun logout(): BaseDto

    /**
     * The only non-suspend method here: it returns an unexecuted Call, which the caller must run
     * with execute() or enqueue() before any request is sent.
     */
    @GET(WS_SET_NEW_CONNECTION)
    fun setNewConnection(@Query("source") source: String, @Query("token") token: String): Call<BaseDto>

    /**
     * The String body goes through the scalars converter, so the text is sent as is rather than as
     * a JSON-encoded string.
     */
    @POST(WS_POST_LOG)
    suspend fun sendSuggestions(@Body suggestions: String): BaseDto

    /**
     * The UI language travels here as an Int query value, not as the UILanguage header that signUp
     * uses.
     */
    @GET(WS_PASSWORD_RECOVERY)
    suspend fun resetPassword(@Path("email") email: String, @Query("UILanguage") language: Int): BaseDto

    @GET(WS_REMOVE_ACCOUNT)
    suspend fun removeAccount(@Path("password") password: String): BaseDto

    @GET(WS_GET_AVAILABLE_LANGUAGES)
    suspend fun getAvailableLanguages(): AvailableLanguagesDto

    @GET(WS_ENABLE_LANGUAGE)
    suspend fun enableLanguage(@Query("levelId") levelId: String): BaseDto

    @GET(WS_GET_WALL)
    suspend fun getWall(): WallDto

    @GET(WS_SET_LANGUAGE)
    suspend fun setLanguage(@Path("languageId") languageId: String): BaseDto

    @GET(WS_GET_LANGUAGES_USER_IS_LEARNING)
    suspend fun getLanguagesUserIsLearning(): LanguagesUserIsLearningDto

    @GET(WS_GET_LANGUAGE_LEVELS)
    suspend fun getLanguageLevels(@Path("languageId") languageLearningId: String, @Query("firstTime") firstTime: Int): LanguageLevelsDto

    @GET(WS_SET_LANGUAGE_LEVEL)
    suspend fun setLanguageLevel(@Path("languageId") language: String, @Path("levelId") levelId: String): BaseDto

    @GET(WS_GET_CHECKPOINT)
    suspend fun getCheckpointConfiguration(@Path("hash") checkpointHash: String): CheckpointConfigurationDto

    @GET(WS_GET_CHECKPOINT_CARD)
    suspend fun getCheckpointCard(@Path("hash") checkpointHash: String, @Path("index") cardNumber: Int): PracticeCardDto

    /**
     * Answers are sent as one raw string body, so the caller serialises them beforehand.
     */
    @POST(WS_POST_CHECKPOINT)
    suspend fun gradeCheckpoint(@Path("hash") checkpointHash: String, @Body checkpointAnswers: String): CheckpointResultDto

    @GET(WS_GET_LESSON)
    suspend fun getLesson(@Path("hash") lessonHash: String): LessonGraphDto

    @GET(WS_GET_BLOCK)
    suspend fun getBlock(@Path("hash") blockHash: String): BlockConfigurationDto

    @GET(WS_GET_PRACTICE_CARD)
    suspend fun getPracticeCard(@Path("hash") cardId: String): PracticeCardDto

    @POST(WS_POST_PRACTICE_ANSWER)
    suspend fun submitPracticeCardAnswer(@Path("hash") cardId: String, @Body body: String): LinguAnswerDto

    @GET(WS_SET_PRACTICE_ROUND_DONE)
    suspend fun setPracticeRoundDone(@Path("hash") blockHash: String): PracticeRoundDoneDto

    @GET(WS_GET_PRACTICE_WALL)
    suspend fun getPracticeWall(@Path("hash") blockHash: String): PracticeWallDto

    @GET(WS_GET_HELP_THEORY_BLOCK)
    suspend fun getHelpTheoryBlock(@Path("hash") blockHash: String): HelpTheoryBlockDto

    /**
     * All four theory-card methods hit the same endpoint and differ only in the DTO Gson parses
     * into, so the caller must pick the method that matches cardType.
     */
    @GET(WS_GET_THEORY_CARD)
    suspend fun getTheoryGrammarCard(@Path("hash") cardId: String, @Path("type") cardType: Int): TheoryGrammarCardDto

    @GET(WS_GET_THEORY_CARD)
    suspend fun getTheoryPhoneticCard(@Path("hash") cardId: String, @Path("type") cardType: Int): TheoryPhoneticCardDto

    @GET(WS_GET_THEORY_CARD)
    suspend fun getTheoryVocabularyCard(@Path("hash") cardId: String, @Path("type") cardType: Int): TheoryVocabularyCardDto

    @GET(WS_GET_THEORY_CARD)
    suspend fun getTheoryDialogCard(@Path("hash") cardId: String, @Path("type") cardType: Int): TheoryDialogCardDto

    @GET(WS_SET_THEORY_BLOCK_DONE)
    suspend fun setTheoryBlockDone(@Path("hash") blockHash: String): BaseDto

    @GET(WS_GET_NEXT_PRACTICE_CARD)
    suspend fun getNextPracticeCard(@Path("hash") blockHash: String): PracticeCardDto

    @POST(WS_POST_TRANSLATION)
    suspend fun getTranslation(@Path("languageId") languageId: Int, @Body text: String): TranslationDto
}

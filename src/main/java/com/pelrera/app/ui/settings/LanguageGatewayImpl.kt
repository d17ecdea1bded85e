/*
 * Fetches and updates the user's languages and levels through ApiService on the IO dispatcher, and
 * wraps every outcome in Either. Each request goes through responseProcessor.run. Any exception it
 * throws is caught, logged with Timber and returned as Either.Error, so callers never see a thrown
 * exception from these methods. The two update methods make two requests in order, and the level
 * request is sent only when the first reply reports isOk. A refused step gives Either.Value(false)
 * rather than an error.
 */
package com.pelrera.app.ui.settings

import com.pelrera.app.arch.Either
import com.pelrera.app.extensions.toInt
import com.pelrera.app.models.Language
import com.pelrera.app.models.UserCourseState
import com.pelrera.app.network.ApiService
import com.pelrera.app.network.ResponseProcessor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class LanguageGatewayImpl(
    val apiService: ApiService,
    private val responseProcessor: ResponseProcessor
) : LanguageGateway {

    /**
     * Asks for the available language ids, then sends one levels request per id, in sequence. For
     * example, three ids cost four requests. isFirstTime goes to the server converted with toInt.
     */
    override suspend fun getLanguagesInformation(isFirstTime: Boolean): Either<Exception, List<Language>> =
        withContext(Dispatchers.IO) {
            val languages = mutableListOf<Language>()

            // Partial results are dropped if any request throws, because the whole loop sits
            // inside one try.
            try {
                val languagesIds = responseProcessor.run { apiService.getAvailableLanguages() }
                languagesIds.languagesIds.forEach { languageId ->
                    val levelsId = mutableListOf<Int>()
                    val levelsName = mutableListOf<String>()
                    val levels = responseProcessor.run { apiService.getLanguageLevels(languageId.toString(), isFirstTime.toInt()) }
                    levels.levels.forEach {
                        levelsId.add(it.id)
                        levelsName.add(it.name)
                    }
                    languages.add(Language(languageId, levelsId, levelsName))
                }
                Either.Value(languages)
            } catch (e: Exception) {
                Timber.e(e, "getLanguagesInformation()")
                Either.Error(e)
            }
        }

    /**
     * Copies the server's list into a new mutable list. An empty server list yields Either.Value
     * of an empty list, not an error.
     */
    override suspend fun getLanguagesUserIsLearning(): Either<Exception, List<UserCourseState>> =
        withContext(Dispatchers.IO) {

            val languages = mutableListOf<UserCourseState>()

            try {
                val languagesUserIsLearning =
                    responseProcessor.run { apiService.getLanguagesUserIsLearning() }
                languages.addAll(languagesUserIsLearning.languagesUserIsLearning)
                Either.Value(languages)
            } catch (e: Exception) {
                Timber.e(e, "getLanguagesUserIsLearning()")
                Either.Error(e)
            }
        }

    /**
     * A false result can mean either request was refused. The caller cannot tell which.
     */
    override suspend fun changeLanguageLevel(
        languageId: Int,
        levelId: Int
    ): Either<Exception, Boolean> =
        withContext(Dispatchers.IO) {

            try {
                val responseLanguage =
                    responseProcessor.run { apiService.setLanguage(languageId.toString()) }
                // If setLanguage is refused, setLanguageLevel is skipped.
                if (!responseLanguage.isOk) {
                    Either.Value(false)
                } else {
                    val responseLevel = responseProcessor.run {
                        apiService.setLanguageLevel(
                            languageId.toString(),
                            levelId.toString()
                        )
                    }
                    Either.Value(responseLevel.isOk)
                }
            } catch (e: Exception) {
                Timber.e(e, "changeLanguageLevel()")
                Either.Error(e)
            }
        }

    /**
     * Has the same two-step shape as changeLanguageLevel, but starts with enableLanguage.
     */
    override suspend fun enableLanguageLevel(
        languageId: Int,
        levelId: Int
    ): Either<Exception, Boolean> =
        withContext(Dispatchers.IO) {

            try {
                val responseLanguage =
                    responseProcessor.run { apiService.enableLanguage(levelId.toString()) }
                // If the first reply is not isOk, no level request is made.
                if (!responseLanguage.isOk) {
                    Either.Value(false)
                } else {
                    val responseLevel = responseProcessor.run {
                        apiService.setLanguageLevel(
                            languageId.toString(),
                            levelId.toString()
                        )
                    }
                    Either.Value(responseLevel.isOk)
                }
            } catch (e: Exception) {
                Timber.e(e, "enableLanguageLevel()")
                Either.Error(e)
            }
        }
}

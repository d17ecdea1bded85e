/*
 * Declares suspending calls that fetch language and course data and change or enable a language
 * level, each returning a Throwable or a result in an Either.
 */
package com.pelrera.app.ui.settings

import com.pelrera.app.arch.Either
import com.pelrera.app.models.Language
import com.pelrera.app.models.UserCourseState

interface LanguageGateway {

    suspend fun getLanguagesInformation(isFirstTime: Boolean): Either<Throwable, List<Language>>

    suspend fun getLanguagesUserIsLearning(): Either<Throwable, List<UserCourseState>>

    suspend fun changeLanguageLevel(languageId: Int, levelId: Int): Either<Throwable, Boolean>

    suspend fun enableLanguageLevel(languageId: Int, levelId: Int): Either<Throwable, Boolean>
}

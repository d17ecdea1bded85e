/*
 * Result callback: onSuccess receives a mutable list of UserCourseState, otherwise onError.
 */
package com.pelrera.app.interfaces

import com.pelrera.app.models.UserCourseState

interface UserLanguagesListener {
    fun onSuccess(learningLanguages: MutableList<UserCourseState>)
    fun onError()
}

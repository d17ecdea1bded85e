/*
 * Response envelope whose data key lists the course states of a user.
 */
package com.pelrera.app.dto

import com.google.gson.annotations.SerializedName
import com.pelrera.app.models.UserCourseState

class LanguagesUserIsLearningDto(
    @SerializedName("data") val languagesUserIsLearning: List<UserCourseState> = emptyList()
) : BaseDto()

/*
 * Response envelope holding one LinguAnswer read from the data key.
 */
package com.pelrera.app.dto

import com.google.gson.annotations.SerializedName
import com.pelrera.app.models.LinguAnswer

class LinguAnswerDto(
    @SerializedName("data") val linguAnswer: LinguAnswer
) : BaseDto()

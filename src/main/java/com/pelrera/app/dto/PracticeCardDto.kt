/*
 * Response envelope holding one practice card under the data key.
 */
package com.pelrera.app.dto

import com.google.gson.annotations.SerializedName
import com.pelrera.app.models.PracticeCard

class PracticeCardDto(
    @SerializedName("data") val practiceCard: PracticeCard
) : BaseDto()

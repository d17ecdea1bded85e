/*
 * Response envelope holding the practice round done payload from the data key.
 */
package com.pelrera.app.dto

import com.google.gson.annotations.SerializedName
import com.pelrera.app.models.PracticeRoundDone

class PracticeRoundDoneDto(
    @SerializedName("data") val practiceRoundDone: PracticeRoundDone
) : BaseDto()

/*
 * Response envelope holding a dialog theory card under the data key.
 */
package com.pelrera.app.dto

import com.google.gson.annotations.SerializedName
import com.pelrera.app.models.TheoryDialogCard

class TheoryDialogCardDto(
    @SerializedName("data") val theoryCard: TheoryDialogCard
) : BaseDto()

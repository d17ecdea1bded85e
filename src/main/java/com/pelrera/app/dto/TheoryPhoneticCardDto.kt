/*
 * Response envelope holding a phonetic theory card under the data key.
 */
package com.pelrera.app.dto

import com.google.gson.annotations.SerializedName
import com.pelrera.app.models.TheoryPhoneticCard

class TheoryPhoneticCardDto(
    @SerializedName("data") val theoryCard: TheoryPhoneticCard
) : BaseDto()

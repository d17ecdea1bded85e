/*
 * Response envelope whose data key holds a list of language levels.
 */
package com.pelrera.app.dto

import com.google.gson.annotations.SerializedName
import com.pelrera.app.models.LanguageLevels

class LanguageLevelsDto(
    @SerializedName("data") val levels: List<LanguageLevels> = emptyList()
) : BaseDto()

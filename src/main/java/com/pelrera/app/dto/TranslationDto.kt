/*
 * Response envelope whose data key carries the translated text string.
 */
package com.pelrera.app.dto

import com.google.gson.annotations.SerializedName

class TranslationDto(
    @SerializedName("data") val text: String
) : BaseDto()

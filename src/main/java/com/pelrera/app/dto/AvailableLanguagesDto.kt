/*
 * Server response wrapping the list of language ids found under the data key.
 */
package com.pelrera.app.dto

import com.google.gson.annotations.SerializedName

class AvailableLanguagesDto(
    @SerializedName("data") val languagesIds: List<Int> = emptyList()
) : BaseDto()

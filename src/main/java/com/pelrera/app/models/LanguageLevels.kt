package com.pelrera.app.models

import com.google.gson.annotations.SerializedName

/**
 * One level of a language, as listed by the available levels call.
 */
data class LanguageLevels(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String
) : Base()

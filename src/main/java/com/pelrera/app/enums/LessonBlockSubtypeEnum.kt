/*
 * Block subtypes parsed from capitalized strings such as "Photo". The constant name, the JSON
 * string and value always match exactly.
 */
package com.pelrera.app.enums

import com.google.gson.annotations.SerializedName

enum class LessonBlockSubtypeEnum(val value: String) {
    @SerializedName("Basic") Basic("Basic"),
    @SerializedName("Photo") Photo("Photo"),
    @SerializedName("Video") Video("Video"),
    @SerializedName("Audio") Audio("Audio"),
    @SerializedName("Text") Text("Text");
}

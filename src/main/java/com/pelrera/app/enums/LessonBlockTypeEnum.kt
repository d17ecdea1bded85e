/*
 * Lesson block kinds that Gson parses from either the type name or its numeric code, so "Reading"
 * and "7" both give Reading. The codes skip 5, 6 and 8, so value drifts from ordinal after Dialog:
 * Reading has ordinal 4 but value 7.
 */
package com.pelrera.app.enums

import com.google.gson.annotations.SerializedName

enum class LessonBlockTypeEnum(val type: String, val value: Int) {
    @SerializedName(value = "Grammar", alternate = ["1"]) Grammar("Grammar", 1),
    @SerializedName(value = "Vocabulary", alternate = ["2"]) Vocabulary("Vocabulary", 2),
    @SerializedName(value = "Phonetics", alternate = ["3"]) Phonetics("Phonetics", 3),
    @SerializedName(value = "Dialog", alternate = ["4"]) Dialog("Dialog", 4),
    @SerializedName(value = "Reading", alternate = ["7"]) Reading("Reading", 7),
    @SerializedName(value = "Writing", alternate = ["9"]) Writing("Writing", 9),
    @SerializedName(value = "Practice", alternate = ["10"]) Practice("Practice", 10),
    @SerializedName(value = "Checkpoint", alternate = ["11"]) Checkpoint("Checkpoint", 11);
}

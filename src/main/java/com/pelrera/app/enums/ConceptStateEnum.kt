/*
 * Five learning states that Gson parses from a name or a digit, so "medium" and "2" both give
 * Medium. percent rises by 25 per step, so Medium is 50 and Completed is 100.
 */
package com.pelrera.app.enums

import com.google.gson.annotations.SerializedName

enum class ConceptStateEnum(val type: String, val value: Int, val percent: Int) {
    @SerializedName(value = "firstTime", alternate = ["0"]) FirstTime("firstTime", 0, 0),
    @SerializedName(value = "low", alternate = ["1"]) Low("low", 1, 25),
    @SerializedName(value = "medium", alternate = ["2"]) Medium("medium", 2, 50),
    @SerializedName(value = "high", alternate = ["3"]) High("high", 3, 75),
    @SerializedName(value = "completed", alternate = ["4"]) Completed("completed", 4, 100);
}

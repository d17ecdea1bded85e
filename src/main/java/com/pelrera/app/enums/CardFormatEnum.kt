/*
 * Nine card formats, each of which Gson accepts as the name "formatN" or as the bare digit "N", so
 * both "3" and "format3" parse to FORMAT3. When writing, Gson emits the primary name, such as
 * "format3". The format field repeats that name and value holds N as an Int.
 */
package com.pelrera.app.enums

import com.google.gson.annotations.SerializedName

enum class CardFormatEnum(val format: String, val value: Int) {
    @SerializedName(value = "format1", alternate = ["1"]) FORMAT1("format1", 1),
    @SerializedName(value = "format2", alternate = ["2"]) FORMAT2("format2", 2),
    @SerializedName(value = "format3", alternate = ["3"]) FORMAT3("format3", 3),
    @SerializedName(value = "format4", alternate = ["4"]) FORMAT4("format4", 4),
    @SerializedName(value = "format5", alternate = ["5"]) FORMAT5("format5", 5),
    @SerializedName(value = "format6", alternate = ["6"]) FORMAT6("format6", 6),
    @SerializedName(value = "format7", alternate = ["7"]) FORMAT7("format7", 7),
    @SerializedName(value = "format8", alternate = ["8"]) FORMAT8("format8", 8),
    @SerializedName(value = "format9", alternate = ["9"]) FORMAT9("format9", 9);
}

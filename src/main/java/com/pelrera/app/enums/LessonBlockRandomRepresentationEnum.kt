/*
 * Twelve numbered representations, each read by Gson from its digit string, "1" through "12", with
 * value holding the same number as an Int. Each constant's value is its ordinal plus one, so
 * REPRESENTATION_5 has ordinal 4.
 */
package com.pelrera.app.enums

import com.google.gson.annotations.SerializedName

enum class LessonBlockRandomRepresentationEnum(val value: Int) {
    @SerializedName("1") REPRESENTATION_1(1),
    @SerializedName("2") REPRESENTATION_2(2),
    @SerializedName("3") REPRESENTATION_3(3),
    @SerializedName("4") REPRESENTATION_4(4),
    @SerializedName("5") REPRESENTATION_5(5),
    @SerializedName("6") REPRESENTATION_6(6),
    @SerializedName("7")  REPRESENTATION_7(7),
    @SerializedName("8")  REPRESENTATION_8(8),
    @SerializedName("9")  REPRESENTATION_9(9),
    @SerializedName("10")  REPRESENTATION_10(10),
    @SerializedName("11")  REPRESENTATION_11(11),
    @SerializedName("12") REPRESENTATION_12(12);
}

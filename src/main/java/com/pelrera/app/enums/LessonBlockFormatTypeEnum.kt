/*
 * Gson maps the strings "1" through "4" to FORMAT_TYPE_1 through FORMAT_TYPE_4, and value keeps
 * the number.
 */
package com.pelrera.app.enums

import com.google.gson.annotations.SerializedName

enum class LessonBlockFormatTypeEnum(val value: Int) {
    @SerializedName("1")  FORMAT_TYPE_1(1),
    @SerializedName("2")  FORMAT_TYPE_2(2),
    @SerializedName("3")  FORMAT_TYPE_3(3),
    @SerializedName("4") FORMAT_TYPE_4(4);
}

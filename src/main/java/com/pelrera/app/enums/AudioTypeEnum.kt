/*
 * Gson maps the JSON strings "0" and "1" to Normal and Slow.
 */
package com.pelrera.app.enums

import com.google.gson.annotations.SerializedName

enum class AudioTypeEnum(val value: Int) {
    @SerializedName("0") Normal(0),
    @SerializedName("1") Slow(1);
}

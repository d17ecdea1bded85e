/*
 * Gson reads "theory" and "practice" into these constants, and value keeps that string.
 */
package com.pelrera.app.enums

import com.google.gson.annotations.SerializedName

enum class BlockCardTypeEnum(val value: String) {
    @SerializedName("theory") Theory("theory"),
    @SerializedName("practice") Practice("practice");
}

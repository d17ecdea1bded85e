/*
 * Node states that Gson reads from lowercase strings. OnlyPremium maps to "onlypremium" with no
 * separator, and value repeats each JSON string.
 */
package com.pelrera.app.enums

import com.google.gson.annotations.SerializedName

enum class GraphNodeStateEnum(val value: String) {
    @SerializedName("locked") Locked("locked"),
    @SerializedName("unlocked") Unlocked("unlocked"),
    @SerializedName("current") Current("current"),
    @SerializedName("done") Done("done"),
    @SerializedName("wait") Wait("wait"),
    @SerializedName("onlypremium") OnlyPremium("onlypremium");
}

/*
 * Holds one theory card paragraph and the Int id of its audio, which comes from the "audio" JSON
 * key, and passes it between Android components as a Parcelable.
 */
package com.pelrera.app.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TheoryCardContent(
        @SerializedName("paragraph")
        val paragraph: String,

        @SerializedName("audio")
        val audioId: Int): Base(), Parcelable {
    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Flatten this object in to a Parcel.
     */
    open override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(paragraph)
        writeInt(audioId)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TheoryCardContent> = object : Parcelable.Creator<TheoryCardContent> {
            override fun createFromParcel(parcel: Parcel): TheoryCardContent {
                return with(parcel) {
                    // Reads the string and then the int, matching the order in which writeToParcel
                    // writes them; changing the order on only one side would misread the parcel.
                    TheoryCardContent(
                            readString(),
                            readInt()
                    )
                }
            }

            override fun newArray(size: Int): Array<TheoryCardContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Carries a card block's feedback flag and text. The fields are filled from JSON through Gson
 * names and passed as a Parcelable. writeToParcel writes the hash, the flag and the text in that
 * order, and createFromParcel must read them in the same order.
 */
package com.pelrera.app.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Feedback(

    @SerializedName("idBlockCard")
    val blockCardHash: String,

    @SerializedName("hasFeedback")
    private val _hasFeedback: Boolean,

    @SerializedName("feedbackText")
    val feedbackText: String

) : Base(), Parcelable
{
    // Read-only public view of the serialized private flag.
    val hasFeedback: Boolean
        get() = _hasFeedback

    companion object CREATOR : Parcelable.Creator<Feedback> {

        // Factory
        override fun createFromParcel(parcel: Parcel): Feedback {
            return Feedback(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Feedback?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(blockCardHash)
            // The flag travels as an int: true is written as 1, and any nonzero value reads back
            // as true.
            writeInt(if (_hasFeedback)1 else 0)
            writeString(feedbackText)
        }
    }
}

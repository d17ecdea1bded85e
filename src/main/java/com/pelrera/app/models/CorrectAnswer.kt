/*
 * Holds one answer's index and text. The fields are filled from JSON through the Gson serialized
 * names and sent as a Parcelable. writeToParcel writes the int and then the string, and
 * createFromParcel reads them in that same order, so both must change together.
 */
package com.pelrera.app.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CorrectAnswer(

    @SerializedName("indexValue")
    val indexValue: Int,

    @SerializedName("textValue")
    val textValue: String

) : Base(), Parcelable
{
    companion object CREATOR : Parcelable.Creator<CorrectAnswer> {

        /*
        * Factory
        * */
        override fun createFromParcel(parcel: Parcel): CorrectAnswer {
            return CorrectAnswer(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CorrectAnswer?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(indexValue)
        dest.writeString(textValue)
    }
}

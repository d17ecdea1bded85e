/*
 * Holds two counts, ok and ko, and two percentages mapped from JSON keys of the same names. It
 * writes them to a Parcel as two ints then two floats and reads them back in that order.
 */
package com.pelrera.app.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The percentages are stored as received; nothing here derives them from ok and ko.
 */
class BlockResults(
    @SerializedName("ok") val ok: Int,
    @SerializedName("ko") val ko: Int,
    @SerializedName("percentOk") val percentOk: Float,
    @SerializedName("percentKo") val percentKo: Float
) : Base(), Parcelable {

    /**
     * Swapping either pair would go unnoticed, since both values in a pair share a type and would
     * simply trade places.
     */
    companion object CREATOR : Parcelable.Creator<BlockResults> {
        override fun createFromParcel(parcel: Parcel) = BlockResults(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readFloat(),
            parcel.readFloat()
        )

        override fun newArray(size: Int) = arrayOfNulls<BlockResults>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ok)
        parcel.writeInt(ko)
        parcel.writeFloat(percentOk)
        parcel.writeFloat(percentKo)
    }
}

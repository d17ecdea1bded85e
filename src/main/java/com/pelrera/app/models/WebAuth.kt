/*
 * Holds an auth string with its email and date, and moves them through Parcels as three strings in
 * a fixed order.
 */
package com.pelrera.app.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WebAuth(
    @SerializedName("auth") val auth: String,
    @SerializedName("email") val email: String,
    @SerializedName("date") val date: String
) : Base(), Parcelable {

    companion object CREATOR : Parcelable.Creator<WebAuth> {
        override fun createFromParcel(parcel: Parcel): WebAuth {
            // Values are read into locals first so that the Parcel order of auth, email and date
            // is explicit, and !! throws if any of them was written as null.
            val auth = parcel.readString()!!
            val email = parcel.readString()!!
            val date = parcel.readString()!!
            return WebAuth(
                auth = auth,
                email = email,
                date = date
            )
        }

        override fun newArray(size: Int): Array<WebAuth?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * This order must match createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(auth)
        dest.writeString(email)
        dest.writeString(date)
    }
}

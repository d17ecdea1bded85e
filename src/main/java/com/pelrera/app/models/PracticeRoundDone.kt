/*
 * Carries a single finished-practice flag from JSON and through parcels. The flag is stored as one
 * int, and any non-zero value reads back as true.
 */
package com.pelrera.app.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PracticeRoundDone(

    @SerializedName("finishedPractice")
    private val _finishedPractice: Boolean

) : Base(), Parcelable {

    /**
     * The backing field is private, and this getter exposes it read-only.
     */
    val isFinishedPractice get(): Boolean = _finishedPractice

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (_finishedPractice) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PracticeRoundDone> {
        /**
         * This reads back the single int that writeToParcel wrote.
         */
        override fun createFromParcel(parcel: Parcel): PracticeRoundDone = PracticeRoundDone(parcel.readInt() != 0)

        override fun newArray(size: Int): Array<PracticeRoundDone?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PracticeRoundDone> = Creator()
    }
}

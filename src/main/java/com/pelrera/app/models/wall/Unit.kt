/*
 * A unit groups lessons under a lock flag that Gson fills from the key locked and that is read
 * only through isLocked.
 */
package com.pelrera.app.models.wall

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.pelrera.app.models.Base

/**
 * Within this package the name Unit refers to this class, not kotlin.Unit.
 */
data class Unit(
    @SerializedName(value = "locked")
    private val _locked: Boolean,
    @SerializedName(value = "lessons")
    val lessons: ArrayList<Lesson> = ArrayList()
) : Base(), Parcelable {
    /**
     * Reads the flag as a nonzero int, then a lesson count, then that many lessons; a unit with
     * two lessons is parcelled as 1 or 0, then 2, then both lessons in list order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        ArrayList<Lesson>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(Lesson.CREATOR.createFromParcel(parcel))
            }
        }
    )

    fun isLocked(): Boolean {
        return _locked
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (_locked) 1 else 0)
        parcel.writeInt(lessons.size)
        lessons.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Unit> {
        override fun createFromParcel(parcel: Parcel): Unit {
            return Unit(parcel)
        }

        override fun newArray(size: Int): Array<Unit?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Parcelable snapshot of wall screen state: a state value plus a hash string and an integer score.
 * Writing and reading share one fixed field order: state name, hash, score.
 */
package com.pelrera.app.ui.wall

import android.os.Parcel
import android.os.Parcelable

class WallState(val state: StateEnum, val hash: String = "", val score: Int = 0) : Parcelable {

    enum class StateEnum {
        Start,
        Pause,
        Recreate,
        AppSettings,
        LanguageSettings,
        Lesson,
        Diploma
    }

    companion object CREATOR : Parcelable.Creator<WallState> {
        override fun createFromParcel(parcel: Parcel): WallState {
            // Reads must mirror writeToParcel's order; an unknown state name makes valueOf throw,
            // and a null string fails the non-null assertion.
            return WallState(
                StateEnum.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<WallState?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(state.name)
        parcel.writeString(hash)
        parcel.writeInt(score)
    }
}

/*
 * Parcelable snapshot of a lesson state: a StateEnum, a hash, an animation flag and a score.
 * writeToParcel and Creator.createFromParcel must keep the same field order: state name, hash,
 * flag, score.
 */
package com.pelrera.app.ui.lesson

import android.os.Parcel
import android.os.Parcelable

class LessonState(val state: StateEnum, val hash: String = "", var playAnimation: Boolean = false, var score:Int = 0) :
    Parcelable {

    enum class StateEnum { Wall, Pause, Recreate, Block, Practice, Checkpoint}

        override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(state.name)
        parcel.writeString(hash)
        // Parcel has no boolean here, so the flag is stored as 1 or 0, and the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (playAnimation) 1 else 0)
        parcel.writeInt(score)
    }

        override fun describeContents(): Int {
        return 0
    }

        class Creator : Parcelable.Creator<LessonState> {
            override fun createFromParcel(parcel: Parcel): LessonState {
                // Reads fields in write order; a null string fails at !!, and an unknown state
                // name makes valueOf throw IllegalArgumentException.
                return LessonState(
                        StateEnum.valueOf(parcel.readString()!!),
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readInt())
            }

            override fun newArray(size: Int): Array<LessonState?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LessonState> = Creator()
        }

}

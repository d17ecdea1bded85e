/*
 * Holds one practice wall's progress as parsed from JSON through the @SerializedName keys, and
 * passes it between Android components as a Parcelable. writeToParcel writes the scalar fields,
 * then the state's enum name, then the concept list. CREATOR reads the same values back in the
 * same order, so the two sides must change together.
 */
package com.pelrera.app.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.pelrera.app.enums.GraphNodeStateEnum

data class PracticeWall(

        @SerializedName("completedPercentage")
        val completedPercentage: Int,

        @SerializedName("pendingConcepts")
        val pendingConcepts: Int,

        @SerializedName("locked")
        private val _locked: Boolean,

        @SerializedName("lessonNumber")
        val lessonNumber: Int,

        @SerializedName("conceptsInRound")
        val conceptsInRound: Int,

        @SerializedName("state")
        val state: GraphNodeStateEnum,

        @SerializedName("concepts")
        val concepts: List<Concept> = listOf()): Base(), Parcelable {

    /**
     * Read-only view of the private _locked flag, which lets the backing property keep the JSON
     * key "locked".
     */
    val isLocked: Boolean
        get() = _locked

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
        writeInt(completedPercentage)
        writeInt(pendingConcepts)
        // True is written as 1 and false as 0; the reader treats any nonzero int as true.
        writeInt((if (_locked) 1 else 0))
        writeInt(lessonNumber)
        writeInt(conceptsInRound)
        // Stored by constant name and rebuilt with valueOf, so the written name must match an
        // existing GraphNodeStateEnum constant.
        writeString(state.name)
        // The count goes before the items so the reader knows how many Concept records follow; for
        // example, 3 is followed by three Concepts, and MutableList reads exactly three.
        writeInt(concepts.size)
        concepts.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PracticeWall> = object : Parcelable.Creator<PracticeWall> {
            override fun createFromParcel(parcel: Parcel): PracticeWall {
                return with(parcel) {
                    PracticeWall(
                            readInt(),
                            readInt(),
                            readInt() != 0,
                            readInt(),
                            readInt(),
                            GraphNodeStateEnum.valueOf(parcel.readString()),
                            MutableList(readInt(), { Concept.CREATOR.createFromParcel(parcel) })
                    )
                }
            }

            override fun newArray(size: Int): Array<PracticeWall?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Models one lesson on the wall, filled by Gson from the keys hash, score, number and state, and
 * passed between Android components as a Parcelable. Its state moves between GraphNodeStateEnum
 * values through unlock, which sets Current, and update, which stores a score and sets Done.
 * Neither method checks the previous state.
 */
package com.pelrera.app.models.wall

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.pelrera.app.enums.GraphNodeStateEnum
import com.pelrera.app.models.Base

data class Lesson(
    @SerializedName(value = "hash")
    val hash: String,
    @SerializedName(value = "score")
    var score: Int,
    @SerializedName(value = "number")
    val number: Int,
    @SerializedName(value = "state")
    var state: GraphNodeStateEnum
) : Base(), Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them; state comes back from its enum
     * name, so valueOf throws if that name matches no constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        GraphNodeStateEnum.valueOf(parcel.readString()!!)
    )

    fun update(score: Int) {
        this.score = score
        this.state = GraphNodeStateEnum.Done
    }

    fun unlock() {
        this.state = GraphNodeStateEnum.Current
    }

    fun isLocked(): Boolean {
        return this.state == GraphNodeStateEnum.Locked
    }

    fun isCurrent(): Boolean {
        return this.state == GraphNodeStateEnum.Current
    }

    fun isDone(): Boolean {
        return this.state == GraphNodeStateEnum.Done
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hash)
        parcel.writeInt(score)
        parcel.writeInt(number)
        parcel.writeString(state.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Lesson> {
        override fun createFromParcel(parcel: Parcel): Lesson {
            return Lesson(parcel)
        }

        override fun newArray(size: Int): Array<Lesson?> {
            return arrayOfNulls(size)
        }
    }
}

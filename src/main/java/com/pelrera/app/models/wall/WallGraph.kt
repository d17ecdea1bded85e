/*
 * Holds the whole wall for one level: its units, the current lesson with its unit and lesson
 * numbers, the level, two completion flags and an optional next level id, all filled by Gson from
 * the serialized names. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them, with the unit count first and nextLevelId last. A field added to one side must be
 * added to the other at the same place.
 */
package com.pelrera.app.models.wall

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.pelrera.app.models.Base

data class WallGraph(
    @SerializedName("units")
    val units: List<Unit> = listOf(),

    @SerializedName("currentLesson")
    val currentLesson: CurrentLesson,

    @SerializedName("currUnitNumber")
    val currentUnitNumber: Int,

    @SerializedName("currLessonNumber")
    val currentLessonNumber: Int,

    @SerializedName("level")
    val level: Level,

    /*
    Get boolean to detect if user complete all levels
     */
    @SerializedName("allLevelCompleted")
    private val _isAllCompleted: Boolean,

    /*
    Get boolean to detect if exist other level
     */
    @SerializedName("existOtherLevel")
    private val _existOtherLevel: Boolean,

    /*
    Get the next level id
     */
    @SerializedName("nextLevelId")
    val nextLevelId: String?
) : Base(), Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<Unit>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(Unit.createFromParcel(parcel))
            }
        },
        CurrentLesson.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt(),
        Level.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()
    )

    fun isAllCompleted(): Boolean {
        return this._isAllCompleted
    }

    fun isExistOtherLevel(): Boolean {
        return this._existOtherLevel
    }

    /**
     * Returns new Unit objects with new lesson lists, so adding or removing lessons does not
     * change units. The lists still hold the same Lesson instances, so calling update or unlock on
     * them also changes this graph.
     */
    fun getClonedUnits(): ArrayList<Unit> {
        return ArrayList(units.map { unit: Unit ->
            unit.copy(
                _locked = unit.isLocked(),
                lessons = ArrayList(unit.lessons.toMutableList())
            )
        })
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(units.size)
        units.forEach { it.writeToParcel(parcel, flags) }
        currentLesson.writeToParcel(parcel, flags)
        parcel.writeInt(currentUnitNumber)
        parcel.writeInt(currentLessonNumber)
        level.writeToParcel(parcel, flags)
        parcel.writeInt(if (_isAllCompleted) 1 else 0)
        parcel.writeInt(if (_existOtherLevel) 1 else 0)
        // writeString accepts null here and readString returns it as null, which the nullable
        // nextLevelId needs.
        parcel.writeString(nextLevelId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WallGraph> {
        override fun createFromParcel(parcel: Parcel): WallGraph {
            return WallGraph(parcel)
        }

        override fun newArray(size: Int): Array<WallGraph?> {
            return arrayOfNulls(size)
        }
    }
}

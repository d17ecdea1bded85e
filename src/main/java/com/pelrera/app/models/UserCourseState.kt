/*
 * Pairs a user and a language with two Level values and passes them through Parcels, nesting each
 * Level's own encoding inline.
 */
package com.pelrera.app.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.pelrera.app.models.wall.Level

data class UserCourseState(
    @SerializedName("id_user") val idUser: Int,
    @SerializedName("id_language") val idLanguage: Int,
    @SerializedName("realLevel") val realLevel: Level,
    @SerializedName("linguLevel") val linguLevel: Level
) : Base(), Parcelable {

    companion object CREATOR : Parcelable.Creator<UserCourseState> {
        override fun createFromParcel(parcel: Parcel): UserCourseState {
            // Each Level is read straight from the same Parcel with no null marker or type tag, so
            // realLevel must come before linguLevel, exactly as writeToParcel wrote them.
            return UserCourseState(
                idUser = parcel.readInt(),
                idLanguage = parcel.readInt(),
                realLevel = Level.CREATOR.createFromParcel(parcel),
                linguLevel = Level.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UserCourseState?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * Delegates to Level.writeToParcel and passes along the same flags.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(idUser)
        dest.writeInt(idLanguage)
        realLevel.writeToParcel(dest, flags)
        linguLevel.writeToParcel(dest, flags)
    }
}

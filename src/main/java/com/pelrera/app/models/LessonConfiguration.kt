package com.pelrera.app.models

import android.os.Parcel
import android.os.Parcelable

/**
 * The lesson configuration sent with a practice card. The backend sends null and the app reads
 * none of its content, so it carries no fields.
 */
class LessonConfiguration() : Base(), Parcelable {

    @Suppress("UNUSED_PARAMETER")
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LessonConfiguration> {
        override fun createFromParcel(parcel: Parcel): LessonConfiguration {
            return LessonConfiguration(parcel)
        }

        override fun newArray(size: Int): Array<LessonConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * A language with its level ids and level names, passed between components as a Parcelable. The
 * parcel holds languageId, then the id list, then the name list. The Parcel constructor reads them
 * back in that order into new mutable lists, keeping the two lists aligned.
 */
package com.pelrera.app.models

import android.os.Parcel
import android.os.Parcelable

/**
 * A language with its levels. levelIds and levelNames are index-aligned, one entry of each per
 * level.
 */
data class Language(
    val languageId: Int,
    val levelIds: MutableList<Int>,
    val levelNames: MutableList<String>
) : Base(), Parcelable {

    /**
     * readList fills the empty list with the boxed Integers that writeList stored, and
     * readStringList does the same for the names.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        mutableListOf<Int>().apply { parcel.readList(this, Int::class.java.classLoader) },
        mutableListOf<String>().apply { parcel.readStringList(this) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(languageId)
        parcel.writeList(levelIds)
        parcel.writeStringList(levelNames)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Language> {
        override fun createFromParcel(parcel: Parcel): Language {
            return Language(parcel)
        }

        override fun newArray(size: Int): Array<Language?> {
            return arrayOfNulls(size)
        }
    }
}

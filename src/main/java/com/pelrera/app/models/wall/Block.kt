/*
 * Holds one lesson block, filled by Gson from the JSON keys named in the annotations, and lets it
 * be passed between Android components as a Parcelable. writeToParcel writes the fields in
 * declaration order, and Creator.createFromParcel reads them back in exactly that order. Any field
 * added or moved must change in both places. The enum travels as its name, the booleans as 1 or 0
 * ints, and the card titles as a string list.
 */
package com.pelrera.app.models.wall

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.pelrera.app.enums.LessonBlockTypeEnum
import com.pelrera.app.models.Base

data class Block(
    @SerializedName("id") val id: Int,
    @SerializedName("hash") val hash: String,
    @SerializedName("idLesson") val idLesson: Int,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("tags") val tags: String?,
    @SerializedName("idLanguage") val idLanguage: Int,
    @SerializedName("order") val order: Int,
    @SerializedName("idImage") val idImage: Int,
    @SerializedName("blockType") val blockType: LessonBlockTypeEnum,
    @SerializedName("cardTitles") val cardTitles: List<String> = emptyList(),
    @SerializedName("enabled") val enabled: Boolean,

    @SerializedName("userBlockDone") val userBlockDone: Boolean,
) : Base(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(hash)
        parcel.writeInt(idLesson)
        parcel.writeString(name)
        parcel.writeString(description)
        // tags is the only nullable string. writeString accepts null and readString returns it, so
        // it is the only string read back without !!.
        parcel.writeString(tags)
        parcel.writeInt(idLanguage)
        parcel.writeInt(order)
        parcel.writeInt(idImage)
        // valueOf on the reading side throws IllegalArgumentException if this name is not a
        // constant of LessonBlockTypeEnum.
        parcel.writeString(blockType.name)
        parcel.writeStringList(cardTitles)
        // Booleans are stored as ints. Reading treats any non-zero value as true.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(if (userBlockDone) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Block> {
        /**
         * Each read must match the type and position of a write above. The !! holds because the
         * non-null properties were written as non-null strings.
         */
        override fun createFromParcel(parcel: Parcel): Block = Block(
            id = parcel.readInt(),
            hash = parcel.readString()!!,
            idLesson = parcel.readInt(),
            name = parcel.readString()!!,
            description = parcel.readString()!!,
            tags = parcel.readString(),
            idLanguage = parcel.readInt(),
            order = parcel.readInt(),
            idImage = parcel.readInt(),
            blockType = LessonBlockTypeEnum.valueOf(parcel.readString()!!),
            cardTitles = parcel.createStringArrayList()!!,
            enabled = parcel.readInt() != 0,
            userBlockDone = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<Block?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Block> = Creator()
    }
}

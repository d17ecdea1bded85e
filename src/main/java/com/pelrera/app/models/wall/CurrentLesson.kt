/*
 * Holds the current lesson with its image and ordered blocks, read from JSON by Gson and passed
 * between components as a Parcelable. The nested Image and each Block are written inline through
 * their own writeToParcel and read back through their CREATORs at the same position. Their field
 * order is therefore part of this parcel's layout too. The enabled flag is stored in a private
 * property and exposed read-only through isEnabled.
 */
package com.pelrera.app.models.wall

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.pelrera.app.models.Base
import com.pelrera.app.models.Image

data class CurrentLesson(
    @SerializedName("id") val id: Int,
    @SerializedName("hash") val hash: String,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("idImage") val idImage: Int,
    @SerializedName("image") val image: Image,
    @SerializedName("idLanguage") val idLanguage: Int,
    @SerializedName("enabled") private val _enabled: Boolean,
    @SerializedName("order") val order: Int,
    @SerializedName("idUnit") val idUnit: Int,
    @SerializedName("blocks") val blocks: List<Block> = emptyList(),
    @SerializedName("AllBlocksDoneAndCheckpoint") val allBlocksAndCheckpointDone: Boolean
) : Base(), Parcelable {

    val isEnabled: Boolean
        get() = _enabled

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(hash)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeInt(idImage)
        // Written with no null marker, so image must be non-null here and is always read back as
        // an Image.
        image.writeToParcel(parcel, flags)
        parcel.writeInt(idLanguage)
        parcel.writeInt(if (_enabled) 1 else 0)
        parcel.writeInt(order)
        parcel.writeInt(idUnit)
        // Length prefix for the block list. For three blocks this writes 3 followed by three Block
        // payloads, and an empty list writes only 0.
        parcel.writeInt(blocks.size)
        blocks.forEach { it.writeToParcel(parcel, flags) }
        // Written after all blocks, so the reader must take it only after the block loop has run.
        parcel.writeInt(if (allBlocksAndCheckpointDone) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<CurrentLesson> {
        /**
         * Reads in the same order that writeToParcel wrote.
         */
        override fun createFromParcel(parcel: Parcel): CurrentLesson = CurrentLesson(
            id = parcel.readInt(),
            hash = parcel.readString()!!,
            name = parcel.readString()!!,
            description = parcel.readString()!!,
            idImage = parcel.readInt(),
            image = Image.CREATOR.createFromParcel(parcel),
            idLanguage = parcel.readInt(),
            _enabled = parcel.readInt() != 0,
            order = parcel.readInt(),
            idUnit = parcel.readInt(),
            blocks = ArrayList<Block>().apply {
                // Reads the count written above, then rebuilds that many blocks. Each
                // createFromParcel consumes exactly one block's fields; a count of 0 yields an
                // empty list.
                repeat(parcel.readInt()) { add(Block.CREATOR.createFromParcel(parcel)) }
            },
            allBlocksAndCheckpointDone = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<CurrentLesson?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrentLesson> = Creator()
    }
}

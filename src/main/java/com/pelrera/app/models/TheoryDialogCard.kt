/*
 * A theory dialog card that Gson fills from JSON by the serialized names and that Android passes
 * between components as a Parcelable. Audio lookups build on each other: getAudioById searches the
 * playlist, and isAudioAvailable wraps it with a positive-id check. isAudioPlaylistAvailable looks
 * at the content entries instead. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in exactly the same order, because a parcel carries no field names.
 */
package com.pelrera.app.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.pelrera.app.enums.LessonBlockTypeEnum

data class TheoryDialogCard(
    @SerializedName("id") val id: Int,
    @SerializedName("hash") val hash: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("image") val image: Image,
    @SerializedName("idLanguage") val idLanguage: Int,
    @SerializedName("idLevel") val idLevel: Int,
    @SerializedName("theoryCardType") val type: LessonBlockTypeEnum,
    @SerializedName("theoryCardSubtype") val subtype: Int,
    @SerializedName("cardContent") val cardContent: List<TheoryCardContent> = emptyList(),
    @SerializedName("explanation") val explanation: String,
    @SerializedName("playlist") val playlist: List<Audio> = emptyList(),
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("blockContent") val blockContent: Boolean
) : Base(), Parcelable {

    /**
     * Returns true only for a positive id that matches a playlist entry. For example, an audioId
     * of 0 returns false without searching.
     */
    fun isAudioAvailable(audioId: Int): Boolean {
        return audioId > 0 && getAudioById(audioId) != null
    }

    fun isAudioPlaylistAvailable(): Boolean {
        // Checks only the content entries' audio ids, not whether the playlist holds those audios.
        return cardContent.any { it.audioId > 0 }
    }

    fun getAudioById(audioId: Int): Audio? {
        return if (audioId > 0) {
            // find returns the first match, so if ids repeat, the earliest entry wins; with no
            // match the result is null.
            this.playlist.find { it.id == audioId }
        } else {
            null
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(hash)
        parcel.writeString(title)
        parcel.writeString(description)
        // Image writes its fields inline here, so Image.CREATOR has to read them at this same
        // position.
        image.writeToParcel(parcel, flags)
        parcel.writeInt(idLanguage)
        parcel.writeInt(idLevel)
        // The enum is stored by name, and valueOf on read throws IllegalArgumentException for a
        // name that is not a constant.
        parcel.writeString(type.name)
        parcel.writeInt(subtype)
        // The size goes first so the reader's List(n) knows how many entries follow; a size of 3
        // is followed by three entries.
        parcel.writeInt(cardContent.size)
        cardContent.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(explanation)
        parcel.writeInt(playlist.size)
        playlist.forEach { it.writeToParcel(parcel, flags) }
        // Booleans are written as 1 or 0 and read back as != 0.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(if (blockContent) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<TheoryDialogCard> {
        /**
         * Each readString()!! throws NullPointerException if the parcel holds a null string at
         * that position.
         */
        override fun createFromParcel(parcel: Parcel): TheoryDialogCard =
            TheoryDialogCard(
                id = parcel.readInt(),
                hash = parcel.readString()!!,
                title = parcel.readString()!!,
                description = parcel.readString()!!,
                image = Image.CREATOR.createFromParcel(parcel),
                idLanguage = parcel.readInt(),
                idLevel = parcel.readInt(),
                type = LessonBlockTypeEnum.valueOf(parcel.readString()!!),
                subtype = parcel.readInt(),
                cardContent = List(parcel.readInt()) { TheoryCardContent.CREATOR.createFromParcel(parcel) },
                explanation = parcel.readString()!!,
                playlist = List(parcel.readInt()) { Audio.CREATOR.createFromParcel(parcel) },
                enabled = parcel.readInt() != 0,
                blockContent = parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<TheoryDialogCard?> {
            return arrayOfNulls(size)
        }
    }

}

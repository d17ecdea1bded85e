/*
 * A card model for a phonetic theory lesson block, filled by Gson through the serialized keys and
 * passed between Android components as a Parcelable. It holds text, an image, typed content items
 * and an audio playlist. The parcel constructor reads fields in exactly the order writeToParcel
 * writes them, so adding or reordering a field means changing both at the same position.
 */
package com.pelrera.app.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.pelrera.app.enums.LessonBlockTypeEnum

data class TheoryPhoneticCard(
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
    @SerializedName("blockContent") val _blockContent: Boolean
) : Base(), Parcelable {

    /**
     * Exposes the backing _blockContent flag, which is read from the "blockContent" key.
     */
    fun isBlockContent(): Boolean {
        return _blockContent
    }

    /**
     * Проверяет доступность аудио по идентификатору.
     */
    fun isAudioAvailable(audioId: Int): Boolean {
        // Ids of zero or below are rejected here; any other id counts as available only if it is
        // present in the playlist.
        if (audioId <= 0) return false
        return getAudioById(audioId) != null
    }

    /**
     * Возвращает объект Audio по идентификатору или null, если он недоступен.
     */
    fun getAudioById(audioId: Int): Audio? {
        if (audioId <= 0) return null
        // find returns the first match, so with duplicate ids the earlier playlist entry wins; an
        // empty playlist yields null.
        return playlist.find { it.id == audioId }
    }

    /**
     * Each readString()!! throws a NullPointerException if a null string was written in that slot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        Image.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt(),
        LessonBlockTypeEnum.valueOf(parcel.readString()!!),
        parcel.readInt(),
        parcel.readInt().let { size ->
            ArrayList<TheoryCardContent>(size).apply {
                // Each list is stored as its size followed by that many items; for example, a size
                // of 2 reads two TheoryCardContent records.
                repeat(size) {
                    add(TheoryCardContent.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString()!!,
        parcel.readInt().let { size ->
            ArrayList<Audio>(size).apply {
                repeat(size) {
                    add(Audio.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(hash)
        parcel.writeString(title)
        parcel.writeString(description)
        image.writeToParcel(parcel, flags)
        parcel.writeInt(idLanguage)
        parcel.writeInt(idLevel)
        // The enum is stored by name and restored with valueOf, which throws
        // IllegalArgumentException for a name the enum lacks.
        parcel.writeString(type.name)
        parcel.writeInt(subtype)
        parcel.writeInt(cardContent.size)
        cardContent.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(explanation)
        parcel.writeInt(playlist.size)
        playlist.forEach { it.writeToParcel(parcel, flags) }
        // Booleans are written as 1 or 0, and any nonzero value is read back as true.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(if (_blockContent) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * CREATOR is the name the Parcelable framework looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<TheoryPhoneticCard> {
        override fun createFromParcel(parcel: Parcel): TheoryPhoneticCard {
            return TheoryPhoneticCard(parcel)
        }

        override fun newArray(size: Int): Array<TheoryPhoneticCard?> {
            // Returns an array of the requested size with every slot null.
            return arrayOfNulls(size)
        }
    }
}

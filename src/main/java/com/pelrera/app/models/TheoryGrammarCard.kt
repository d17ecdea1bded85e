/*
 * Grammar theory card model, filled from JSON by Gson through the serialized names and passed
 * between Android components as a Parcelable. writeToParcel writes the fields in a fixed order and
 * createFromParcel reads them back in that same order. Lists are preceded by their size, booleans
 * are stored as 1 or 0, and the enum is stored by name. Audio lookups go through getAudioById,
 * which isAudioAvailable reuses.
 */
package com.pelrera.app.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.pelrera.app.enums.LessonBlockTypeEnum

data class TheoryGrammarCard(
    @SerializedName("id")
    val id: Int,
    
    @SerializedName("hash")
    val hash: String,
    
    @SerializedName("title")
    val title: String,
    
    @SerializedName("description")
    val description: String,
    
    @SerializedName("image")
    val image: Image,
    
    @SerializedName("idLanguage")
    val idLanguage: Int,
    
    @SerializedName("idLevel")
    val idLevel: Int,
    
    @SerializedName("theoryCardType")
    val type: LessonBlockTypeEnum,
    
    @SerializedName("theoryCardSubtype")
    val subtype: Int,
    
    @SerializedName("cardContent")
    val cardContent: List<TheoryCardContent> = emptyList(),
    
    @SerializedName("explanation")
    val explanation: String?,
    
    @SerializedName("playlist")
    val playlist: List<Audio> = emptyList(),
    
    @SerializedName("enabled")
    val enabled: Boolean,

    @SerializedName("blockContent")
    private val _blockContent: Boolean
) : Base(), Parcelable {
    
    companion object CREATOR : Parcelable.Creator<TheoryGrammarCard> {
        override fun createFromParcel(parcel: Parcel): TheoryGrammarCard {
            // Reads must follow the exact order of writeToParcel; nested Image, TheoryCardContent
            // and Audio values read their own fields inline through their CREATORs, and the !! on
            // hash, title, description and type throws if a null string was written.
            return TheoryGrammarCard(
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
                explanation = parcel.readString(),
                playlist = List(parcel.readInt()) { Audio.CREATOR.createFromParcel(parcel) },
                enabled = parcel.readInt() != 0,
                _blockContent = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TheoryGrammarCard?> {
            return arrayOfNulls(size)
        }
    }
    
    override fun describeContents(): Int = 0
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(hash)
        parcel.writeString(title)
        parcel.writeString(description)
        // Image is written inline with no null marker, so the read side always expects an image in
        // this position.
        image.writeToParcel(parcel, flags)
        parcel.writeInt(idLanguage)
        parcel.writeInt(idLevel)
        // The enum is stored by name, so on reading, valueOf throws if that name matches no
        // LessonBlockTypeEnum constant.
        parcel.writeString(type.name)
        parcel.writeInt(subtype)
        // The count comes before the items: two entries write 2 and then each entry, and the read
        // side builds List(2) from them.
        parcel.writeInt(cardContent.size)
        cardContent.forEach { it.writeToParcel(parcel, flags) }
        // Explanation may be null; writeString accepts null and readString returns it, matching
        // the nullable field.
        parcel.writeString(explanation)
        parcel.writeInt(playlist.size)
        playlist.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (enabled) 1 else 0)
        // Written last, so createFromParcel must also read it last.
        parcel.writeInt(if (_blockContent) 1 else 0)
    }
    
    val isBlockContent: Boolean
        get() = _blockContent
    
    /**
     * Checks if the audio with the specified ID is available.
     *
     * @param audioId The audio ID to be validated.
     * @return true if the audio ID is valid and present in [playlist]; otherwise false.
     */
    fun isAudioAvailable(audioId: Int): Boolean =
        audioId > 0 && getAudioById(audioId) != null

    /**
     * Retrieves the matching audio entry by ID.
     *
     * @return The [Audio] object if found; otherwise null.
     */
    fun getAudioById(audioId: Int): Audio? {
        // Ids of zero or below count as absent without scanning; otherwise the first entry with a
        // matching id wins if ids repeat.
        if (audioId <= 0) return null
        return playlist.firstOrNull { it.id == audioId }
    }

}

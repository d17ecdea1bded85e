/*
 * Holds one vocabulary card that Gson fills from JSON using the serialized names, and lets the
 * card be passed between Android components as a Parcelable. The helper methods choose which
 * definition text to show, based on version, and look up audio ids in the term audio, the example
 * audio and the playlist. writeToParcel and Creator.createFromParcel must handle the fields in
 * exactly the same order. Nested Image and Audio objects go through their own parcel code.
 */
package com.pelrera.app.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TheoryVocabularyCard(
    @SerializedName("id") val id: Int,
    @SerializedName("hash") val hash: String,
    @SerializedName("title") val title: String,
    @SerializedName("wordType") val type: Int,
    @SerializedName("image") val image: Image,

    // ── Audio del término
    @SerializedName("idAudio") val idAudio: Int,
    @SerializedName("audio") val audio: Audio?,

    // ── Audio del ejemplo
    @SerializedName("idAudioE") val idAudioE: Int,
    @SerializedName("audioE") val audioE: Audio?,

    // ── Contenido textual
    @SerializedName("definition") val definition: String,
    @SerializedName("example") val example: String,
    @SerializedName("phonetics") val phonetics: String,

    // ── Metadatos
    @SerializedName("review") val review: Int,
    @SerializedName("version") val version: Int,
    @SerializedName("synonyms") val synonyms: String,
    @SerializedName("antonyms") val antonyms: String,
    @SerializedName("definitions") val definitions: Map<Int, String> = emptyMap(),

    // ── Lista completa de audios
    @SerializedName("playlist") val playlist: List<Audio> = emptyList(),

    // ── Opciones adicionales
    @SerializedName("blockContent") private val _blockContent: Boolean,
) : Base(), Parcelable {

    /**
     * Public read-only view of the blockContent flag, so the backing property can stay private.
     */
    val isBlockContent: Boolean
        get() = _blockContent

    /**
     * True only for a positive id that resolves: an id of 0 gives false even when audio is set.
     */
    fun isAudioAvailable(): Boolean = idAudio > 0 && (audio != null || getAudioById(idAudio) != null)
    fun isExampleAudioAvailable(): Boolean = idAudioE > 0 && (audioE != null || getAudioById(idAudioE) != null)

    /**
     * Version 1 and any unknown version use the single definition text, while version 2 looks the
     * text up by word type.
     */
    fun getDefinitionByVersion(): String {
        return when (version) {
            1 -> definition
            // Version 2 needs definitions to hold an entry for type; otherwise the non-null
            // assertion throws.
            2 -> definitions[type]!!
            else -> definition
        }
    }

    /**
     * Ids of 0 or below give null at once. Otherwise the term audio is checked first, then the
     * example audio, then the playlist. For example, if audio.id is 5, getAudioById(5) returns
     * audio without scanning the playlist.
     */
    fun getAudioById(audioId: Int): Audio? = audioId.takeIf { it > 0 }?.let {
        when {
            audio?.id == it -> audio
            audioE?.id == it -> audioE
            else -> playlist.find { entry -> entry.id == it }
        }
    }

    // Implementación de Parcelable
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each write here has a matching read in createFromParcel, in the same order; reordering
        // one side shifts every later value.
        parcel.writeInt(id)
        parcel.writeString(hash)
        parcel.writeString(title)
        parcel.writeInt(type)
        image.writeToParcel(parcel, flags)
        parcel.writeInt(idAudio)
        // A 0/1 presence flag comes before each nullable Audio so the reader knows whether an
        // Audio object follows.
        if (audio == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            audio.writeToParcel(parcel, flags)
        }
        parcel.writeInt(idAudioE)
        if (audioE == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            audioE.writeToParcel(parcel, flags)
        }
        parcel.writeString(definition)
        parcel.writeString(example)
        parcel.writeString(phonetics)
        parcel.writeInt(review)
        parcel.writeInt(version)
        parcel.writeString(synonyms)
        parcel.writeString(antonyms)
        // The map and the playlist are each written as a count followed by that many entries; the
        // reader sizes its loops from these counts.
        parcel.writeInt(definitions.size)
        definitions.forEach { (key, value) ->
            parcel.writeInt(key)
            parcel.writeString(value)
        }
        parcel.writeInt(playlist.size)
        playlist.forEach { it.writeToParcel(parcel, flags) }
        // The Boolean is stored as an int, 1 or 0, and read back as true for any non-zero value.
        parcel.writeInt(if (_blockContent) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds a card from a parcel written by writeToParcel.
     */
    class Creator : Parcelable.Creator<TheoryVocabularyCard> {
        override fun createFromParcel(parcel: Parcel): TheoryVocabularyCard {
            val id = parcel.readInt()
            // These assertions throw if the parcel holds a null string where writeToParcel wrote a
            // non-null field.
            val hash = parcel.readString()!!
            val title = parcel.readString()!!
            val type = parcel.readInt()
            val image = Image.CREATOR.createFromParcel(parcel)
            val idAudio = parcel.readInt()
            val audio = if (parcel.readInt() == 0) null else Audio.CREATOR.createFromParcel(parcel)
            val idAudioE = parcel.readInt()
            val audioE = if (parcel.readInt() != 0) Audio.CREATOR.createFromParcel(parcel) else null
            val definition = parcel.readString()!!
            val example = parcel.readString()!!
            val phonetics = parcel.readString()!!
            val review = parcel.readInt()
            val version = parcel.readInt()
            val synonyms = parcel.readString()!!
            val antonyms = parcel.readString()!!
            val definitionsSize = parcel.readInt()
            // LinkedHashMap keeps the entries in the order they were written.
            val definitions = LinkedHashMap<Int, String?>(definitionsSize)
            repeat(definitionsSize) {
                definitions[parcel.readInt()] = parcel.readString()
            }
            val playlistSize = parcel.readInt()
            val playlist = ArrayList<Audio>(playlistSize)
            repeat(playlistSize) {
                playlist.add(Audio.CREATOR.createFromParcel(parcel))
            }
            val blockContent = parcel.readInt() != 0
            @Suppress("UNCHECKED_CAST")
            return TheoryVocabularyCard(
                id, hash, title, type, image, idAudio, audio, idAudioE, audioE, definition,
                example, phonetics, review, version, synonyms, antonyms,
                definitions as Map<Int, String>, playlist, blockContent
            )
        }

        /**
         * Supplies the array form required by Parcelable.Creator; every slot starts as null.
         */
        override fun newArray(size: Int): Array<TheoryVocabularyCard?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TheoryVocabularyCard> = Creator()
    }
}

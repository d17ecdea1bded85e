/*
 * Holds one audio item read from JSON by Gson field names and passed between components in a
 * Parcel. The raw paths are stored without an extension, and the public getters add .mp3. The
 * parcel constructor must read id, name, normal path, slow path and type ordinal in the order
 * writeToParcel writes them.
 */
package com.pelrera.app.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.pelrera.app.enums.AudioTypeEnum

data class Audio(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String,
        @SerializedName("normalAudioPath") private val _normalAudioPath: String,
        @SerializedName("slowAudioPath") private val _slowAudioPath: String,
        @SerializedName("audioType") val audioType: AudioTypeEnum)
    : Base(), Parcelable {

    companion object {
        private const val EXTENSION_MP3 = ".mp3"

        @JvmField
        val CREATOR: Parcelable.Creator<Audio> = object : Parcelable.Creator<Audio> {
            override fun createFromParcel(source: Parcel) = Audio(source)

            override fun newArray(size: Int) = arrayOfNulls<Audio>(size)
        }
    }

    /**
     * A stored "intro" gives "intro.mp3".
     */
    val normalAudioPath: String
        get() = "$_normalAudioPath$EXTENSION_MP3"

    val slowAudioPath: String
        get() = "$_slowAudioPath$EXTENSION_MP3"

    constructor(source: Parcel) : this(
            source.readInt(),
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            AudioTypeEnum.values()[source.readInt()]
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(id)
            writeString(name ?: "")
            writeString(_normalAudioPath ?: "")
            writeString(_slowAudioPath ?: "")
            writeInt(audioType.ordinal)
        }
    }

    override fun describeContents() = 0
}

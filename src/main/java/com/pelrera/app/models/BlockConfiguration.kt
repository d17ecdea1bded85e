/*
 * Holds a lesson block's configuration, with JSON keys mapped for Gson, and lets it be written to
 * and rebuilt from an Android Parcel. The outer writeToParcel writes the nested
 * LearnBlockConfiguration first. It then writes each list as a count followed by its elements,
 * each element written by its own writeToParcel. The matching CREATOR reads in exactly that order.
 * Any change to the fields of one type must change its reader and writer together, because the
 * parcel carries no field names or markers.
 */
package com.pelrera.app.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.pelrera.app.enums.BlockCardTypeEnum
import com.pelrera.app.enums.LessonBlockTypeEnum

/**
 * The list defaults apply only to direct constructor calls without those arguments; the parcel
 * reader always passes both lists explicitly.
 */
data class BlockConfiguration(
    @SerializedName("LearnBlockConfig") val learnBlockConfig: LearnBlockConfiguration,
    @SerializedName("learnTheoryPracticesCards") val blockCards: List<BlockCard> = emptyList(),
    @SerializedName("blockSequence") val blockSequence: List<BlockSequence> = emptyList()
) : Base(), Parcelable {

    data class LearnBlockConfiguration(
        @SerializedName("blockHash") val blockHash: String,
        @SerializedName("blockTitle") val blockTitle: String,
        @SerializedName("lessonHash") val lessonHash: String,
        @SerializedName("lessonTitle") val lessonTitle: String,
        @SerializedName("unitHash") val unitHash: String,
        @SerializedName("blockType") val blockType: LessonBlockTypeEnum,
        @SerializedName("userBlockDone") val isBlockDone: Boolean,
        @SerializedName("lessonImage") val lessonImage: Image,
    ) : Base(), Parcelable {
        /**
         * Reads values in the exact order writeToParcel writes them. readString()!! throws if a
         * null string was stored, and valueOf throws IllegalArgumentException if the stored name
         * matches no LessonBlockTypeEnum constant.
         */
        companion object CREATOR : Parcelable.Creator<LearnBlockConfiguration> {
            override fun createFromParcel(parcel: Parcel) = LearnBlockConfiguration(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                LessonBlockTypeEnum.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                Image.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<LearnBlockConfiguration>(size)
        }

        /**
         * No file descriptors are written, so no special content flags are reported.
         */
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(blockHash)
            parcel.writeString(blockTitle)
            parcel.writeString(lessonHash)
            parcel.writeString(lessonTitle)
            parcel.writeString(unitHash)
            // The enum is stored by its constant name, so renaming a constant breaks reading data
            // written under the old name.
            parcel.writeString(blockType.name)
            // Stored as 1 for true and 0 for false; the reader treats any nonzero int as true.
            parcel.writeInt(if (isBlockDone) 1 else 0)
            // The image is written inline with no length prefix, so Image.CREATOR must consume
            // exactly what this writes or every later field is misread.
            lessonImage.writeToParcel(parcel, flags)
        }
    }

    data class BlockCard(
        @SerializedName("theoryHash") val theoryHash: String,
        @SerializedName("theoryTitle") val theoryTitle: String,
        @SerializedName("practiceHash") val practiceHash: String,
        @SerializedName("type") val type: LessonBlockTypeEnum,
        @SerializedName("order") val order: Int
    ) : Base(), Parcelable {

        /**
         * Reads theoryHash, theoryTitle, practiceHash, the type name, then order, mirroring
         * writeToParcel field by field.
         */
        companion object CREATOR : Parcelable.Creator<BlockCard> {
            override fun createFromParcel(parcel: Parcel) = BlockCard(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                LessonBlockTypeEnum.valueOf(parcel.readString()!!),
                parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<BlockCard>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(theoryHash)
            parcel.writeString(theoryTitle)
            parcel.writeString(practiceHash)
            parcel.writeString(type.name)
            parcel.writeInt(order)
        }
    }

    data class BlockSequence(
        @SerializedName("order") val order: Int,
        @SerializedName("type") val type: BlockCardTypeEnum,
        @SerializedName("hash") val hash: String
    ) : Base(), Parcelable {

        /**
         * Unlike the other nested types, the int comes first here; the reader and writer must keep
         * that same order.
         */
        companion object CREATOR : Parcelable.Creator<BlockSequence> {
            override fun createFromParcel(parcel: Parcel) = BlockSequence(
                parcel.readInt(),
                BlockCardTypeEnum.valueOf(parcel.readString()!!),
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<BlockSequence>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(order)
            parcel.writeString(type.name)
            parcel.writeString(hash)
        }
    }

    /**
     * Delegates to the nested creators and reads each list as a count then that many elements. For
     * example, a stored count of 2 triggers two BlockCard reads before the sequence count is read.
     */
    companion object CREATOR : Parcelable.Creator<BlockConfiguration> {
        override fun createFromParcel(parcel: Parcel) = BlockConfiguration(
            LearnBlockConfiguration.CREATOR.createFromParcel(parcel),
            mutableListOf<BlockCard>().apply {
                // A stored count of 0 yields an empty list.
                repeat(parcel.readInt()) { add(BlockCard.CREATOR.createFromParcel(parcel)) }
            },
            mutableListOf<BlockSequence>().apply {
                repeat(parcel.readInt()) { add(BlockSequence.CREATOR.createFromParcel(parcel)) }
            },
        )

        override fun newArray(size: Int) = arrayOfNulls<BlockConfiguration>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        learnBlockConfig.writeToParcel(parcel, flags)
        // Elements carry no terminator, so this size tells the reader how many cards follow.
        parcel.writeInt(blockCards.size)
        blockCards.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(blockSequence.size)
        blockSequence.forEach { it.writeToParcel(parcel, flags) }
    }
}

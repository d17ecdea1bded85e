/*
 * Describes a lesson help block with its ordered list of card entries. The fields are mapped from
 * JSON by Gson names and passed as a Parcelable. writeToParcel writes four strings, then the card
 * count, then each card's own data. createFromParcel reads them in the same sequence, so both
 * sides must stay in step.
 */
package com.pelrera.app.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.pelrera.app.enums.LessonBlockTypeEnum

data class HelpTheoryBlock(

    @SerializedName("title")
    val title: String,

    @SerializedName("lessonHash")
    val lessonHash: String,

    @SerializedName("type")
    val type: LessonBlockTypeEnum,

    @SerializedName("description")
    val description: String,

    @SerializedName("lessonConfiguration")
    val blockConfiguration: MutableList<CardInfo> = mutableListOf()

) : Base(), Parcelable
{
    fun getCardHashList(): List<String>
    {
        // Keeps the list order; an empty configuration gives an empty list.
        return blockConfiguration.map { cardInfo ->
            cardInfo.hash
        }
    }

    //Factory
    companion object CREATOR : Parcelable.Creator<HelpTheoryBlock> {

        override fun createFromParcel(parcel: Parcel): HelpTheoryBlock {

            val title = parcel.readString()!!
            val lessonHash = parcel.readString()!!
            // The type travels by constant name, so valueOf throws if the name no longer matches a
            // constant.
            val type = LessonBlockTypeEnum.valueOf(parcel.readString()!!)
            val description = parcel.readString()!!

            // The count written first tells how many cards follow; for two cards the parcel holds
            // 2 and then two card records.
            val size: Int = parcel.readInt()
            val blockConfiguration = MutableList(size) {
                return@MutableList CardInfo.CREATOR.createFromParcel(parcel)
            }

            return HelpTheoryBlock(
                title, lessonHash, type, description, blockConfiguration
            )
        }

        override fun newArray(size: Int): Array<HelpTheoryBlock?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        with(dest) {
            writeString(title)
            writeString(lessonHash)
            writeString(type.name)
            writeString(description)

            writeInt(blockConfiguration.size)
            blockConfiguration.forEach { cardInfo ->
                cardInfo.writeToParcel(this, flags)
            }
        }
    }
}

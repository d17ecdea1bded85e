/*
 * Holds one graded answer as parsed from JSON by Gson through the SerializedName keys, and lets it
 * travel between Android components as a Parcelable. writeToParcel and Creator.createFromParcel
 * must handle the fields in the same order with the same encodings, because a parcel carries no
 * field names. The nested CorrectAnswer and Feedback are written inline by their own writeToParcel
 * and read back through their CREATOR objects at the matching position.
 */
package com.pelrera.app.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.pelrera.app.enums.ConceptStateEnum

data class LinguAnswer(

    @SerializedName("isCorrect")
    val isCorrect: Boolean,

    @SerializedName("userAnswer")
    val userAnswer: String,

    @SerializedName("correctAnswer")
    val correctAnswer: CorrectAnswer,

    @SerializedName("feedback")
    val feedback: Feedback,

    @SerializedName("unitPassed")
    val unitPassed: Boolean,

    @SerializedName("levelPassed")
    val levelPassed: Boolean,

    @SerializedName("levelId")
    val levelId: Int,

    @SerializedName("unitHash")
    val unitHash: String,

    @SerializedName("hasUserPassedConceptInThisIteration")
    val hasUserPassedConceptInThisIteration: Boolean,

    @SerializedName("conceptState")
    val conceptState: ConceptStateEnum,

    @SerializedName("points")
    val points: Int,

    @SerializedName("recommendedLessonId")
    val recommendedLessonId: Int

) : Base(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans go out as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (isCorrect) 1 else 0)
        parcel.writeString(userAnswer)
        // Nested values are written inline without a class name, so createFromParcel must call the
        // matching CREATOR at exactly this point in the sequence.
        correctAnswer.writeToParcel(parcel, flags)
        feedback.writeToParcel(parcel, flags)
        parcel.writeInt(if (unitPassed) 1 else 0)
        parcel.writeInt(if (levelPassed) 1 else 0)
        parcel.writeInt(levelId)
        parcel.writeString(unitHash)
        parcel.writeInt(if (hasUserPassedConceptInThisIteration) 1 else 0)
        // The enum travels by its constant name, and on the reading side valueOf throws
        // IllegalArgumentException for a name it does not know.
        parcel.writeString(conceptState.name)
        parcel.writeInt(points)
        parcel.writeInt(recommendedLessonId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LinguAnswer> {
        override fun createFromParcel(parcel: Parcel): LinguAnswer {
            // Arguments follow the write order one for one. Each !! throws if a string slot reads
            // back null, which only a null value written with writeString would produce.
            return LinguAnswer(
                parcel.readInt() != 0,
                parcel.readString()!!,
                CorrectAnswer.CREATOR.createFromParcel(parcel),
                Feedback.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                ConceptStateEnum.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<LinguAnswer?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable machinery looks
         * up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LinguAnswer> = Creator()
    }
}

/*
 * Wraps one practice card received from JSON together with its concept state, display flags,
 * optional lesson configuration and concept statistics, and makes the whole bundle Parcelable. The
 * card field holds an InnerBasePracticeCard subtype. Callers test it with isGrammarCard,
 * isPhoneticCard or isVocabularyCard before reading the matching typed getter. writeToParcel lays
 * out the fields in a fixed order, and Creator.createFromParcel reads them back in that same
 * order.
 */
package com.pelrera.app.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.pelrera.app.enums.ConceptStateEnum

data class PracticeCard(

    @SerializedName("practiceCard")
    val practiceCard: InnerBasePracticeCard,

    @SerializedName("conceptState")
    val conceptState: ConceptStateEnum,

    @SerializedName("showHelpBeforeShowingCard")
    val showHelpBeforeShowingCard: Boolean,

    @SerializedName("isPast")
    val isPast: Boolean,

    @SerializedName("finishedLessonPractice")
    private val _finishedLessonPractice: Boolean,

    @SerializedName("lessonConfiguration")
    val lessonConfiguration: LessonConfiguration?,

    @SerializedName("conceptStats")
    val conceptStats: ConceptStats

) : Base(), Parcelable {

    fun isGrammarCard(): Boolean {
        return this.practiceCard is InnerGrammarPracticeCard
    }

    fun isPhoneticCard(): Boolean {
        return this.practiceCard is InnerPhoneticsPracticeCard
    }

    fun isVocabularyCard(): Boolean {
        return this.practiceCard is InnerVocabularyPracticeCard
    }

    /**
     * The JSON-backed flag stays private, and this getter exposes it read-only.
     */
    val isFinishedLessonPractice get(): Boolean = _finishedLessonPractice

    /**
     * Each typed getter is an unchecked cast. For example, reading grammarPracticeCard while the
     * card is a vocabulary card throws ClassCastException, so check the matching predicate first.
     */
    val grammarPracticeCard: InnerGrammarPracticeCard
        get() = practiceCard as InnerGrammarPracticeCard

    val phoneticsPracticeCard: InnerPhoneticsPracticeCard
        get() = practiceCard as InnerPhoneticsPracticeCard

    val vocabularyPracticeCard: InnerVocabularyPracticeCard
        get() = practiceCard as InnerVocabularyPracticeCard

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // writeParcelable records the concrete class name so the reader can rebuild the right card
        // subtype.
        parcel.writeParcelable(practiceCard, flags)
        // Concept state is stored by enum constant name and restored with valueOf, which throws on
        // an unknown name.
        parcel.writeString(conceptState.name)
        parcel.writeInt(if (showHelpBeforeShowingCard) 1 else 0)
        parcel.writeInt(if (isPast) 1 else 0)
        parcel.writeInt(if (_finishedLessonPractice) 1 else 0)

        // presence flag before the optional lesson configuration
        if (lessonConfiguration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lessonConfiguration.writeToParcel(parcel, flags)
        }

        conceptStats.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PracticeCard> {
        override fun createFromParcel(parcel: Parcel): PracticeCard {
            return PracticeCard(
                parcel.readParcelable<Parcelable>(PracticeCard::class.java.classLoader) as InnerBasePracticeCard,
                ConceptStateEnum.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else LessonConfiguration.CREATOR.createFromParcel(parcel),
                ConceptStats.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PracticeCard?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PracticeCard> = Creator()
    }
}

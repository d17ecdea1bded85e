/*
 * Response envelope holding a vocabulary theory card under the data key.
 */
package com.pelrera.app.dto

import com.google.gson.annotations.SerializedName
import com.pelrera.app.models.TheoryVocabularyCard

class TheoryVocabularyCardDto(
    @SerializedName("data") val theoryCard: TheoryVocabularyCard
) : BaseDto()

/*
 * Response envelope holding a grammar theory card under the data key.
 */
package com.pelrera.app.dto

import com.google.gson.annotations.SerializedName
import com.pelrera.app.models.TheoryGrammarCard

class TheoryGrammarCardDto(
    @SerializedName("data") val theoryCard: TheoryGrammarCard
) : BaseDto()

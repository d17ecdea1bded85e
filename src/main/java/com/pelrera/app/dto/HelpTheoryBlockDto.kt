/*
 * Response envelope holding one help theory block under the data key.
 */
package com.pelrera.app.dto

import com.google.gson.annotations.SerializedName
import com.pelrera.app.models.HelpTheoryBlock

class HelpTheoryBlockDto(
    @SerializedName("data") val helpTheoryBlock: HelpTheoryBlock
) : BaseDto()

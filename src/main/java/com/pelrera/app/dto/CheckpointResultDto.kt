/*
 * Response envelope returning a checkpoint result parsed from the data key.
 */
package com.pelrera.app.dto

import com.google.gson.annotations.SerializedName
import com.pelrera.app.models.CheckpointResult

class CheckpointResultDto(
    @SerializedName("data") val checkpointResult: CheckpointResult
) : BaseDto()

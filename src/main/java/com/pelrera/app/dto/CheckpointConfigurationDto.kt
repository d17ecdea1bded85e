/*
 * Response envelope carrying a single checkpoint configuration under the JSON data key.
 */
package com.pelrera.app.dto

import com.google.gson.annotations.SerializedName
import com.pelrera.app.models.CheckpointConfiguration

class CheckpointConfigurationDto(
    @SerializedName("data") val checkpointConfiguration: CheckpointConfiguration
) : BaseDto()

/*
 * Response envelope carrying one block configuration under the data key.
 */
package com.pelrera.app.dto

import com.google.gson.annotations.SerializedName
import com.pelrera.app.models.BlockConfiguration

class BlockConfigurationDto(
    @SerializedName("data") val blockConfiguration: BlockConfiguration
) : BaseDto()

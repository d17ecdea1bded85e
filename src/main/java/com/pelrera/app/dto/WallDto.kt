/*
 * Response envelope holding the wall graph under the data key.
 */
package com.pelrera.app.dto

import com.google.gson.annotations.SerializedName
import com.pelrera.app.models.wall.WallGraph

class WallDto(
    @SerializedName("data") val wallGraph: WallGraph
) : BaseDto()

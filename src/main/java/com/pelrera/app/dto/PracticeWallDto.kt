/*
 * Response envelope holding the practice wall under the data key.
 */
package com.pelrera.app.dto

import com.google.gson.annotations.SerializedName
import com.pelrera.app.models.PracticeWall

class PracticeWallDto(
    @SerializedName("data") val practiceWall: PracticeWall
) : BaseDto()

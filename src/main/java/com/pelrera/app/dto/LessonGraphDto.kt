/*
 * Response envelope holding the lesson graph read from the data key.
 */
package com.pelrera.app.dto

import com.google.gson.annotations.SerializedName
import com.pelrera.app.models.LessonGraph

class LessonGraphDto(
    @SerializedName("data") val lessonGraph: LessonGraph
) : BaseDto()

/*
 * Response envelope holding the user object under the data key.
 */
package com.pelrera.app.dto

import com.google.gson.annotations.SerializedName
import com.pelrera.app.models.User

class UserDto(
    @SerializedName("data") val user: User
) : BaseDto()

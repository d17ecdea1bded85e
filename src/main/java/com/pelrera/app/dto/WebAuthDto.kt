/*
 * Wraps a WebAuth that Gson reads from the response's "data" field.
 */
package com.pelrera.app.dto

import com.google.gson.annotations.SerializedName
import com.pelrera.app.models.WebAuth

class WebAuthDto(@SerializedName("data") val webAuth: WebAuth) : BaseDto()

/*
 * Common response envelope with session, status code and description; toString serializes the
 * whole object to JSON through the shared Gson instance.
 */
package com.pelrera.app.dto

import com.pelrera.app.managers.GsonManager
import com.pelrera.app.models.Session

open class BaseDto {

    open val session: Session? = null

    // Server can return different codes: 200 or 1.
    open val code: Int = -1

    open val description: String = ""

    val isOk: Boolean
        get() = code == 1 || code == 200

    override fun toString(): String {

        return GsonManager.gson.toJson(this)
    }
}

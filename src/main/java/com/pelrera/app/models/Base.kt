/*
 * Subclasses print as their Gson JSON form through toString.
 */
package com.pelrera.app.models

import com.pelrera.app.managers.GsonManager

open class Base {
    override fun toString(): String = GsonManager.gson.toJson(this)
}

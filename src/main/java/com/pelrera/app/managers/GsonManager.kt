/*
 * Holds one shared Gson instance so callers reuse it instead of creating their own.
 */
package com.pelrera.app.managers

import com.google.gson.Gson

object GsonManager {
  val gson: Gson = Gson()
}

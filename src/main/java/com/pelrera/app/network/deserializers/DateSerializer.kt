/*
 * Gson deserializer that parses JSON date strings with one fixed pattern.
 */
package com.pelrera.app.network.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateSerializer : JsonDeserializer<Date> {

    /**
     * Expects 24-hour time separated from the date by a space; Locale.US keeps parsing unaffected
     * by the device locale.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): Date {
        return dateFormat.parse(json?.asString)
    }
}

/*
 * Wraps Android SharedPreferences as Context extensions for reading, writing and removing single
 * typed values, or wiping a whole preferences file. Each function opens the named file in private
 * mode, and by default they all share one app-wide file. A value is only found again when it is
 * read with the same key, the same type and the same file name it was saved under. All writes go
 * through apply, which updates memory at once and writes to disk in the background.
 */
package com.pelrera.app.extensions

import android.content.Context

/**
 * Removes every key in the named file but keeps the file itself.
 */
fun Context.clearPreferences(name: String = "com.pelrera.app.PREFS_PELRERA") {
    getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().apply()
}

/**
 * Removing a key that is not present leaves the file unchanged.
 */
fun Context.clearPreferencesByKey(key: String, name: String = "com.pelrera.app.PREFS_PELRERA") {
    getSharedPreferences(name, Context.MODE_PRIVATE).edit().remove(key).apply()
}

/**
 * Returns defaultValue when the key is absent. Reading a key stored under a different type throws
 * ClassCastException, and the same holds for the other read functions.
 */
fun Context.readBool(key: String, defaultValue: Boolean, name: String = "com.pelrera.app.PREFS_PELRERA"): Boolean {
    return getSharedPreferences(name, Context.MODE_PRIVATE).getBoolean(key, defaultValue)
}

fun Context.readInt(key: String, defaultValue: Int, name: String = "com.pelrera.app.PREFS_PELRERA"): Int {
    return getSharedPreferences(name, Context.MODE_PRIVATE).getInt(key, defaultValue)
}

fun Context.readFloat(key: String, defaultValue: Float, name: String = "com.pelrera.app.PREFS_PELRERA"): Float {
    return getSharedPreferences(name, Context.MODE_PRIVATE).getFloat(key, defaultValue)
}

fun Context.readLong(key: String, defaultValue: Long, name: String = "com.pelrera.app.PREFS_PELRERA"): Long {
    return getSharedPreferences(name, Context.MODE_PRIVATE).getLong(key, defaultValue)
}

/**
 * defaultValue may be null, so an absent key yields null unless the caller passes a fallback.
 */
fun Context.readString(key: String, defaultValue: String?, name: String = "com.pelrera.app.PREFS_PELRERA"): String? {
    return getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, defaultValue)
}

fun Context.saveBool(key: String, value: Boolean, name: String = "com.pelrera.app.PREFS_PELRERA") {
    getSharedPreferences(name, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()
}

fun Context.saveInt(key: String, value: Int, name: String = "com.pelrera.app.PREFS_PELRERA") {
    getSharedPreferences(name, Context.MODE_PRIVATE).edit().putInt(key, value).apply()
}

fun Context.saveFloat(key: String, value: Float, name: String = "com.pelrera.app.PREFS_PELRERA") {
    getSharedPreferences(name, Context.MODE_PRIVATE).edit().putFloat(key, value).apply()
}

fun Context.saveLong(key: String, value: Long, name: String = "com.pelrera.app.PREFS_PELRERA") {
    getSharedPreferences(name, Context.MODE_PRIVATE).edit().putLong(key, value).apply()
}

/**
 * Only accepts a non-null value; use clearPreferencesByKey to drop a key.
 */
fun Context.saveString(key: String, value: String, name: String = "com.pelrera.app.PREFS_PELRERA") {
    getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).apply()
}

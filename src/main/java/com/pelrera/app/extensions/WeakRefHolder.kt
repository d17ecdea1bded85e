/*
 * Property delegate that keeps its value only through a WeakReference, so reading returns null
 * once the referent is garbage collected.
 */
package com.pelrera.app.extensions

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

class WeakRefHolder<T>(private var _value: WeakReference<T>) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>) = _value.get()
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        _value = WeakReference(value)
    }
}

fun <T> weakRef(value: T) = WeakRefHolder(WeakReference(value))

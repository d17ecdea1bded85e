/*
 * Holds either an error or a value, and Nothing lets each case fit any Either.
 */
package com.pelrera.app.arch

sealed class Either<out E, out V> {
    data class Error<out E>(val error: E) : Either<E, Nothing>()
    data class Value<out V>(val value: V) : Either<Nothing, V>()
}

/*
 * Pairs each outcome constant with its mp3 file name: wrong, correct, done.
 */
package com.pelrera.app.enums

enum class AudioTypesEnum(val file: String) {
    Wrong("wrong.mp3"),
    Correct("correct.mp3"),
    Done("done.mp3");
}

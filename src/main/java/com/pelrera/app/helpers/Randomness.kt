/*
 * Returns a random integer from min to max, both ends inclusive.
 */
package com.pelrera.app.helpers

import java.util.Random

object Randomness {
    fun randomInt(min: Int, max: Int): Int {
        return Random().nextInt((max - min) + 1) + min
    }
}

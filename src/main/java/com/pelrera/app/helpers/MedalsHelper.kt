/*
 * Maps a score to medal drawable and background color resources by testing the bronze and then the
 * silver extension checks, falling back to gold when neither matches.
 */
package com.pelrera.app.helpers

import com.pelrera.app.R
import com.pelrera.app.enums.hasPassed
import com.pelrera.app.enums.isBronze
import com.pelrera.app.enums.isSilver

object MedalsHelper {

    fun getMedalDrawable(score: Int): Int =
        when {
            score.isBronze() -> R.drawable.medal_bronze
            score.isSilver() -> R.drawable.medal_silver
            else -> R.drawable.medal_gold
        }

    fun getWallMedalDrawable(score: Int): Int =
        when {
            // This is checked first, so a score that has not passed gets the current-medal
            // selector whatever its bronze or silver result would be.
            !score.hasPassed() -> R.drawable.selector_medal_current
            score.isBronze() -> R.drawable.selector_medal_bronze
            score.isSilver() -> R.drawable.selector_medal_silver
            else -> R.drawable.selector_medal_gold
        }

    fun getMedalBackgroundColor(score: Int): Int =
        when {
            score.isBronze() -> R.color.medal_bronze_background
            score.isSilver() -> R.color.medal_silver_background
            else -> R.color.medal_gold_background
        }
}

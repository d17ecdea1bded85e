/*
 * Callback through which the level dialog hands back the chosen level.
 */
package com.pelrera.app.ui.settings

interface OnLevelUpdate {

    fun onLevelUpdate(languageId: Int, levelId: Int)
}

/*
 * Callbacks the wall adapter passes to its lesson and diploma view holders.
 */
package com.pelrera.app.ui.wall.adapter

interface WallListener
{
    fun onLessonSelected(hash: String?)
    fun onDiplomaSelected()
    fun onDiplomaLocked()
}

/*
 * Callbacks passed to the lesson grid's theory, practice and checkpoint holders when they are
 * bound.
 */
package com.pelrera.app.ui.lesson.adapter

interface LessonListener {
    fun onBlockSelected(hash: String?)
    fun onPracticeSelected()
    fun onPracticeLocked()
    fun onCheckpointSelected()
    fun onCheckpointLocked()
    fun onWaitingBlock()
    fun onDone()
    fun onOnlyPremiumBlock()
}

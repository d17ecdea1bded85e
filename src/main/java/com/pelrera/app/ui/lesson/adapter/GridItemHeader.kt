package com.pelrera.app.ui.lesson.adapter

/**
 * Carries no path data: pathIndex stays -1 and isMandatory false.
 */
class GridItemHeader(lessonIndex: Int, var lessonName: String, var locked: Boolean) : GridItem(lessonIndex)

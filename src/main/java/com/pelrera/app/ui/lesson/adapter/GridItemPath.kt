package com.pelrera.app.ui.lesson.adapter

class GridItemPath(lessonIndex: Int, var shape: Int, pathIndex: Int, isMandatory: Boolean) :
    GridItem(lessonIndex, pathIndex, isMandatory) {
    var direction = 0
    /**
     * Starts locked and stays so until something sets it false.
     */
    var locked = true
}

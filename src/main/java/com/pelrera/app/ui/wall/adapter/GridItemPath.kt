package com.pelrera.app.ui.wall.adapter

/**
 * direction is 1 only for shape 2 cells placed before their origin lesson.
 */
class GridItemPath(unitIndex: Int, pathIndex: Int, var shape: Int, var locked: Boolean = true, var direction: Int = 0) : GridItem(unitIndex, pathIndex)

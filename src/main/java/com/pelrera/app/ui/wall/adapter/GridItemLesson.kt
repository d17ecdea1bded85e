/*
 * Grid cell that holds one lesson together with its section and path index.
 */
package com.pelrera.app.ui.wall.adapter

import com.pelrera.app.models.wall.Lesson

class GridItemLesson(unitIndex: Int, pathIndex: Int, var lesson: Lesson) : GridItem(unitIndex, pathIndex)

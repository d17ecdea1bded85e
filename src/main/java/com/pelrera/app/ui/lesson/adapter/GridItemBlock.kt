package com.pelrera.app.ui.lesson.adapter

import com.pelrera.app.models.LessonGraph

/**
 * The lessonIndex argument is stored as the base sectionIndex.
 */
open class GridItemBlock(lessonIndex: Int, var block: LessonGraph.Block, pathIndex: Int, isMandatory: Boolean) :
    GridItem(lessonIndex, pathIndex, isMandatory)

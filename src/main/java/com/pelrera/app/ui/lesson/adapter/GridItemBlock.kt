/*
 * Grid cell that pairs a LessonGraph block with its section, path position and mandatory flag.
 */
package com.pelrera.app.ui.lesson.adapter

import com.pelrera.app.models.LessonGraph

open class GridItemBlock(sectionIndex: Int, var block: LessonGraph.Block, pathIndex: Int, isMandatory: Boolean) :
    GridItem(sectionIndex, pathIndex, isMandatory)

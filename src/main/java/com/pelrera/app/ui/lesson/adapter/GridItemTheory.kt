/*
 * Block cell whose mandatory flag comes from the caller, unlike checkpoint and practice cells.
 */
package com.pelrera.app.ui.lesson.adapter

import com.pelrera.app.models.LessonGraph

class GridItemTheory(sectionIndex: Int, block: LessonGraph.Block, pathIndex: Int, isMandatory: Boolean) :
    GridItemBlock(sectionIndex, block, pathIndex, isMandatory)

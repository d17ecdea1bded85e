/*
 * Block cell that carries a score and always passes mandatory as true to its base.
 */
package com.pelrera.app.ui.lesson.adapter

import com.pelrera.app.models.LessonGraph

class GridItemCheckpoint(sectionIndex: Int, block: LessonGraph.Block, var score: Int, pathIndex: Int) :
    GridItemBlock(sectionIndex, block, pathIndex, true) {
}

/*
 * Block cell that tracks percentageDone and always passes mandatory as true to its base.
 */
package com.pelrera.app.ui.lesson.adapter

import com.pelrera.app.models.LessonGraph

class GridItemPractice(sectionIndex: Int, block: LessonGraph.Block, var percentageDone: Int, pathIndex: Int) :
    GridItemBlock(sectionIndex, block, pathIndex, true) {
}

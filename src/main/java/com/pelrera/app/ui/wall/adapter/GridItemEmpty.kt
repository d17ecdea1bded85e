/*
 * Filler cell that has only a section index, so its path index stays -1.
 */
package com.pelrera.app.ui.wall.adapter

class GridItemEmpty(unitIndex: Int) : GridItem(unitIndex)

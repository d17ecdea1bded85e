/*
 * Diploma cell in the wall grid, with a lock flag that the adapter can change later.
 */
package com.pelrera.app.ui.wall.adapter

class GridItemDiploma(unitIndex: Int, pathIndex: Int, var locked: Boolean) : GridItem(unitIndex, pathIndex)

/*
 * Unit header cell, holding the name it shows and its lock state.
 */
package com.pelrera.app.ui.wall.adapter

class GridItemHeader(unitIndex: Int, pathIndex: Int, var unitName: String, var locked: Boolean) : GridItem(unitIndex, pathIndex)

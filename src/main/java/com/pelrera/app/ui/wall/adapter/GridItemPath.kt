/*
 * Connecting path cell that carries a step shape, a lock state and the direction it is drawn in.
 */
package com.pelrera.app.ui.wall.adapter

import com.pelrera.app.views.PathSteps

class GridItemPath(unitIndex: Int, pathIndex: Int, var shape: Int, var locked: Boolean = true, var direction: Int = PathSteps.DIRECTION_FORWARD) : GridItem(unitIndex, pathIndex)

/*
 * Path cell with a shape code, a direction that starts forward, and a locked flag.
 */
package com.pelrera.app.ui.lesson.adapter

import com.pelrera.app.views.PathSteps

class GridItemPath(sectionIndex: Int, var shape: Int, pathIndex: Int, isMandatory: Boolean) :
    GridItem(sectionIndex, pathIndex, isMandatory) {
    var direction = PathSteps.DIRECTION_FORWARD
    /**
     * New path cells start locked until something sets this to false.
     */
    var locked = true
}

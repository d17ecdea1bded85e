/*
 * Base grid cell holding a section index, plus an optional path position and a mandatory flag.
 */
package com.pelrera.app.ui.lesson.adapter

open class GridItem(var sectionIndex: Int) {
    /**
     * Stays -1 when the section-only constructor is used.
     */
    var pathIndex = -1
    var isMandatory = false

    constructor(sectionIndex: Int, pathIndex: Int, isMandatory: Boolean) : this(sectionIndex) {
        this.pathIndex = pathIndex
        this.isMandatory = isMandatory
    }
}

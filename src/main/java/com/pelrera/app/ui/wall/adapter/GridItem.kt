/*
 * Base cell of the wall grid, holding its section index and a path index that defaults to -1.
 */
package com.pelrera.app.ui.wall.adapter

open class GridItem(var sectionIndex: Int)
{
    var pathIndex = -1

    constructor(sectionIndex: Int, pathIndex: Int) : this(sectionIndex)
    {
        this.pathIndex = pathIndex
    }
}

/*
 * Section heading cell with a display name and a locked flag; its path index stays -1.
 */
package com.pelrera.app.ui.lesson.adapter

class GridItemHeader(sectionIndex: Int, var sectionName: String, var locked: Boolean) : GridItem(sectionIndex)

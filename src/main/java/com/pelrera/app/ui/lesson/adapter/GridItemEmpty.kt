/*
 * Placeholder cell with only a section index, so its path index stays -1.
 */
package com.pelrera.app.ui.lesson.adapter

class GridItemEmpty(sectionIndex: Int) : GridItem(sectionIndex)

/*
 * Pairs a grid item with an index, without itself extending GridItem.
 */
package com.pelrera.app.ui.lesson.adapter

class GridItemInfo(val index: Int, val item: GridItem)

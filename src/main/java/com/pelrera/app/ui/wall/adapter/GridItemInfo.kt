/*
 * Pairs a grid item with its position in the adapter's list.
 */
package com.pelrera.app.ui.wall.adapter

class GridItemInfo(val index: Int, val item: GridItem)

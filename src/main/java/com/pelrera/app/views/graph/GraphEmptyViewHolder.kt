/*
 * Holds a blank square cell of the graph grid: the constructor sets the item view's width and
 * height to the given size, and bind changes nothing.
 */
package com.pelrera.app.views.graph

import androidx.recyclerview.widget.RecyclerView

import com.pelrera.app.databinding.GridWallEmptyItemBinding

class GraphEmptyViewHolder(
    val binding: GridWallEmptyItemBinding,
    size: Int
) : RecyclerView.ViewHolder(binding.root) {

    init {
        setSize(size)
    }

    private fun setSize(size: Int) {
        itemView.layoutParams.apply {
            height = size
            width = size
        }
    }

    fun bind() {
        // Nothing
    }
}

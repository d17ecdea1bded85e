/*
 * Shows a square path cell and hands its shape and locked state to the binding's pathView.
 * playUnlockAnimation posts a delayed call that gives the path an animation direction. When the
 * view leaves the window, all pending posts are cancelled, so a recycled row never receives a
 * stale animation.
 */
package com.pelrera.app.views.graph

import android.os.Handler
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.pelrera.app.adapters.OnAttachStateChangeListenerAdapter
import com.pelrera.app.databinding.GridWallPathItemBinding

class GraphPathViewHolder(
    val binding: GridWallPathItemBinding,
    size: Int
) : RecyclerView.ViewHolder(binding.root) {

    private val handler = Handler()

    init {
        setSize(size)

        itemView.addOnAttachStateChangeListener(object : OnAttachStateChangeListenerAdapter() {

            override fun onViewDetachedFromWindow(v: View) {
                stopUnlockAnimation()
            }
        })
    }

    fun bind(shape: Int, isLocked: Boolean) {
        binding.pathView.setupShape(shape)
        binding.pathView.setPathState(isLocked)
    }

    fun playUnlockAnimation(direction: Int, delay: Long) {
        handler.postDelayed({ binding.pathView.setPathAnimation(direction) }, delay)
    }

    private fun stopUnlockAnimation() {
        // A null token clears every callback this holder has posted.
        handler.removeCallbacksAndMessages(null)
    }

    private fun setSize(size: Int) {
        itemView.layoutParams.apply {
            height = size
            width = size
        }
    }
}

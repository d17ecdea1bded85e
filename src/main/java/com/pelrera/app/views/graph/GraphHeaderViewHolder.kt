/*
 * Shows a header row whose title uses a locked or unlocked text style. playUnlockAnimation posts a
 * delayed switch to the unlocked style on this holder's handler. When the view leaves the window,
 * every pending switch is removed, so it cannot restyle a row that was detached or reused.
 */
package com.pelrera.app.views.graph

import android.os.Handler
import android.view.View

import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.pelrera.app.R
import com.pelrera.app.adapters.OnAttachStateChangeListenerAdapter
import com.pelrera.app.databinding.GridWallHeaderItemBinding

class GraphHeaderViewHolder(
    val binding: GridWallHeaderItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A Handler built with no looper uses the looper of the thread that constructs the holder, so
     * the delayed restyle runs on that thread.
     */
    private val handler = Handler()

    init {
        itemView.addOnAttachStateChangeListener(object : OnAttachStateChangeListenerAdapter() {

            override fun onViewDetachedFromWindow(v: View) {
                stopUnlockAnimation()
            }
        })
    }

    fun bind(title: String, isLocked: Boolean) {
        binding.textUnitTitle.text = title

        setupState(isLocked)
    }

    private fun setupState(isLocked: Boolean) {
        TextViewCompat.setTextAppearance(
            binding.textUnitTitle,
            if (isLocked) R.style.DisabledText_Big else R.style.DarkBlue_Big
        )
    }

    fun playUnlockAnimation(delay: Long) {
        handler.postDelayed({ setupState(false) }, delay)
    }

    private fun stopUnlockAnimation() {
        // A null token removes every callback and message this handler still holds.
        handler.removeCallbacksAndMessages(null)
    }
}

/*
 * Renders the diploma cell at the end of the wall grid. The level is fixed when the holder is
 * created, and bind only switches between a locked image and the certificate for that level. The
 * click reports either onDiplomaLocked or onDiplomaSelected. playUnlockAnimation animates the
 * whole cell and shows the certificate image when the animation ends.
 */
package com.pelrera.app.views.graph.wall

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelrera.app.R
import com.pelrera.app.adapters.OnAttachStateChangeListenerAdapter
import com.pelrera.app.databinding.GridWallDiplomaItemBinding
import com.pelrera.app.extensions.getCompatDrawable
import com.pelrera.app.interfaces.ShortDelayClickListener
import com.pelrera.app.misc.AnimatorListener
import com.pelrera.app.misc.UnlockAnimator
import com.pelrera.app.models.wall.Level
import com.pelrera.app.ui.wall.adapter.WallListener
import java.util.Locale

class GraphDiplomaViewHolder(
    val binding: GridWallDiplomaItemBinding,
    val level: Level,
    size: Int,
) : RecyclerView.ViewHolder(binding.root) {

    private val context = itemView.context
    private val unlockAnimator = UnlockAnimator()
    private var listener: WallListener? = null

    init {
        setSize(size)
        // Stops the unlock animation when the cell leaves the window, so a detached cell does not
        // keep animating.
        itemView.addOnAttachStateChangeListener(object : OnAttachStateChangeListenerAdapter() {
            override fun onViewDetachedFromWindow(v: View) {
                unlockAnimator.stopAnimation()
            }
        })
    }

    /**
     * The listener is stored before setupDiploma runs, because the click lambdas read it when the
     * click happens.
     */
    fun bind(isLocked: Boolean, listener: WallListener?) {
        this.listener = listener
        setupDiploma(isLocked)
    }

    private fun setupDiploma(isLocked: Boolean) {
        if (isLocked) {
            setupLockedState()
        } else {
            setupUnlockedState()
        }
        // Both listeners are built on each bind, but only the one matching isLocked is attached,
        // replacing whatever an earlier bind set.
        val onSelectedClickListener = ShortDelayClickListener { listener?.onDiplomaSelected() }
        val onLockedClickListener = ShortDelayClickListener { listener?.onDiplomaLocked() }
        itemView.setOnClickListener(if (isLocked) onLockedClickListener else onSelectedClickListener)
    }

    private fun setupLockedState() {
        binding.imageDiploma.setImageDrawable(
            context.getCompatDrawable(
                R.drawable.ic_certificate_locked,
            ),
        )
    }

    // Certificate drawable is looked up by the level's name
    private fun setupUnlockedState() {
        // The resource name is the level name lowercased with the device's default locale; for a
        // level named "Basic", the lookup is "ic_certificate_basic".
        binding.imageDiploma.setImageDrawable(
            context.getCompatDrawable("ic_certificate_${level.name.lowercase(Locale.getDefault())}"),
        )
    }

    /**
     * Only the image changes when the animation ends; the click listener stays as set by the last
     * bind until bind is called again.
     */
    fun playUnlockAnimation(delay: Long) {
        unlockAnimator.playAnimation(
            context = context,
            view = itemView,
            delay = delay,
            listener = object : AnimatorListener {
                override fun onBeforeAnimationStart() {
                }

                override fun onAnimationEnd() {
                    setupUnlockedState()
                }
            },
        )
    }

    /**
     * Makes the cell size by size pixels by changing itemView's existing layout params in place;
     * itemView must already have layout params.
     */
    private fun setSize(size: Int) {
        val layoutParams = itemView.layoutParams
        layoutParams.height = size
        layoutParams.width = size
    }
}

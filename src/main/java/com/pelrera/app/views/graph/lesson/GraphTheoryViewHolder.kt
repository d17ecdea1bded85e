/*
 * Renders one square cell of the lesson graph from a LessonGraph.Block: the background and type
 * icon come from the block's lock and optional flags, then the block's state picks the status
 * icon, label style, click action and whether the heartbeat animation runs. bind must run before
 * any click, because the click lambdas read the stored block and listener when the click happens.
 * Only the Current state starts the heartbeat; every other handled state, the unlock animation and
 * detaching from the window all stop it.
 */
package com.pelrera.app.views.graph.lesson

import android.view.View
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelrera.app.R
import com.pelrera.app.adapters.OnAttachStateChangeListenerAdapter
import com.pelrera.app.databinding.GridLessonTheoryItemBinding
import com.pelrera.app.enums.GraphNodeStateEnum
import com.pelrera.app.extensions.getCompatDrawable
import com.pelrera.app.interfaces.ShortDelayClickListener
import com.pelrera.app.misc.AnimatorListener
import com.pelrera.app.misc.HeartbeatAnimator
import com.pelrera.app.misc.UnlockAnimator
import com.pelrera.app.models.LessonGraph
import com.pelrera.app.ui.lesson.adapter.LessonListener

class GraphTheoryViewHolder(
    val binding: GridLessonTheoryItemBinding,
    size: Int,
) : RecyclerView.ViewHolder(binding.root) {

    private val context = itemView.context
    private val heartbeatAnimator = HeartbeatAnimator()
    private val unlockAnimator = UnlockAnimator()
    /**
     * Nullable so that each click can go nowhere; it is replaced on every bind, so a recycled
     * holder never calls an old listener.
     */
    private var listener: LessonListener? = null
    /**
     * Set only in bind; a click before the first bind would throw, because the click lambdas read
     * block.hash at click time.
     */
    private lateinit var block: LessonGraph.Block

    init {
        setSize(size)
        // Animations are stopped when the cell leaves the window, so a scrolled-off or recycled
        // cell does not keep animating its views.
        itemView.addOnAttachStateChangeListener(object : OnAttachStateChangeListenerAdapter() {
            override fun onViewDetachedFromWindow(v: View) {
                heartbeatAnimator.stopAnimation()
                unlockAnimator.stopAnimation()
            }
        })
    }

    /**
     * Both fields are stored before setupBlock runs, because the click lambdas set up there
     * capture this holder rather than the arguments.
     */
    fun bind(block: LessonGraph.Block, listener: LessonListener?) {
        this.block = block
        this.listener = listener
        setupBlock(block)
    }

    private fun setupBlock(block: LessonGraph.Block) {
        // Both drawables depend only on the block's flags, not on its state, so they are set even
        // for states that setState ignores.
        binding.backgroundBlockType.background =
            context.getCompatDrawable(block.getBlockBgDrawableRes(block.isLocked))
        binding.imageBlockType.setImageDrawable(
            context.getCompatDrawable(
                block.getBlockTypeDrawableRes(block.isOptional, block.isLocked),
            ),
        )
        setState(block)
        binding.textBlock.setText(block.blockTypeTitleRes)
    }

    private fun setState(block: LessonGraph.Block) {
        // Any state not listed leaves the status icon, label style and click listener as the
        // previous bind left them on this recycled holder.
        when (block.state) {
            GraphNodeStateEnum.Locked -> setupLockedState(block.isOptional)
            GraphNodeStateEnum.Current -> setupCurrentState()
            GraphNodeStateEnum.Unlocked -> setupUnlockedState()
            GraphNodeStateEnum.Wait -> setupWaitState()
            GraphNodeStateEnum.OnlyPremium -> setupOnlyPremiumState()
            GraphNodeStateEnum.Done -> setupDoneState()
            else -> Unit
        }
    }

    private fun setupLockedState(isOptional: Boolean) {
        binding.imageStatus.visibility = View.GONE
        // A locked optional block shows no label; a locked required block keeps its label, drawn
        // in the disabled style.
        binding.textBlock.visibility = if (isOptional) View.GONE else View.VISIBLE
        TextViewCompat.setTextAppearance(
            binding.textBlock,
            R.style.DisabledText,
        )
        // A locked block still reports a click, but with a null hash instead of the block's hash.
        itemView.setOnClickListener(ShortDelayClickListener { listener?.onBlockSelected(null) })
        heartbeatAnimator.stopAnimation()
    }

    private fun setupCurrentState() {
        binding.imageStatus.visibility = View.GONE
        binding.textBlock.visibility = View.VISIBLE
        TextViewCompat.setTextAppearance(binding.textBlock, R.style.DarkBlue)
        itemView.setOnClickListener(ShortDelayClickListener {
            listener?.onBlockSelected(block.hash)
        })
        // This is the only state that starts the heartbeat, and it plays on the background view,
        // not on the whole cell.
        heartbeatAnimator.playAnimation(context, binding.backgroundBlockType)
    }

    private fun setupUnlockedState() {
        binding.imageStatus.visibility = View.GONE
        binding.textBlock.visibility = View.VISIBLE
        TextViewCompat.setTextAppearance(binding.textBlock, R.style.DarkBlue)
        itemView.setOnClickListener(ShortDelayClickListener {
            listener?.onBlockSelected(block.hash)
        })
        heartbeatAnimator.stopAnimation()
    }

    private fun setupWaitState() {
        binding.imageStatus.visibility = View.VISIBLE
        binding.imageStatus.setImageDrawable(context.getCompatDrawable(R.drawable.ic_countdown))
        binding.textBlock.visibility = View.VISIBLE
        TextViewCompat.setTextAppearance(binding.textBlock, R.style.DarkBlue)
        // A waiting block shows the countdown icon and reports a click through onWaitingBlock
        // instead of passing a hash.
        itemView.setOnClickListener(ShortDelayClickListener { listener?.onWaitingBlock() })
        heartbeatAnimator.stopAnimation()
    }

    private fun setupOnlyPremiumState() {
        binding.imageStatus.visibility = View.VISIBLE
        binding.imageStatus.setImageDrawable(context.getCompatDrawable(R.drawable.ic_only_premium))
        binding.textBlock.visibility = View.VISIBLE
        TextViewCompat.setTextAppearance(binding.textBlock, R.style.DarkBlue)
        itemView.setOnClickListener(ShortDelayClickListener { listener?.onOnlyPremiumBlock() })
        heartbeatAnimator.stopAnimation()
    }

    private fun setupDoneState() {
        binding.imageStatus.visibility = View.VISIBLE
        binding.imageStatus.setImageDrawable(context.getCompatDrawable(R.drawable.ic_checked))
        binding.textBlock.visibility = View.VISIBLE
        TextViewCompat.setTextAppearance(binding.textBlock, R.style.DarkBlue)
        itemView.setOnClickListener(ShortDelayClickListener {
            listener?.onBlockSelected(block.hash)
        })
        heartbeatAnimator.stopAnimation()
    }

    /**
     * The unlock animation runs on the whole cell after the given delay. The heartbeat is stopped
     * just before it starts, and when it ends, the status, label and click are switched to the
     * unlocked look. The background and type drawables stay as the last bind set them.
     */
    fun playUnlockAnimation(delay: Long) {
        unlockAnimator.playAnimation(
            context = context,
            view = itemView,
            delay = delay,
            listener = object : AnimatorListener {
                override fun onBeforeAnimationStart() {
                    heartbeatAnimator.stopAnimation()
                }

                override fun onAnimationEnd() {
                    setupUnlockedState()
                }
            },
        )
    }

    /**
     * Makes the cell size by size pixels by changing the existing layout params in place; itemView
     * must already have layout params, because they are read without a null check.
     */
    private fun setSize(size: Int) {
        val layoutParams = itemView.layoutParams
        layoutParams.height = size
        layoutParams.width = size
    }
}

/*
 * Draws a checkpoint node of the lesson graph as a square cell whose medal background, score text
 * and icons follow the block state and score. bind stores the listener and chooses either the
 * locked look or the normal look. The normal look splits into three cases: no score, a passed
 * score and an unpassed score. playUnlockAnimation runs an UnlockAnimator on the item view and
 * applies the normal look when the animation ends, and detaching the view stops that animator.
 */
package com.pelrera.app.views.graph.lesson

import android.content.Context
import android.view.View

import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.pelrera.app.R
import com.pelrera.app.adapters.OnAttachStateChangeListenerAdapter
import com.pelrera.app.databinding.GridLessonCheckpointItemBinding
import com.pelrera.app.enums.GraphNodeStateEnum
import com.pelrera.app.enums.hasPassed
import com.pelrera.app.extensions.getCompatDrawable
import com.pelrera.app.helpers.MedalsHelper
import com.pelrera.app.interfaces.ShortDelayClickListener
import com.pelrera.app.misc.AnimatorListener
import com.pelrera.app.misc.UnlockAnimator
import com.pelrera.app.models.LessonGraph
import com.pelrera.app.ui.lesson.adapter.LessonListener

class GraphCheckpointViewHolder(
    val binding: GridLessonCheckpointItemBinding,
    size: Int
) : RecyclerView.ViewHolder(binding.root) {

    private val context: Context = itemView.context
    /**
     * Replaced on every bind and read only when a click fires, so clicks reach the listener from
     * the latest bind; if it is null, clicks do nothing.
     */
    private var listener: LessonListener? = null
    private val unlockAnimator = UnlockAnimator()

    init {
        setSize(size)

        itemView.addOnAttachStateChangeListener(object : OnAttachStateChangeListenerAdapter() {

            override fun onViewDetachedFromWindow(v: View) {
                // Stops any running unlock animation once the row leaves the window.
                unlockAnimator.stopAnimation()
            }
        })
    }

    fun bind(block: LessonGraph.Block, checkpointScore: Int, _listener: LessonListener?) {
        listener = _listener

        setState(block.state, checkpointScore)
    }

    private fun setState(state: GraphNodeStateEnum, checkpointScore: Int) {
        when (state) {
            GraphNodeStateEnum.Locked -> setupLockedState()
            // Unlocked, Current and Done all get the same look; any other state, such as Wait,
            // throws, so a checkpoint block must never be in one of those.
            GraphNodeStateEnum.Unlocked, GraphNodeStateEnum.Current, GraphNodeStateEnum.Done -> setupNormalState(checkpointScore)
            else -> throw IllegalStateException("checkpoint state does not exist")
        }
    }

    private fun setupLockedState() {
        binding.textScore.let {
            it.background = context.getCompatDrawable(R.drawable.medal_checkpoint_locked)
        }

        binding.imageInfo.let {
            it.setImageDrawable(context.getCompatDrawable(R.drawable.ic_checkpoint_locked))
            it.visibility = View.VISIBLE
        }
        // Clearing the text keeps a score from an earlier bind of this reused holder off the
        // locked medal.
        binding.textScore.text = ""

        binding.imageStatus.let {
            it.visibility = View.GONE
        }

        // Locked checkpoints still take clicks, but report them as onCheckpointLocked rather than
        // a selection.
        itemView.setOnClickListener(ShortDelayClickListener { listener?.onCheckpointLocked() })
    }

    private fun setupNormalState(checkpointScore: Int) {
        // A zero or negative score shows the unlocked selector with the info icon and no number;
        // for example, 0 lands here, while 85 goes on to the pass test below.
        if (checkpointScore <= 0) {
            binding.textScore.let {
                it.background = context.getCompatDrawable(R.drawable.selector_checkpoint_unlocked)
            }
            binding.textScore.text = ""

            binding.imageInfo.let {
                it.setImageDrawable(context.getCompatDrawable(R.drawable.ic_checkpoint_unlocked))
                it.visibility = View.VISIBLE
            }

            binding.imageStatus.let {
                it.visibility = View.GONE
            }
        } else {
            // hasPassed chooses between two looks: a medal picked by MedalsHelper for the score,
            // in white text with the status icon shown, or the locked medal background with the
            // plain score in dark text.
            if (checkpointScore.hasPassed()) {
                binding.textScore.let {
                    val drawable = MedalsHelper.getWallMedalDrawable(checkpointScore)
                    it.background = context.getCompatDrawable(drawable)
                }
                binding.textScore.text = checkpointScore.toString()
                TextViewCompat.setTextAppearance(binding.textScore, R.style.WhiteText_Gigantic_Bold)

                binding.imageInfo.let {
                    it.visibility = View.GONE
                }

                binding.imageStatus.let {
                    it.visibility = View.VISIBLE
                }
            } else {
                binding.textScore.let {
                    it.background = context.getCompatDrawable(R.drawable.medal_checkpoint_locked)
                }
                binding.textScore.text = checkpointScore.toString()
                TextViewCompat.setTextAppearance(binding.textScore, R.style.DarkBlue_Gigantic_Bold)

                binding.imageInfo.let {
                    it.visibility = View.GONE
                }

                binding.imageStatus.let {
                    it.visibility = View.GONE
                }
            }
        }

        // All three normal looks share this click action, which reports a selection.
        itemView.setOnClickListener(ShortDelayClickListener { listener?.onCheckpointSelected() })
    }

    /**
     * The normal look for checkpointScore is applied only in onAnimationEnd, so until then the
     * cell keeps the look that bind gave it.
     */
    fun playUnlockAnimation(checkpointScore: Int, delay: Long) {
        unlockAnimator.playAnimation(context, itemView, delay, object: AnimatorListener {

            override fun onBeforeAnimationStart() {}

            override fun onAnimationEnd() {
                setupNormalState(checkpointScore)
            }
        })
    }

    private fun setSize(size: Int) {
        itemView.layoutParams.apply {
            height = size
            width = size
        }
    }
}

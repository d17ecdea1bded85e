/*
 * Draws a practice node of the lesson graph as a square cell with a head view and a status icon.
 * bind routes on the block state to one look per state, and each look sets its own click callback.
 * Every look except Locked reads the percentage last stored for the block's hash from preferences
 * and saves the new one, then passes both values to the head view. playUnlockAnimation runs an
 * UnlockAnimator and applies the unlocked look when it ends; detaching the view stops the
 * animator.
 */
package com.pelrera.app.views.graph.lesson

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.pelrera.app.R
import com.pelrera.app.adapters.OnAttachStateChangeListenerAdapter
import com.pelrera.app.databinding.GridLessonPracticeItemBinding
import com.pelrera.app.enums.GraphNodeStateEnum
import com.pelrera.app.extensions.getCompatDrawable
import com.pelrera.app.extensions.readInt
import com.pelrera.app.extensions.saveInt
import com.pelrera.app.interfaces.ShortDelayClickListener
import com.pelrera.app.misc.AnimatorListener
import com.pelrera.app.misc.UnlockAnimator
import com.pelrera.app.models.LessonGraph
import com.pelrera.app.ui.lesson.adapter.LessonListener

class GraphPracticeViewHolder(
    val binding: GridLessonPracticeItemBinding,
    size: Int
) : RecyclerView.ViewHolder(binding.root) {

    private val context: Context = itemView.context
    private var listener: LessonListener? = null
    private val unlockAnimator = UnlockAnimator()

    init {
        setSize(size)

        itemView.addOnAttachStateChangeListener(object : OnAttachStateChangeListenerAdapter() {

            override fun onViewDetachedFromWindow(v: View) {
                unlockAnimator.stopAnimation()
            }
        })
    }

    fun bind(block: LessonGraph.Block, practicePercentage: Int, _listener: LessonListener?) {
        listener = _listener

        setState(block, practicePercentage)
    }

    private fun setState(block: LessonGraph.Block, practicePercentage: Int) {
        val hash = block.hash

        // Any state other than these five throws; unlike checkpoints, Wait is a valid state for
        // practice blocks.
        when (block.state) {
            GraphNodeStateEnum.Locked -> setupLockedState()
            GraphNodeStateEnum.Unlocked -> setupUnlockedState(hash, practicePercentage)
            GraphNodeStateEnum.Current -> setupCurrentState(hash, practicePercentage)
            GraphNodeStateEnum.Wait -> setupWaitState(hash, practicePercentage)
            GraphNodeStateEnum.Done -> setupDoneState(hash, practicePercentage)
            else -> throw IllegalStateException("lesson state does not exist")
        }
    }

    private fun setupLockedState() {
        // Locked blocks skip the preferences read and write, so their stored percentage stays
        // unchanged.
        binding.headView.show(true, 0)
        binding.imageStatus.visibility = View.GONE

        itemView.setOnClickListener(ShortDelayClickListener { listener?.onPracticeLocked() })
    }

    private fun setupUnlockedState(hash: String, practicePercentage: Int) {
        // Unlocked looks the same as Current, with the same selection click and the same
        // preference update.
        setupCurrentState(hash, practicePercentage)
    }

    private fun setupCurrentState(hash: String, practicePercentage: Int) {
        // The read also overwrites the stored value: with 20 stored, binding 40 gives a previous
        // value of 20, and binding 40 again gives 40.
        val previousPercentage = getPreviousPercentage(hash, practicePercentage)

        binding.headView.show(false, previousPercentage, practicePercentage)
        binding.imageStatus.visibility = View.GONE

        itemView.setOnClickListener(ShortDelayClickListener { listener?.onPracticeSelected() })
    }

    private fun setupWaitState(hash: String, practicePercentage: Int) {
        val previousPercentage = getPreviousPercentage(hash, practicePercentage)

        binding.headView.show(false, previousPercentage, practicePercentage)

        binding.imageStatus.let {
            it.visibility = View.VISIBLE
            it.setImageDrawable(context.getCompatDrawable(R.drawable.ic_countdown))
        }

        itemView.setOnClickListener(ShortDelayClickListener { listener?.onWaitingBlock() })
    }

    private fun setupDoneState(hash: String, practicePercentage: Int) {
        val previousPercentage = getPreviousPercentage(hash, practicePercentage)

        binding.headView.show(false, previousPercentage , practicePercentage)

        binding.imageStatus.let {
            it.visibility = View.VISIBLE
            it.setImageDrawable(context.getCompatDrawable(R.drawable.ic_checked))
        }

        itemView.setOnClickListener(ShortDelayClickListener { listener?.onDone() })
    }

    // Returns the stored percentage for this block and stores the new one in its place
    private fun getPreviousPercentage(hash: String, newPercentage: Int): Int {
        // The key joins a fixed prefix with the block hash, so each block keeps its own value; a
        // block with nothing stored yet reads as 0.
        val previousPercentage =
            context.readInt("com.pelrera.app.PREFS_PRACTICE_PERCENTAGE-$hash", 0)

        // The new value is saved before returning, so a second call in the same bind would return
        // the new value, not the older one.
        context.saveInt("com.pelrera.app.PREFS_PRACTICE_PERCENTAGE-$hash", newPercentage)

        return previousPercentage
    }

    fun playUnlockAnimation(hash: String, practicePercentage: Int, delay: Long) {
        unlockAnimator.playAnimation(context, itemView, delay, object: AnimatorListener {

            override fun onBeforeAnimationStart() {}

            override fun onAnimationEnd() {
                // The end of the animation applies the Unlocked look, which also stores
                // practicePercentage under this hash.
                setupUnlockedState(hash, practicePercentage)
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

/*
 * Draws one square lesson tile in the graph wall grid and reports taps to a WallListener. The
 * adapter calls bind, which stores the lesson and listener and then styles the tile for the
 * lesson's state. The three states differ in medal background, score text, icon, label style and
 * the hash passed on tap. A heartbeat animation runs only on the current tile, and
 * playUnlockAnimation lets an unlock animation finish before the tile is redrawn in a new state.
 */
package com.pelrera.app.views.graph.wall

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelrera.app.R
import com.pelrera.app.adapters.OnAttachStateChangeListenerAdapter
import com.pelrera.app.databinding.GridWallLessonItemBinding
import com.pelrera.app.enums.GraphNodeStateEnum
import com.pelrera.app.extensions.getCompatDrawable
import com.pelrera.app.helpers.MedalsHelper
import com.pelrera.app.interfaces.ShortDelayClickListener
import com.pelrera.app.misc.AnimatorListener
import com.pelrera.app.misc.HeartbeatAnimator
import com.pelrera.app.misc.UnlockAnimator
import com.pelrera.app.models.wall.Lesson
import com.pelrera.app.ui.wall.adapter.WallListener

/**
 * The size is applied to both width and height once, at construction, so tiles stay square.
 */
class GraphLessonViewHolder(
    val binding: GridWallLessonItemBinding,
    size: Int
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by bind before anything reads it; the click lambdas read it at tap time, so rebinding
     * changes which hash a tap reports.
     */
    private lateinit var lesson: Lesson
    private var listener: WallListener? = null
    private val context = itemView.context

    private val heartbeatAnimator = HeartbeatAnimator()
    private val unlockAnimator = UnlockAnimator()

    init {
        setSize(size)
        // Stopping both animators when the view leaves the window keeps a recycled or
        // scrolled-away tile from animating on.
        itemView.addOnAttachStateChangeListener(object : OnAttachStateChangeListenerAdapter() {
            override fun onViewDetachedFromWindow(v: View) {
                heartbeatAnimator.stopAnimation()
                unlockAnimator.stopAnimation()
            }
        })
    }

    fun bind(lesson: Lesson, listener: WallListener?) {
        this.lesson = lesson
        this.listener = listener
        setupLesson()
    }

    private fun setupLesson() {
        // Joins the base_lesson string and the lesson number with one space.
        binding.textLesson.text =
            String.format("%s %s", context.getString(R.string.base_lesson), lesson.number)

        setState(lesson.state, lesson.score)
    }

    /**
     * Each branch resets background, score text, both icons' visibility, label style, click
     * listener and heartbeat, because the holder is reused for other lessons. Any other enum value
     * throws IllegalStateException.
     */
    private fun setState(state: GraphNodeStateEnum, score: Int) {
        when (state) {
            GraphNodeStateEnum.Locked -> setupLockedState()
            GraphNodeStateEnum.Current -> setupCurrentState()
            GraphNodeStateEnum.Done -> setupDoneState(score)
            else -> error("lesson state does not exist")
        }
    }

    private fun setupLockedState() {
        binding.textScore.background =
            context.getCompatDrawable(R.drawable.medal_locked)
        binding.textScore.text = ""
        binding.imageInfo.setImageDrawable(context.getCompatDrawable(R.drawable.ic_locked))
        binding.imageInfo.visibility = View.VISIBLE
        binding.imageChecked.visibility = View.GONE
        TextViewCompat.setTextAppearance(binding.textLesson, R.style.DisabledText)

        // Locked tiles still react to taps, but report a null hash.
        itemView.setOnClickListener(ShortDelayClickListener {
            listener?.onLessonSelected(null)
        })

        heartbeatAnimator.stopAnimation()
    }

    private fun setupCurrentState() {
        // The current tile shows the score-0 medal with blank text.
        binding.textScore.background =
            context.getCompatDrawable(MedalsHelper.getWallMedalDrawable(0))
        binding.textScore.text = ""
        binding.imageInfo.setImageDrawable(
            context.getCompatDrawable(R.drawable.ic_start_block)
        )
        binding.imageInfo.visibility = View.VISIBLE
        binding.imageChecked.visibility = View.GONE
        TextViewCompat.setTextAppearance(binding.textLesson, R.style.GreenText)

        itemView.setOnClickListener(ShortDelayClickListener {
            listener?.onLessonSelected(lesson.hash)
        })

        heartbeatAnimator.playAnimation(context, binding.textScore)
    }

    private fun setupDoneState(score: Int) {
        binding.textScore.background =
            context.getCompatDrawable(MedalsHelper.getWallMedalDrawable(score))
        binding.textScore.text = score.toString()
        binding.imageInfo.visibility = View.GONE
        binding.imageChecked.visibility = View.VISIBLE
        TextViewCompat.setTextAppearance(binding.textLesson, R.style.DarkBlue)

        itemView.setOnClickListener(ShortDelayClickListener {
            listener?.onLessonSelected(lesson.hash)
        })

        heartbeatAnimator.stopAnimation()
    }

    /**
     * The state and score come from the caller, not from lesson. They are applied only in
     * onAnimationEnd, so the old look stays during the animation, and the heartbeat is stopped
     * before it starts.
     */
    fun playUnlockAnimation(state: GraphNodeStateEnum, score: Int, delay: Long) {
        unlockAnimator.playAnimation(context, itemView, delay, object : AnimatorListener {
            override fun onBeforeAnimationStart() {
                heartbeatAnimator.stopAnimation()
            }

            override fun onAnimationEnd() {
                setState(state, score)
            }
        })
    }

    private fun setSize(size: Int) {
        // Changes the existing layout params in place, so the root must already have them.
        itemView.layoutParams.apply {
            height = size
            width = size
        }
    }
}

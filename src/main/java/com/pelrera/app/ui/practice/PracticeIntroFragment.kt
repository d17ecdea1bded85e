/*
 * Lists the concepts of a practice wall, showing each as a gray circle or a check, and animates
 * the concepts the user has just learnt into the checked state one after another. The wall and the
 * learnt concept hashes come in through the arguments built by newInstance, or from saved state
 * when the fragment is recreated. Once the activity exists, setupViews, loadContent and
 * playIntroAnimation run in that order. The Next button stays disabled until the last scheduled
 * concept animation has had time to start. The host activity is cast to PracticeActivity both when
 * Next is clicked and when the fragment is destroyed.
 */
package com.pelrera.app.ui.practice

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.pelrera.app.R
import com.pelrera.app.base.BaseFragment
import com.pelrera.app.base.TYPE_DOUBLE_TITLE
import com.pelrera.app.databinding.FragmentPracticeIntroBinding
import com.pelrera.app.enums.AudioTypesEnum
import com.pelrera.app.enums.ConceptStateEnum
import com.pelrera.app.enums.LessonBlockTypeEnum
import com.pelrera.app.extensions.getCompatDrawable
import com.pelrera.app.extensions.getLongInteger
import com.pelrera.app.interfaces.ShortDelayClickListener
import com.pelrera.app.managers.SimpleAudioManager
import com.pelrera.app.models.PracticeWall

import java.util.ArrayList

class PracticeIntroFragment : BaseFragment() {

    companion object {
        private const val EXTRA_BLOCK = "EXTRA_BLOCK"
        private const val EXTRA_CONCEPTS = "EXTRA_CONCEPTS"
        private const val STATE_BLOCK = "STATE_BLOCK"
        private const val STATE_CONCEPTS = "STATE_CONCEPTS"
        private const val STATE_PLAY_ANIMATION = "STATE_PLAY_ANIMATION"

        /**
         * Packs both values into the arguments; onCreate throws IllegalStateException if either
         * one is missing on first creation.
         */
        fun newInstance(
            practiceWall: PracticeWall,
            concepts: ArrayList<String>
        ): PracticeIntroFragment {
            return PracticeIntroFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_BLOCK, practiceWall)
                    putStringArrayList(EXTRA_CONCEPTS, concepts)
                }
            }
        }
    }

    private lateinit var practiceWall: PracticeWall
    private lateinit var learntConcepts: ArrayList<String>
    /**
     * Stays true until the intro fade has been scheduled once. It is saved so that a recreated
     * fragment shows its views at once instead of fading them in again.
     */
    var playAnimation = true

    private var _binding: FragmentPracticeIntroBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    private val binding: FragmentPracticeIntroBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read only on first creation. After that the saved state is used, and its
        // concept list is the one loadContent has already cleared, so no concept animates a second
        // time.
        if (savedInstanceState == null) {
            practiceWall = arguments?.getParcelable(EXTRA_BLOCK) ?: throw IllegalStateException(
                "The practice configuration cannot be empty!"
            )
            learntConcepts = arguments?.getStringArrayList(EXTRA_CONCEPTS)
                ?: throw IllegalStateException("The practice configuration cannot be empty!")
        } else {
            practiceWall = savedInstanceState.getParcelable(STATE_BLOCK)!!
            learntConcepts = savedInstanceState.getStringArrayList(STATE_CONCEPTS)!!
            playAnimation = savedInstanceState.getBoolean(STATE_PLAY_ANIMATION)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPracticeIntroBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * setupViews disables the button before loadContent schedules the callback that re-enables it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
        loadContent()
        playIntroAnimation(playAnimation)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            putParcelable(STATE_BLOCK, practiceWall)
            putStringArrayList(STATE_CONCEPTS, learntConcepts)
            putBoolean(STATE_PLAY_ANIMATION, playAnimation)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as PracticeActivity).resetLearntConcepts()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupViews() {
        setToolbarType(TYPE_DOUBLE_TITLE)
        setupToolbarColor(LessonBlockTypeEnum.Practice)

        binding.buttonNext.isEnabled = false
        binding.buttonNext.setOnClickListener(ShortDelayClickListener {
            (activity as PracticeActivity).loadNextCard()
        })

    }

    private fun loadContent() {
        setToolbarTexts(
            "${getString(R.string.base_lesson)} ${practiceWall.lessonNumber}",
            getString(R.string.learn_map_practice)
        )
        binding.conceptsLayout.removeAllViews()
        // Each learnt concept animates at the current total, which then grows by one delay. With a
        // delay D and two learnt concepts, the animations start at D and 2D and the button is
        // enabled at 3D.
        var totalTime = getAnimationDelay()
        for (concept in practiceWall.concepts) {
            val view = LayoutInflater.from(context).inflate(
                R.layout.view_concept_item,
                binding.conceptsLayout,
                false
            )
            val learnt = learntConcepts.contains(concept.hash)
            val stateImage = view.findViewById<ImageView>(R.id.image_state)
            // A learnt concept starts gray so that its animation can turn it into a check. A
            // concept that is completed but not newly learnt shows the check straight away.
            stateImage.setImageDrawable(
                requireContext().getCompatDrawable(
                    if (learnt || concept.state != ConceptStateEnum.Completed) R.drawable.ic_gray_circle
                    else R.drawable.ic_checked
                )
            )
            val label = view.findViewById<TextView>(R.id.text_concept)
            label.text = concept.name
            if (!learnt && concept.state == ConceptStateEnum.Completed) {
                TextViewCompat.setTextAppearance(label, R.style.DarkText_Bold)
            }
            if (learnt) {
                performConceptsAnimation(stateImage, label, totalTime)
                totalTime += getAnimationDelay()
            }
            binding.conceptsLayout.addView(view)
        }
        // The total only exceeds its starting value when at least one concept is learnt, so the
        // done sound plays only in that case.
        if (totalTime > getAnimationDelay()) {
            SimpleAudioManager.playLocalAudio(requireContext(), AudioTypesEnum.Done)
        }
        // Clearing here means onSaveInstanceState stores an empty list.
        learntConcepts.clear()
        Handler().postDelayed({
            // Skips the UI update when isEnding reports true, since this callback runs after a
            // delay.
            if (!isEnding()) {
                binding.buttonNext.isEnabled = true
            }
        }, totalTime)
    }

    /**
     * Runs in two phases: the icon shrinks out at timer, then at timer plus the medium animation
     * length it switches to a check, expands in and turns its label bold.
     */
    private fun performConceptsAnimation(icon: ImageView, label: TextView, timer: Long) {
        val animationLength = requireContext().getLongInteger(R.integer.animation_length_medium)
        Handler().postDelayed({
            if (!isEnding()) {
                icon.startAnimation(
                    AnimationUtils.loadAnimation(
                        requireContext(),
                        R.anim.view_shrink_out
                    )
                )
            }
        }, timer)
        Handler().postDelayed({
            if (!isEnding()) {
                icon.setImageDrawable(
                    requireContext().getCompatDrawable(R.drawable.ic_checked)
                )
                icon.startAnimation(
                    AnimationUtils.loadAnimation(requireContext(), R.anim.view_expand_in)
                )
                TextViewCompat.setTextAppearance(label, R.style.DarkText_Bold)
            }
        }, timer + animationLength)
    }

    /**
     * The argument decides the branch. The field is cleared first so that a later save records
     * that the fade has already been scheduled.
     */
    private fun playIntroAnimation(_playAnimation: Boolean) {
        if (_playAnimation) {
            playAnimation = false
            Handler().postDelayed({
                if (!isEnding()) {
                    // The list and the button become visible together after one animation delay,
                    // and the list fades upward over the medium animation length.
                    binding.conceptsLayout.visibility = View.VISIBLE
                    YoYo.with(Techniques.FadeInUp)
                        .duration(
                            requireContext().getLongInteger(R.integer.animation_length_medium)
                        )
                        .playOn(binding.conceptsLayout)

                    binding.buttonNext.visibility = View.VISIBLE
                }
            }, getAnimationDelay())
        } else {
            binding.conceptsLayout.visibility = View.VISIBLE
            binding.buttonNext.visibility = View.VISIBLE
        }
    }
}

/*
 * Shows the result of a checkpoint exam as a medal, then moves on to the stats screen. newInstance
 * packs the title, lesson number, configuration and result into the arguments, and onCreate reads
 * them back. setupViews runs from onActivityCreated, after the binding has been inflated. It picks
 * the passed or failed layout from the score and, after a delay, loads CheckpointStatsFragment
 * with the same four values. The binding is usable only between onCreateView and onDestroyView.
 */
package com.pelrera.app.ui.checkpoint.result

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import com.pelrera.app.R
import com.pelrera.app.base.BaseFragment
import com.pelrera.app.base.TYPE_DOUBLE_TITLE
import com.pelrera.app.databinding.FragmentCheckpointMedalsBinding
import com.pelrera.app.enums.AudioTypesEnum
import com.pelrera.app.enums.FragmentAnimationTypeEnum
import com.pelrera.app.enums.hasPassed
import com.pelrera.app.extensions.getCompatColor
import com.pelrera.app.extensions.getCompatDrawable
import com.pelrera.app.helpers.ConfettiHelper
import com.pelrera.app.helpers.MedalsHelper
import com.pelrera.app.managers.SimpleAudioManager
import com.pelrera.app.models.CheckpointConfiguration
import com.pelrera.app.models.CheckpointResult

/**
 * Checkpoint medal screen
 */
class CheckpointMedalFragment: BaseFragment() {

    // - Companion --------------------------------------------------------------------------------

    companion object {

        /**
         * Milliseconds the medal stays on screen before the stats fragment is loaded, so four
         * seconds.
         */
        private const val SCREEN_DELAY = 4000L

        /**
         * Argument keys written by newInstance and read in onCreate, so both sides must use these
         * same constants.
         */
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_NUMBER = "EXTRA_NUMBER"
        private const val EXTRA_CONFIGURATION = "EXTRA_CONFIGURATION"
        private const val EXTRA_RESULT = "EXTRA_RESULT"

        fun newInstance(title: String, lessonNumber: Int, configuration: CheckpointConfiguration, result: CheckpointResult): CheckpointMedalFragment {
            val fragment = CheckpointMedalFragment()
            val arguments = Bundle().apply {
                putString(EXTRA_TITLE, title)
                putInt(EXTRA_NUMBER, lessonNumber)
                putParcelable(EXTRA_CONFIGURATION, configuration)
                putParcelable(EXTRA_RESULT, result)
            }
            fragment.arguments = arguments
            return fragment
        }
    }

    // - Variables --------------------------------------------------------------------------------

    private var _binding: FragmentCheckpointMedalsBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!

    private lateinit var title: String
    private var lessonNumber: Int = 0
    private lateinit var configuration: CheckpointConfiguration
    private lateinit var result: CheckpointResult

    // - Overridden methods -----------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each argument read throws when the arguments bundle is absent, so the fragment must be
        // built through newInstance.
        title = arguments?.getString(EXTRA_TITLE) ?: throw IllegalStateException("The checkpoint medals screen needs info")
        // getInt returns 0 for a missing key instead of null, so only a missing bundle reaches the
        // throw here.
        lessonNumber = arguments?.getInt(EXTRA_NUMBER) ?: throw IllegalStateException("The checkpoint medals screen needs info")
        configuration = arguments?.getParcelable(EXTRA_CONFIGURATION) ?: throw IllegalStateException("The checkpoint medals screen needs info")
        result = arguments?.getParcelable(EXTRA_RESULT) ?: throw IllegalStateException("The checkpoint medals screen needs info")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentCheckpointMedalsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    // - Private methods --------------------------------------------------------------------------

    private fun setupViews() {
        setToolbarType(TYPE_DOUBLE_TITLE)
        setToolbarTexts(title, getString(R.string.base_exam))

        // The score alone picks the branch, and both branches fill the same medal views
        // differently.
        if (result.score.hasPassed()) {
            setupGoodGrades(result.score)
        } else {
            setupBadGrades(result.score)
        }

        // Go to stats screen
        Handler().postDelayed({
            // Skips loading the next screen when isEnding reports true, since the posted callback
            // still fires after the delay.
            if (!isEnding()) {
                loadFragment(
                    CheckpointStatsFragment.newInstance(title, lessonNumber, configuration, result),
                    R.id.fragments_container,
                    FragmentAnimationTypeEnum.BottomToTop
                )
            }
        }, SCREEN_DELAY)
    }

    /**
     * Failed layout: it hides the flash, confetti and necklace and shows the grade on the locked
     * medal drawable.
     */
    private fun setupBadGrades(grade: Int) {
        binding.medalContainer.setBackgroundColor(requireContext().getCompatColor(R.color.medal_failed))
        binding.backgroundFlash.visibility = View.GONE
        binding.backgroundConfetti.visibility = View.GONE
        binding.resultMedalContainer.imageMedalNecklace.visibility = View.GONE
        binding.resultMedalContainer.imageMedal.background = requireContext().getCompatDrawable(R.drawable.medal_locked)
        // Only the failed path sets a text appearance on the medal, so the passed path keeps the
        // layout's own text style.
        TextViewCompat.setTextAppearance(binding.resultMedalContainer.imageMedal, R.style.DarkBlue_Gigantic_Bold)
        binding.resultMedalContainer.imageMedal.text = grade.toString()
        binding.resultMedalContainer.labelTitle.text = getString(R.string.apps_checkpoint_failed)
        // Fills the two placeholders in order with right answers and total questions, for example
        // 7 and 10.
        binding.resultMedalContainer.textStats.text = String.format(getString(R.string.apps_checkpoint_result_stats), result.getRightAnswersNumber(), configuration.numberOfQuestions)
    }

    /**
     * Passed layout: it plays the Done sound and takes the background colour and medal drawable
     * from MedalsHelper by grade.
     */
    private fun setupGoodGrades(grade: Int) {
        // Play sound
        SimpleAudioManager.playLocalAudio(requireContext(), AudioTypesEnum.Done)

        // Setup background
        binding.medalContainer.setBackgroundColor(requireContext().getCompatColor(MedalsHelper.getMedalBackgroundColor(grade)))
        // The grade is passed to the confetti animation as well, so it may vary with the score.
        ConfettiHelper.confettiAnimation(requireContext(), binding.backgroundConfetti, grade)

        // Setup medal
        binding.resultMedalContainer.imageMedal.background = requireContext().getCompatDrawable(MedalsHelper.getMedalDrawable(grade))
        binding.resultMedalContainer.imageMedal.text = grade.toString()
        binding.resultMedalContainer.labelTitle.text = getString(R.string.base_diploma_congrats)
        binding.resultMedalContainer.textStats.text = String.format(getString(R.string.apps_checkpoint_result_stats), result.getRightAnswersNumber(), configuration.numberOfQuestions)
    }
}

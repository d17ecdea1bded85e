/*
 * Shows the result of a checkpoint exam. onCreate reads the title, lesson number, configuration
 * and result that newInstance put into the arguments. Once the activity exists, setupViews fills
 * in a medal area styled for a pass or a fail, a ring-shaped pie chart and three progress rows,
 * one per question category. The next button hands control back to the host activity, which must
 * implement CheckpointState. A rating prompt may be posted two seconds later, and it is cancelled
 * in onDestroyView, where the binding is also released.
 */
package com.pelrera.app.ui.checkpoint.result

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.TextViewCompat
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.pelrera.app.R
import com.pelrera.app.base.BaseFragment
import com.pelrera.app.base.TYPE_DOUBLE_TITLE
import com.pelrera.app.databinding.FragmentCheckpointStatsBinding
import com.pelrera.app.enums.hasPassed
import com.pelrera.app.extensions.getCompatColor
import com.pelrera.app.extensions.getCompatDrawable
import com.pelrera.app.helpers.ConfettiHelper
import com.pelrera.app.helpers.MedalsHelper
import com.pelrera.app.interfaces.CheckpointState
import com.pelrera.app.interfaces.LongDelayClickListener
import com.pelrera.app.models.CheckpointConfiguration
import com.pelrera.app.models.CheckpointResult
import com.pelrera.app.ui.dialogs.rating.RatingHelper

class CheckpointStatsFragment : BaseFragment() {

    // region Constants
    companion object {

        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_NUMBER = "EXTRA_NUMBER"
        private const val EXTRA_CONFIGURATION = "EXTRA_CONFIGURATION"
        private const val EXTRA_RESULT = "EXTRA_RESULT"
        /**
         * Delay in milliseconds before the rating prompt is posted.
         */
        private const val RATING_DIALOG_DELAY = 2000L

        /**
         * Keys must match the ones onCreate reads back. Configuration and result are read with
         * getParcelable, so both must be Parcelable.
         */
        fun newInstance(title: String, lessonNumber: Int, configuration: CheckpointConfiguration, result: CheckpointResult) =
            CheckpointStatsFragment()
                .apply { arguments = bundleOf(
                    EXTRA_TITLE to title, EXTRA_NUMBER to lessonNumber, EXTRA_CONFIGURATION to configuration, EXTRA_RESULT to result
                )}
    }
    // endregion

    // region View binding
    private var _binding: FragmentCheckpointStatsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any other access throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    // endregion

    // region Private fields
    private lateinit var title: String
    private lateinit var configuration: CheckpointConfiguration
    private lateinit var result: CheckpointResult
    private var lessonNumber: Int = 0
    /**
     * Holds the pending rating prompt; it is null when none is scheduled or after
     * removeRatingDialogHandler.
     */
    private var ratingDialogHandler: Handler? = null
    // endregion

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing string or parcelable makes the screen fail at once with IllegalStateException
        // rather than later at first use.
        title = arguments?.getString(EXTRA_TITLE) ?: throw IllegalStateException("The checkpoint medals screen needs info")
        // getInt returns 0 for an absent key, so this throws only when the whole arguments bundle
        // is null; otherwise a missing number becomes lesson 0.
        lessonNumber = arguments?.getInt(EXTRA_NUMBER) ?: throw IllegalStateException("The checkpoint medals screen needs info")
        configuration = arguments?.getParcelable<CheckpointConfiguration>(EXTRA_CONFIGURATION) ?: throw IllegalStateException("The checkpoint medals screen needs info")
        result = arguments?.getParcelable<CheckpointResult>(EXTRA_RESULT) ?: throw IllegalStateException("The checkpoint medals screen needs info")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCheckpointStatsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreate has filled the fields and onCreateView has set the binding, both of
        // which setupViews depends on.
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Drops a rating prompt that is still waiting, so it cannot fire after the view is gone.
        removeRatingDialogHandler()
    }
    // endregion

    // region View setup
    private fun setupViews() {
        setToolbarType(TYPE_DOUBLE_TITLE)
        setToolbarTexts(title, getString(R.string.base_exam))
        // Runs before the grade setup, which then fills the medal texts with the result-specific
        // values.
        setupMedals()
        if (result.score.hasPassed()) setupGoodGrades(result.score) else setupBadGrades(result.score)
        setupPieChart()
        setupStats()
        // The cast throws ClassCastException if the host activity does not implement
        // CheckpointState.
        binding.buttonNext.setOnClickListener(LongDelayClickListener {
            (activity as CheckpointState).loadNextCard()
        })
        if (RatingHelper.hasToShow(requireContext(), lessonNumber, result.score)) {
            // The no-argument Handler binds to the looper of the calling thread, here the main
            // thread, so the prompt runs on the UI thread.
            ratingDialogHandler = Handler()
            ratingDialogHandler?.postDelayed({
                                                 // Re-checked when the delay ends because the
                                                 // fragment may be finishing by then.
                                                 if (!isEnding()) {
                                                     RatingHelper.startRating(requireActivity() as AppCompatActivity)
                                                 }
                                             }, RATING_DIALOG_DELAY)
        }
    }

    private fun setupMedals() {
        binding.resultMedalContainer.apply {
            imageMedalNecklace.visibility = View.GONE
            TextViewCompat.setTextAppearance(labelTitle, R.style.DarkText_Big_Bold)
            TextViewCompat.setTextAppearance(textStats, R.style.DarkText_Big)
        }
    }

    /**
     * Fail path: it uses a fixed failed colour, hides the confetti and shows the score on the
     * locked medal. The stats line formats the number of right answers against
     * configuration.numberOfQuestions.
     */
    private fun setupBadGrades(score: Int) {
        binding.apply {
            containerMedal.setBackgroundColor(requireContext().getCompatColor(R.color.medal_failed))
            backgroundConfetti.visibility = View.GONE
            resultMedalContainer.apply {
                imageMedal.background = requireContext().getCompatDrawable(R.drawable.medal_locked)
                // Only the fail path changes the medal text style; the pass path keeps the style
                // from the layout.
                TextViewCompat.setTextAppearance(imageMedal, R.style.DarkBlue_Gigantic_Bold)
                imageMedal.text = score.toString()
                labelTitle.text = getString(R.string.apps_checkpoint_failed)
                textStats.text = String.format(getString(R.string.apps_checkpoint_result_stats), result.getRightAnswersNumber(), configuration.numberOfQuestions)
            }
        }
    }

    /**
     * Pass path: the background colour and medal drawable are both picked by MedalsHelper from the
     * score, and the confetti animation is scaled by the same score.
     */
    private fun setupGoodGrades(score: Int) {
        binding.apply {
            containerMedal.setBackgroundColor(requireContext().getCompatColor(MedalsHelper.getMedalBackgroundColor(score)))
            ConfettiHelper.confettiAnimation(requireContext(), backgroundConfetti, score)
            resultMedalContainer.apply {
                imageMedal.background = requireContext().getCompatDrawable(MedalsHelper.getMedalDrawable(score))
                imageMedal.text = score.toString()
                labelTitle.text = getString(R.string.base_diploma_congrats)
                textStats.text = String.format(getString(R.string.apps_checkpoint_result_stats), result.getRightAnswersNumber(), configuration.numberOfQuestions)
            }
        }
    }
    // endregion

    // region Private methods
    private fun setupPieChart() {
        binding.pieChart.setUsePercentValues(true)
        binding.pieChart.description.isEnabled = false
        binding.pieChart.legend.isEnabled = false
        binding.pieChart.setDrawHoleEnabled(true)
        binding.pieChart.setHoleColor(Color.WHITE)
        // The hole covers 80 percent of the radius, leaving a thin coloured ring; radius 0 on the
        // next line removes the translucent ring around the hole.
        binding.pieChart.holeRadius = 80f
        binding.pieChart.setTransparentCircleRadius(0f)
        // Colour order must match the slice order below: vocabulary, grammar, phonetics.
        val colors = ArrayList<Int>()
        colors.add(ContextCompat.getColor(requireContext(), R.color.vocabulary_color))
        colors.add(ContextCompat.getColor(requireContext(), R.color.grammar_color))
        colors.add(ContextCompat.getColor(requireContext(), R.color.phonetic_color))
        // The divisor is the general ok count raised to at least 1, so a result with no right
        // answers does not divide by zero.
        val questions = result.general!!.ok.coerceAtLeast(1)
        val vocabularyTotal = result.vocabulary!!.ok + result.vocabulary!!.ko
        val grammarTotal = result.grammar!!.ok + result.grammar!!.ko
        val phoneticsTotal = result.phonetics!!.ok + result.phonetics!!.ko
        // Slices: vocabulary, grammar, phonetics
        val pieChartDataSet = PieDataSet(ArrayList<PieEntry>().apply {
            // Integer division happens before the float conversion. With 7 vocabulary answers and
            // general.ok of 20, the slice is 700 / 20 = 35, so 35f. Because percent values are on,
            // the chart shows each slice as its share of the three values' sum.
            add(PieEntry((vocabularyTotal * 100 / questions).toFloat()))
            add(PieEntry((grammarTotal * 100 / questions).toFloat()))
            add(PieEntry((phoneticsTotal * 100 / questions).toFloat()))
        }, "")
        pieChartDataSet.apply {
            sliceSpace = 0f
            selectionShift = 0f
            valueLineWidth = 5f
            setColors(colors)
        }
        val pieChartData = PieData(pieChartDataSet)
        // Text size 0 hides the value labels on the slices.
        pieChartData.setValueTextSize(0f)
        binding.pieChart.data = pieChartData
        // Forces a redraw so the newly set data is drawn.
        binding.pieChart.invalidate()
    }

    /**
     * Each category gets a label in the form "name (ok/total)" and a progress bar filled with ok
     * out of ok + ko. With 3 right and 1 wrong, the label reads "(3/4)".
     */
    private fun setupStats() {
        val vocabularyOk = result.vocabulary!!.ok
        val vocabularyKo = result.vocabulary!!.ko
        val vocabularyTotal = vocabularyOk + vocabularyKo
        binding.apply {
            textVocabularyStats.text = String.format("%s (%d/%d)", getString(R.string.learn_block_type_vocabulary), vocabularyOk, vocabularyTotal)
            // setColor receives colour resource ids, not resolved colour values.
            progressBarVocabulary.setColor(R.color.vocabulary_color, R.color.gray)
            progressBarVocabulary.setProgress(vocabularyOk, vocabularyTotal)
        }

        val grammarOk = result.grammar!!.ok
        val grammarKo = result.grammar!!.ko
        val grammarTotal = grammarOk + grammarKo
        binding.apply {
            textGrammarStats.text = String.format("%s (%d/%d)", getString(R.string.learn_block_type_grammar), grammarOk, grammarTotal)
            progressBarGrammar.setColor(R.color.grammar_color, R.color.gray)
            progressBarGrammar.setProgress(grammarOk, grammarTotal)
        }

        val phoneticsOk = result.phonetics!!.ok
        val phoneticsKo = result.phonetics!!.ko
        val phoneticsTotal = phoneticsOk + phoneticsKo
        binding.apply {
            textPhoneticsStats.text = String.format("%s (%d/%d)", getString(R.string.learn_block_type_phonetics), phoneticsOk, phoneticsTotal)
            progressBarPhonetics.setColor(R.color.phonetic_color, R.color.gray)
            progressBarPhonetics.setProgress(phoneticsOk, phoneticsTotal)
        }
    }

    private fun removeRatingDialogHandler() {
        // Passing null removes every pending callback and message on this handler; the safe call
        // does nothing when no prompt was scheduled.
        ratingDialogHandler?.removeCallbacksAndMessages(null)
        ratingDialogHandler = null
    }
    // endregion
}

/*
 * Runs a checkpoint quiz screen: it shows an intro fragment, then one practice card at a time,
 * then a medal fragment with the graded result. Requests go through the view model, and its
 * observed LiveData streams answer by resetting counters, swapping fragments, or showing an error
 * with a retry listener that repeats the failed call. cardIndex and userAnswers are the shared
 * state: each loaded card advances cardIndex, addAnswer collects answers, and loadNextCard sends
 * the joined answers for grading. Closing returns the pass state and score to the lesson screen.
 */
package com.pelrera.app.ui.checkpoint

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelrera.app.R
import com.pelrera.app.base.ToolbarActionListener
import com.pelrera.app.base.ToolbarActivity
import com.pelrera.app.databinding.ActivityCheckpointBinding
import com.pelrera.app.enums.FragmentAnimationTypeEnum
import com.pelrera.app.enums.LessonBlockTypeEnum
import com.pelrera.app.helpers.Analytics
import com.pelrera.app.helpers.DialogHelper
import com.pelrera.app.helpers.longSnackBar
import com.pelrera.app.interfaces.CheckpointState
import com.pelrera.app.interfaces.RetryListener
import com.pelrera.app.models.CheckpointConfiguration
import com.pelrera.app.models.CheckpointResult
import com.pelrera.app.models.PracticeCard
import com.pelrera.app.ui.checkpoint.result.CheckpointMedalFragment
import com.pelrera.app.ui.lesson.LessonActivity
import com.pelrera.app.ui.lesson.LessonState
import com.pelrera.app.ui.practice.PracticeCardManager
import java.util.ArrayList
import org.koin.android.ext.android.getKoin

class CheckpointActivity : ToolbarActivity(), CheckpointState {

    private val viewModel: CheckpointViewModel = getKoin().get()
    /**
     * Number of the next card to request: 1 after resetCheckpoint, then one past the last shown
     * card after each card loads.
     */
    private var cardIndex: Int = 0
    /**
     * Answers in the order they were added, joined for grading and kept across recreation through
     * the saved state.
     */
    private var userAnswers: ArrayList<String> = arrayListOf()

    private lateinit var binding: ActivityCheckpointBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckpointBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Analytics.trackPageView("/Checkpoint")

        // A fresh launch reads the extras; a missing hash or title throws through error(), while a
        // missing lesson number falls back to 0.
        if (savedInstanceState == null) {
            viewModel.hash = intent.getStringExtra(EXTRA_HASH) ?: error("Hash cannot be empty")
            viewModel.title = intent.getStringExtra(EXTRA_TITLE) ?: error("Title cannot be empty")
            viewModel.lessonNumber = intent.getIntExtra(EXTRA_NUMBER, 0)
        } else {
            // These non-null assertions hold because onSaveInstanceState always writes hash, title
            // and answers; the three parcelables are optional and applied only when they were
            // saved.
            viewModel.hash = savedInstanceState.getString(STATE_HASH)!!
            viewModel.title = savedInstanceState.getString(STATE_TITLE)!!
            viewModel.lessonNumber = savedInstanceState.getInt(STATE_LESSON_NUMBER)
            savedInstanceState.getParcelable<CheckpointConfiguration>(STATE_CONFIGURATION_DATA)?.let {
                viewModel.checkpointConfiguration = it
            }
            savedInstanceState.getParcelable<PracticeCard>(STATE_PRACTICE_CARD)?.let { viewModel.practiceCard = it }
            savedInstanceState.getParcelable<CheckpointResult>(STATE_RESULT_DATA)?.let { viewModel.checkpointResult = it }
            cardIndex = savedInstanceState.getInt(STATE_CARD_INDEX)
            userAnswers = savedInstanceState.getStringArrayList(STATE_USER_ANSWERS)!!
        }

        viewModel.showLoader.observe(this) { showLoader ->
            if (showLoader) showToolbarLoader(true) else showToolbarLoader(false)
        }

        // A new configuration starts the run over: counters reset to card 1 and that card is
        // requested at once.
        viewModel.configurationData.observe(this) {
            resetCheckpoint()
            viewModel.requestCheckpointCard(cardIndex)
        }

        // Each error stream shows the error container with the listener that repeats its own
        // request: configuration, next card or grading.
        viewModel.showConfigurationErrorMessage.observe(this) {
            showError(getCheckpointConfigurationRetryListener)
        }

        viewModel.practiceCardData.observe(this) {
            loadPracticeCard(checkNotNull(it))
        }

        viewModel.showPracticeCardErrorMessage.observe(this) {
            showError(getNextCardRetryListener)
        }

        viewModel.resultData.observe(this) {
            loadCheckpointStats()
        }

        viewModel.showResultErrorMessage.observe(this) {
            showError(gradeCheckpointRetryListener)
        }

        setupViews()

        // Only a fresh launch resets the progress bar and shows the intro; after recreation the
        // fragment manager brings back the fragment that was showing.
        if (savedInstanceState == null) {
            setupProgressBar()
            loadIntro()
        }
    }

    /**
     * The view model's configuration, card and result are written only when present.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_HASH, viewModel.hash)
        outState.putString(STATE_TITLE, viewModel.title)
        outState.putInt(STATE_LESSON_NUMBER, viewModel.lessonNumber)
        viewModel.checkpointConfiguration?.let { outState.putParcelable(STATE_CONFIGURATION_DATA, it) }
        viewModel.practiceCard?.let { outState.putParcelable(STATE_PRACTICE_CARD, it) }
        viewModel.checkpointResult?.let { outState.putParcelable(STATE_RESULT_DATA, it) }
        outState.putInt(STATE_CARD_INDEX, cardIndex)
        outState.putStringArrayList(STATE_USER_ANSWERS, userAnswers)
    }

    override fun onBackPressed() {
        confirmExit()
    }

    override fun loadToolbar() {
        binding.toolbar.toolbar.also { toolbar = it }
    }

    override fun loadErrorContainer() {
        errorContainer = binding.containerError.containerError
    }

    /**
     * Assigns the base class's errorContainer and toolbar fields before configuring the close
     * action and checkpoint colour.
     */
    private fun setupViews() {
        loadErrorContainer()
        loadToolbar()
        setToolbarAsCloseNavigation(object : ToolbarActionListener {
            override fun onToolbarAction() {
                confirmExit()
            }
        })
        setupToolbarColor(LessonBlockTypeEnum.Checkpoint)
    }

    /**
     * Leaving from the intro closes at once; from a card or the medal screen the user must accept
     * a confirmation dialog first.
     */
    private fun confirmExit() {
         if (supportFragmentManager.findFragmentById(R.id.fragments_container) is CheckpointIntroFragment) {
            closeActions()
        } else {
            val msg = getString(R.string.base_confirm_msg)
            DialogHelper.showConfirmation(this, null, msg, {
                closeActions()
            })
        }
    }

    /**
     * Reports to the lesson screen with RESULT_OK and a Checkpoint lesson state; the animation
     * plays only when the checkpoint was passed, and the score goes along either way.
     */
    private fun closeActions() {
        val isCheckpointBlocked = !viewModel.hasPassedCheckpoint()
        val score = viewModel.getScore()
        setResult(Activity.RESULT_OK, LessonActivity.getIntent(
            this, LessonState(LessonState.StateEnum.Checkpoint, playAnimation = !isCheckpointBlocked, score = score)))
        finish()
    }

    /**
     * Starts empty at 0 of 100; updateProgressBar later rescales it to the configured question
     * count.
     */
    private fun setupProgressBar() {
        binding.linearProgressBar.also {
            it.setRadius(0)
            it.setProgress(0, 100)
            it.setColor(R.color.pelrera_green, R.color.green_disabled)
        }
    }

    private fun updateProgressBar() {
        // Example: with 5 questions, requesting card 3 shows 3 of 5.
        binding.linearProgressBar.setProgress(cardIndex, viewModel.getConfigurationValue().numberOfQuestions)
    }

    private fun loadIntro() {
        loadFragment(CheckpointIntroFragment.newInstance(viewModel.title), R.id.fragments_container, FragmentAnimationTypeEnum.FadeIn)
    }

    /**
     * Fetches the configuration if missing, refuses to advance while locked, requests the next
     * card, grades once every card was shown, and closes once a result exists. Example with 3
     * questions: card 1 loads (index 2), cards 2 and 3 are requested at indices 2 and 3, and at
     * index 4, 4 > 3 triggers grading.
     */
    override fun loadNextCard() {
        if (viewModel.getConfiguration() == null) viewModel.requestCheckpointConfiguration()
        else {
            val configuration = checkNotNull(viewModel.getConfiguration())
            if (configuration.isLocked) {
                longSnackBar(binding.linearProgressBar, getString(R.string.learn_map_finish_previous_steps))
            } else {
                if (cardIndex <= configuration.numberOfQuestions) {
                    updateProgressBar()
                    viewModel.requestCheckpointCard(cardIndex)
                } else {
                    // A call after grading, once the result exists, closes the screen instead of
                    // grading again.
                    if (viewModel.getResult() == null) viewModel.gradeCheckpoint(buildCheckpointAnswersChunk())
                    else closeActions()
                }
            }
        }
    }

    override fun addAnswer(answer: String) {
        userAnswers.add(answer)
    }

    override fun resetCheckpoint() {
        cardIndex = 1 // Start off with 1 not index 0
        // Answers from an earlier run are dropped so the graded chunk holds only this run.
        userAnswers.clear()
    }

    private fun loadPracticeCard(practiceCard: PracticeCard) {
        // Advanced before the fragment is chosen, so cardIndex already names the next card; it
        // advances even when the card matches none of the three kinds and no fragment is shown.
        cardIndex++
        val bundle = Bundle()
        // The branches differ only in which typed card is read; each passes the card and its
        // concept strength percent to the fragment PracticeCardManager picks by type, format and
        // representation.
        when {
            practiceCard.isGrammarCard() -> {
                val card = practiceCard.grammarPracticeCard
                bundle.putParcelable("ARG_CARD", card)
                bundle.putInt("ARG_CONCEPT_STRENGTH", practiceCard.conceptState.percent)
                val fragment = PracticeCardManager.cardSelector(card.type, card.formatType, card.randomRepresentation, bundle)
                loadFragment(fragment, R.id.fragments_container, FragmentAnimationTypeEnum.RightToLeft)
            }
            practiceCard.isPhoneticCard() -> {
                val card = practiceCard.phoneticsPracticeCard
                bundle.putParcelable("ARG_CARD", card)
                bundle.putInt("ARG_CONCEPT_STRENGTH", practiceCard.conceptState.percent)
                val fragment = PracticeCardManager.cardSelector(card.type, card.formatType, card.randomRepresentation, bundle)
                loadFragment(fragment, R.id.fragments_container, FragmentAnimationTypeEnum.RightToLeft)
            }
            practiceCard.isVocabularyCard() -> {
                val card = practiceCard.vocabularyPracticeCard
                bundle.putParcelable("ARG_CARD", card)
                bundle.putInt("ARG_CONCEPT_STRENGTH", practiceCard.conceptState.percent)
                val fragment = PracticeCardManager.cardSelector(card.type, card.formatType, card.randomRepresentation, bundle)
                loadFragment(fragment, R.id.fragments_container, FragmentAnimationTypeEnum.RightToLeft)
            }
        }
    }

    private fun loadCheckpointStats() {
        val fragment = CheckpointMedalFragment.newInstance(viewModel.title, viewModel.lessonNumber, viewModel.getConfigurationValue(), viewModel.getResultValue())
        loadFragment(fragment, R.id.fragments_container, FragmentAnimationTypeEnum.FadeIn)
    }

    private fun buildCheckpointAnswersChunk(): String {
        // Example: answers a, b and c become "a--b--c".
        return userAnswers.joinToString(separator = "--")
    }

    private val getCheckpointConfigurationRetryListener = object : RetryListener {
        override fun onRetry() {
            viewModel.requestCheckpointConfiguration()
        }
    }

    /**
     * Reads cardIndex when retried; it only advances on a loaded card, so this repeats the request
     * that failed.
     */
    private val getNextCardRetryListener = object : RetryListener {
        override fun onRetry() {
            viewModel.requestCheckpointCard(cardIndex)
        }
    }

    private val gradeCheckpointRetryListener = object : RetryListener {
        override fun onRetry() {
            viewModel.gradeCheckpoint(buildCheckpointAnswersChunk())
        }
    }

    companion object {
        private const val EXTRA_HASH = "EXTRA_HASH"
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_NUMBER = "EXTRA_NUMBER"

        private const val STATE_HASH = "STATE_HASH"
        private const val STATE_TITLE = "STATE_TITLE"
        private const val STATE_LESSON_NUMBER = "STATE_LESSON_NUMBER"
        private const val STATE_CONFIGURATION_DATA = "STATE_CONFIGURATION_DATA"
        private const val STATE_PRACTICE_CARD = "STATE_PRACTICE_CARD"
        private const val STATE_RESULT_DATA = "STATE_RESULT_DATA"
        private const val STATE_CARD_INDEX = "STATE_CARD_INDEX"
        private const val STATE_USER_ANSWERS = "STATE_USER_ANSWERS"

        /**
         * Builds the launch intent with the three extras onCreate reads on a fresh start.
         */
        fun getStartIntent(context: Context, hash: String, title: String, lessonNumber: Int): Intent {
            val intent = Intent(context, CheckpointActivity::class.java)
            intent.putExtra(EXTRA_HASH, hash)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_NUMBER, lessonNumber)
            return intent
        }
    }
}

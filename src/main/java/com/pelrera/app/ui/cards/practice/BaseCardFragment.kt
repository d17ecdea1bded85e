/*
 * Drives a single practice card screen. It takes the card and the concept strength from before
 * this answer out of the fragment arguments or the saved state, binds the shared feedback views,
 * and sends the user's answer to a view model. When the view model publishes a displayed answer,
 * the observer does several things in turn: it lets the subclass draw the result, plays the
 * strength feedback (audio, an animated overlay and, when the concept becomes completed,
 * confetti), shows a feedback snackbar, passes the answer and concept state to the host activity,
 * and turns the answer button into a continue button. Subclasses must call setupBaseViews before
 * any of the lateinit views are used.
 */
package com.pelrera.app.ui.cards.practice

import android.animation.Animator
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.pelrera.app.R
import com.pelrera.app.adapters.AnimatorListenerAdapter
import com.pelrera.app.base.BaseFragment
import com.pelrera.app.base.PRACTICE_CARD
import com.pelrera.app.enums.AudioTypesEnum
import com.pelrera.app.enums.ConceptStateEnum
import com.pelrera.app.enums.LessonBlockTypeEnum
import com.pelrera.app.extensions.fromHtml
import com.pelrera.app.extensions.getLongInteger
import com.pelrera.app.helpers.ConfettiHelper
import com.pelrera.app.helpers.feedbackSnackBar
import com.pelrera.app.helpers.longSnackBar
import com.pelrera.app.interfaces.CheckpointState
import com.pelrera.app.interfaces.LongDelayClickListener
import com.pelrera.app.interfaces.PracticeState
import com.pelrera.app.interfaces.ShortDelayClickListener
import com.pelrera.app.managers.SimpleAudioManager
import com.pelrera.app.models.Feedback
import com.pelrera.app.models.InnerBasePracticeCard
import com.pelrera.app.models.InnerGrammarPracticeCard
import com.pelrera.app.models.InnerPhoneticsPracticeCard
import com.pelrera.app.models.InnerVocabularyPracticeCard
import com.pelrera.app.models.LinguAnswer
import com.pelrera.app.ui.block.BlockActivity
import com.pelrera.app.ui.checkpoint.CheckpointActivity
import com.pelrera.app.ui.help.HelpActivity
import com.pelrera.app.ui.practice.PracticeActivity
import com.pelrera.app.views.LinguView
import org.koin.android.ext.android.getKoin

abstract class BaseCardFragment : BaseFragment() {
    /**
     * Set from the autoplay preference (default true) in setupBaseViews and carried through the
     * saved state bundle; only subclasses read it.
     */
    protected var autoPlayAudios = false
    protected lateinit var basePracticeCard: InnerBasePracticeCard

    /**
     * Resolved from Koin when the fragment object is constructed, so the instance exists before
     * any lifecycle callback.
     */
    private val viewModel: BaseCardViewModel = getKoin().get()
    /**
     * Strength percent from before the current answer; it is compared with the new state's percent
     * to decide whether strength changed, and it is not updated after an answer.
     */
    private var conceptStrength: Int = 0
    /**
     * Held so hideConceptStrength can cancel the pending fade-out when the user taps the overlay.
     */
    private var strengthFadeOutHandler: Handler? = null
    /**
     * Read from a resource in onActivityCreated; the full value delays the fade-out and half of it
     * is passed to the lingu view animation.
     */
    private var strengthFadeOutDelay: Long = 0

    protected lateinit var containerTheoryCoordinator: CoordinatorLayout
    protected lateinit var buttonHelp: ImageButton
    protected lateinit var answerButton: Button
    protected lateinit var layoutLinguFeedback: ViewGroup
    protected lateinit var backgroundConfetti: FrameLayout
    protected lateinit var imageLinguFeedback: LinguView
    protected lateinit var textAnswerState: TextView
    protected lateinit var textConceptStrength: TextView

    abstract fun setupViews()
    abstract fun playIntroAnimation()
    abstract fun showAnswerResult()

    companion object {
        private const val STATE_CARD = "STATE_CARD"
        const val ARG_CARD = "ARG_CARD"
        const val ARG_CONCEPT_STRENGTH = "ARG_CONCEPT_STRENGTH"
        private const val STATE_CONCEPT_STRENGTH = "STATE_CONCEPT_STRENGTH"
        private const val STATE_AUTO_PLAY_AUDIOS = "STATE_AUTO_PLAY_AUDIOS"
    }

    override fun getAnimationDelay(): Long = 500

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            basePracticeCard = arguments?.getParcelable(ARG_CARD) ?: throw IllegalArgumentException("The practice card cannot be empty!")
            // Bundle.getInt returns 0 for a missing key, so this throw only fires when there are
            // no arguments at all.
            conceptStrength = arguments?.getInt(ARG_CONCEPT_STRENGTH) ?: throw IllegalArgumentException("The concept strength cannot be empty!")
        } else {
            // Relies on onSaveInstanceState having stored the card; the !! throws if it did not.
            basePracticeCard = savedInstanceState.getParcelable<InnerBasePracticeCard>(STATE_CARD)!!
            conceptStrength = savedInstanceState.getInt(STATE_CONCEPT_STRENGTH)
            autoPlayAudios = savedInstanceState.getBoolean(STATE_AUTO_PLAY_AUDIOS)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Loaded before the observers are registered, so the delay is set before any answer can be
        // shown.
        strengthFadeOutDelay = requireContext().getLongInteger(R.integer.concept_strength_feedback_time)

        viewModel.displayAnswer.observe(
            this,
            Observer {
                // showAnswerResult runs first so the subclass updates its own views before the
                // overlay appears; updateNavigation runs last and replaces the submit listener on
                // the answer button, with repeatCard true for a wrong answer.
                showAnswerResult()
                showConceptStrength(it.isCorrect, it.conceptState)
                showFeedback(it.feedback)
                saveAnswer(it.userAnswer)
                updateConceptState(it)
                updateNavigation(!it.isCorrect)
            }
        )

        viewModel.showLoader.observe(
            this,
            Observer {
                if (it) showLoader() else hideLoader()
            }
        )

        viewModel.showErrorMessage.observe(
            this,
            Observer {
                // The error text is shown against the answer button, which must already be bound
                // by setupBaseViews.
                longSnackBar(answerButton, it)
            }
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Card, strength and autoplay flag are the only values restored in onCreate after
        // recreation.
        outState.putParcelable(STATE_CARD, basePracticeCard)
        outState.putInt(STATE_CONCEPT_STRENGTH, conceptStrength)
        outState.putBoolean(STATE_AUTO_PLAY_AUDIOS, autoPlayAudios)
    }

    /**
     * Must be given the inflated root view; it initialises every lateinit view field that the
     * answer flow later touches.
     */
    protected open fun setupBaseViews(rootView: View) {
        setToolbarType(PRACTICE_CARD)

        containerTheoryCoordinator = rootView.findViewById(R.id.container_theory_coordinator)
        buttonHelp = rootView.findViewById(R.id.button_help)
        answerButton = rootView.findViewById(R.id.button_answer)
        layoutLinguFeedback = rootView.findViewById(R.id.layout_lingu_feedback)
        backgroundConfetti = rootView.findViewById(R.id.background_confetti)
        imageLinguFeedback = rootView.findViewById(R.id.image_lingu_feedback)
        textAnswerState = rootView.findViewById(R.id.text_answer_state)
        textConceptStrength = rootView.findViewById(R.id.text_concept_strength)

        autoPlayAudios = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
            getString(R.string.settings_autoplay_lingu_audios_key),
            true
        )

        // Opens the help screen for the block (grammar/phonetics) or the correct word (vocabulary)
        buttonHelp.setOnClickListener(LongDelayClickListener {
            // The cast has to match the type tag; if the card class and its type disagree, a
            // ClassCastException is thrown.
            val hash = when (basePracticeCard.type) {
                LessonBlockTypeEnum.Grammar -> (basePracticeCard as InnerGrammarPracticeCard).blockHash
                LessonBlockTypeEnum.Vocabulary -> getCorrectWord(basePracticeCard as InnerVocabularyPracticeCard).hash
                LessonBlockTypeEnum.Phonetics -> (basePracticeCard as InnerPhoneticsPracticeCard).blockHash
                else -> throw IllegalStateException("The help card type must exist")
            }

            startActivity(HelpActivity.getStartIntent(requireContext(), basePracticeCard.type, hash))
        })

        // Tapping the overlay dismisses it at once and cancels the scheduled fade-out.
        layoutLinguFeedback.setOnClickListener(ShortDelayClickListener {
            hideConceptStrength()
        })
    }

    /**
     * Only BlockActivity receives repeatCard; for a host that is none of the three activities, the
     * continue button does nothing.
     */
    private fun updateNavigation(repeatCard: Boolean) {
        answerButton.setText(R.string.base_continue)
        answerButton.setOnClickListener(ShortDelayClickListener {
            when (val activity = activity) {
                is BlockActivity -> activity.loadNextCard(repeatCard)
                is PracticeActivity -> activity.loadNextCard()
                is CheckpointActivity -> activity.loadNextCard()
            }
        })
    }

    protected open fun setGrammarLayout() {}
    protected open fun setPhoneticsLayout() {}
    protected open fun setVocabularyLayout() {}

    /**
     * Subclasses override only the hooks they need; a card type other than the three handled ones
     * throws.
     */
    protected fun loadContent() {
        when (basePracticeCard.type) {
            LessonBlockTypeEnum.Grammar -> setGrammarLayout()
            LessonBlockTypeEnum.Phonetics -> setPhoneticsLayout()
            LessonBlockTypeEnum.Vocabulary -> setVocabularyLayout()
            else -> throw IllegalStateException("This card type does not exist")
        }
    }

    /**
     * The result does not come back from this call; it arrives later through the displayAnswer
     * observer.
     */
    protected fun submitAnswer(answer: String) = viewModel.postPracticeCardAnswer(basePracticeCard.hash, answer)

    private fun saveAnswer(answer: String) {
        // Only checkpoint hosts collect answers; other hosts ignore them.
        if (activity is CheckpointState) {
            (activity as CheckpointState).addAnswer(answer)
        }
    }

    /**
     * Worked case: a correct answer whose new state is Completed, with an old strength different
     * from Completed's percent, gives Done audio, the learnt message and confetti. If the percent
     * did not change, the audio is Correct, there is no confetti and the strength text is left as
     * it was.
     */
    private fun showConceptStrength(isCorrect: Boolean, newState: ConceptStateEnum) {
        layoutLinguFeedback.visibility = View.VISIBLE
        YoYo.with(Techniques.FadeIn)
            .duration(requireContext().getLongInteger(R.integer.animation_length_short))
            .playOn(layoutLinguFeedback)

        SimpleAudioManager.playLocalAudio(requireContext(), getAudioType(isCorrect, conceptStrength, newState))

        imageLinguFeedback.show(isCorrect, conceptStrength, newState.percent, strengthFadeOutDelay / 2)

        textAnswerState.setText(
            when {
                isCorrect -> R.string.practice_ans_ok
                else -> R.string.practice_ans_ko
            }
        )

        // The strength text is replaced only when the percent changed; otherwise it keeps whatever
        // it last held.
        if (conceptStrength != newState.percent) {
            textConceptStrength.text = getConceptStrengthMessage(newState)
        }

        if (isCorrect && conceptStrength != newState.percent && newState == ConceptStateEnum.Completed) {
            ConfettiHelper.confettiAnimation(requireContext(), backgroundConfetti)
        }

        // Fade the feedback out after the configured delay
        strengthFadeOutHandler = Handler()
        // Both this callback and the animation listener check isEnding, so the views are not
        // touched once the fragment is ending.
        strengthFadeOutHandler?.postDelayed({
                if (isEnding) return@postDelayed

                YoYo.with(Techniques.FadeOut)
                    .duration(requireContext().getLongInteger(R.integer.animation_length_short))
                    .withListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            if (isEnding) return

                            layoutLinguFeedback.visibility = View.GONE
                        }
                    })
                    .playOn(layoutLinguFeedback)
            }, strengthFadeOutDelay)
    }

    private fun hideConceptStrength() {
        // Passing null removes every pending callback on this handler, including the fade-out
        // posted by showConceptStrength.
        strengthFadeOutHandler?.removeCallbacksAndMessages(null)
        strengthFadeOutHandler = null

        layoutLinguFeedback.visibility = View.GONE
    }

    private fun showFeedback(feedback: Feedback) {
        // Cards with no feedback show no snackbar.
        if (feedback.hasFeedback) {
            feedbackSnackBar(containerTheoryCoordinator, feedback.feedbackText.fromHtml())
        }
    }

    private fun updateConceptState(linguAnswer: LinguAnswer) {
        // Only hosts that implement PracticeState track concept state; other hosts skip this step.
        when (val activity = activity) {
            is PracticeState -> activity.updateConceptState(linguAnswer)
        }
    }

    /**
     * The answers entry for correctAnswer holds the word's position as text, which is converted to
     * Int and used to look up words; for example, an entry of "2" selects words[2]. A missing
     * entry at either step throws through !!.
     */
    protected fun getCorrectWord(practiceCard: InnerVocabularyPracticeCard): InnerVocabularyPracticeCard.Word = practiceCard.content.words[practiceCard.content.answer.answers[practiceCard.content.answer.correctAnswer]!!.toInt()]!!

    /**
     * For grammar cards the correct answer is the answer text itself, with no lookup into words.
     */
    protected fun getCorrectWord(practiceCard: InnerGrammarPracticeCard): String = practiceCard.content.answer.answers[practiceCard.content.answer.correctAnswer]!!

    /**
     * A wrong answer is checked first, so it always plays Wrong, even when the new state is
     * Completed.
     */
    private fun getAudioType(isCorrect: Boolean, oldConceptState: Int, newConceptState: ConceptStateEnum): AudioTypesEnum {
        return when {
            !isCorrect -> AudioTypesEnum.Wrong
            oldConceptState != newConceptState.percent && newConceptState == ConceptStateEnum.Completed -> AudioTypesEnum.Done
            else -> AudioTypesEnum.Correct
        }
    }

    /**
     * Low, Medium and High put a strength label before the level; Completed uses a single learnt
     * message; any other state throws.
     */
    private fun getConceptStrengthMessage(conceptState: ConceptStateEnum): String {
        return when (conceptState) {
            ConceptStateEnum.Low -> "${getString(R.string.base_strength)} ${getString(R.string.practice_s_low)}"
            ConceptStateEnum.Medium -> "${getString(R.string.base_strength)} ${getString(R.string.practice_s_medium)}"
            ConceptStateEnum.High -> "${getString(R.string.base_strength)} ${getString(R.string.practice_s_high)}"
            ConceptStateEnum.Completed -> getString(R.string.practice_concept_learnt)
            else -> {
                throw IllegalStateException("Concept state does not exist")
            }
        }
    }
}

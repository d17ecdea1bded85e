/*
 * Shows a practice card in which the learner arranges the pieces of a word or sentence into order,
 * then marks the answer right or wrong. onActivityCreated runs setupViews, then loadContent, then
 * playIntroAnimation. That order matters because setupViews works out isSentence, and
 * setVocabularyLayout later hands it to the puzzle. The puzzle view reports when it is ready,
 * which enables the answer button. Pressing the button submits the sorted result. showAnswerResult
 * compares that result with correctAnswer, which setVocabularyLayout stored.
 */
package com.pelrera.app.ui.cards.practice

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.pelrera.app.R
import com.pelrera.app.databinding.FragmentCardPuzzleBinding
import com.pelrera.app.extensions.getLongInteger
import com.pelrera.app.interfaces.LongDelayClickListener
import com.pelrera.app.managers.SimpleAudioManager
import com.pelrera.app.models.InnerVocabularyPracticeCard
import com.pelrera.app.ui.cards.helper.ButtonHelper
import com.pelrera.app.ui.practice.PracticeCardManager
import com.pelrera.app.views.PuzzleView

class CardPuzzleFragment : BaseCardFragment() {
    private var _binding: FragmentCardPuzzleBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the `!!` throws
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private val selectedAnswer: String
        get() = binding.puzzle.getSortedResult()

    /**
     * Assigned in setVocabularyLayout; reading it in showAnswerResult before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var correctAnswer: String
    private var isSentence = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCardPuzzleBinding.inflate(inflater, container, false)

        setupBaseViews(binding.root)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupViews()
        loadContent()
        playIntroAnimation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun setupViews() {
        // Worked out here, before loadContent runs, so setupPuzzle receives the right mode.
        isSentence =
            PracticeCardManager.isSentencePuzzle(basePracticeCard.type, basePracticeCard.formatType)

        binding.puzzle.addStateListener(object : PuzzleView.OnPuzzleChange {
            override fun onStateChange(isReady: Boolean) {
                answerButton.isEnabled = isReady
            }
        })

        // Starts disabled; only the puzzle's state listener turns it on once the pieces are ready.
        answerButton.isEnabled = false
        answerButton.setOnClickListener(LongDelayClickListener {
            submitAnswer(selectedAnswer)
        })
    }

    override fun showAnswerResult() {
        // On a match, only the bottom view is marked correct. Otherwise the top view shows the
        // correct answer and the bottom view is marked incorrect.
        if (correctAnswer == binding.puzzle.getSortedResult()) {
            ButtonHelper.setButtonState(
                requireContext(),
                ButtonHelper.BUTTON_CORRECT,
                binding.puzzle.showBottomResultView()
            )
        } else {
            ButtonHelper.setButtonState(
                requireContext(),
                ButtonHelper.BUTTON_CORRECT,
                binding.puzzle.showTopResultView()
            )
            ButtonHelper.setButtonState(
                requireContext(),
                ButtonHelper.BUTTON_INCORRECT,
                binding.puzzle.showBottomResultView()
            )
        }
    }

    override fun setVocabularyLayout() {
        setToolbarText(getString(R.string.practice_listen_sort_word))

        // The cast throws ClassCastException if the card is any other type.
        basePracticeCard.also { vocabularyPracticeCard ->
            (vocabularyPracticeCard as InnerVocabularyPracticeCard).also { card ->
                val correctWord = getCorrectWord(card)

                correctAnswer = correctWord.title
                if (correctWord.isAudioAvailable()) {
                    // The `!!` depends on the isAudioAvailable check on the line above.
                    setupPlayButton(correctWord.audio!!.normalAudioPath)
                }

                // Autoplay needs both the user setting and an available audio.
                if (autoPlayAudios && correctWord.isAudioAvailable()) {
                    SimpleAudioManager.playRemoteAudio(correctWord.audio!!.normalAudioPath)
                }

                binding.puzzle.setupPuzzle(
                    pieces = card.unsortedPieces,
                    correctAnswer = correctAnswer,
                    isSentence
                )
            }
        }
    }

    override fun playIntroAnimation() {
        Handler().postDelayed({
            // The delayed run may fire after the view is gone, so the check comes before any
            // binding access.
            if (isEnding()) return@postDelayed

            val animationLength =
                requireContext().getLongInteger(R.integer.animation_length_short)

            // The puzzle is made visible just before the fade-in, so it appears together with the
            // animation.
            binding.puzzle.visibility = View.VISIBLE

            YoYo.with(Techniques.FadeInRight)
                .duration(animationLength)
                .playOn(binding.puzzle)
        }, getAnimationDelay())
    }

    companion object {

        /**
         * Factory method to make the fragment.
         */
        fun newInstance(args: Bundle): CardPuzzleFragment {
            val fragment = CardPuzzleFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

package com.pelrera.app.ui.cards.practice

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.pelrera.app.R
import com.pelrera.app.databinding.FragmentCardOneGapOnePuzBinding
import com.pelrera.app.extensions.getLongInteger
import com.pelrera.app.interfaces.LongDelayClickListener
import com.pelrera.app.models.InnerVocabularyPracticeCard
import com.pelrera.app.ui.cards.helper.ButtonHelper
import com.pelrera.app.ui.practice.PracticeCardManager
import com.pelrera.app.views.PuzzleView

/**
 * Practice card where the user sorts puzzle pieces into the word that fills the gap in an example
 * sentence.
 */
class Card1gap1puzFragment : BaseCardFragment() {

    //region - Constructors -

    companion object {
        fun newInstance(args: Bundle) = Card1gap1puzFragment().apply { arguments = args }
    }

    //endregion

    //region - Protected/Private Fields -

    /**
     * The binding class associated with [R.layout.fragment_card_one_gap_one_puz]
     */
    private val binding get() = _binding!!

    /**
     * The correct answer for the Practice card
     */
    private lateinit var correctAnswer: String

    /**
     * Flag tell's us if we're working with a sentence puzzle or not
     */
    private var isSentence: Boolean = false

    /**
     * The user's selected answer
     */
    private val selectedAnswer: String
        get() = binding.puzzle.getSortedResult()

    //endregion

    //region - Binding Fields -

    /**
     * Backing field for [binding], cleared in onDestroyView
     */
    private var _binding: FragmentCardOneGapOnePuzBinding? = null

    //endregion

    //region - Life Cycle -

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCardOneGapOnePuzBinding.inflate(inflater, container, false)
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
        // Cleared so the fragment holds no views after they are destroyed; reading binding after
        // this throws.
        _binding = null
    }

    //endregion

    //region - Protected/Private Methods -

    /**
     * Sets up the views on the layout
     */
    override fun setupViews() {
        // setVocabularyLayout passes isSentence to setupPuzzle, so it must be set before the
        // puzzle is built there.
        isSentence =
            PracticeCardManager.isSentencePuzzle(basePracticeCard.type, basePracticeCard.formatType)

        binding.puzzle.addStateListener(object : PuzzleView.OnPuzzleChange {
            override fun onStateChange(isReady: Boolean) {
                // The answer button follows the puzzle state, so it can only be pressed while the
                // puzzle reports it is ready.
                answerButton.isEnabled = isReady
            }
        })

        // Starts disabled until the puzzle first reports a ready state.
        answerButton.isEnabled = false

        answerButton.setOnClickListener(LongDelayClickListener {
            submitAnswer(selectedAnswer)
        })
    }

    /**
     * Sets up the vocabulary layout
     */
    override fun setVocabularyLayout() {
        setToolbarText(getString(R.string.practice_complete_sentence))
        // Throws ClassCastException if the card is not an InnerVocabularyPracticeCard.
        val practiceCard  = basePracticeCard as InnerVocabularyPracticeCard
        val correctWord = getCorrectWord(practiceCard)
        // correctAnswer is lateinit and showAnswerResult reads it, so this must run before any
        // result is shown.
        correctAnswer = correctWord.getTitle()

        // Setup the start and end texts
        val idx = correctWord.getExample().indexOf(correctWord.getTitle())
        val exampleBreak = correctWord.getExample().split(*arrayOf(correctWord.getTitle()))
        // Size 1 means the title was not found (idx is -1), so the whole example becomes the start
        // text.
        if (exampleBreak.size == 1) {
            binding.textQuestionStart.text = if (idx == 0) "" else exampleBreak[0]
            binding.textQuestionEnd.text = if (idx == 0) exampleBreak[0] else ""
        } else if (exampleBreak.size == 2) {
            binding.textQuestionStart.text = exampleBreak[0]
            binding.textQuestionEnd.text = exampleBreak[1]
        }
        binding.puzzle.setupPuzzle(practiceCard.unsortedPieces, correctAnswer, isSentence)
    }

    /**
     * This function will be called when we received the response to tell the user if they were correct
     * or incorrect.
     */
    override fun showAnswerResult() {
        // Correctness is decided here by comparing the sorted pieces with the title, not with the
        // answer the server returned.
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

    /**
     * This plays the intro animation at the start of the fragment of the layout
     */
    override fun playIntroAnimation() {
        Handler().postDelayed({
            // Re-checked after the delay because the card may have started ending while the
            // callback was waiting.
            if (!isEnding) {
                // Both views use the same duration so they fade in together.
                val animationLength = requireContext().getLongInteger(R.integer.animation_length_short)
                binding.sentenceLayout.visibility = View.VISIBLE
                YoYo.with(Techniques.FadeIn)
                    .duration(animationLength)
                    .playOn(binding.sentenceLayout)

                binding.puzzle.visibility = View.VISIBLE
                YoYo.with(Techniques.FadeInRight)
                    .duration(animationLength)
                    .playOn(binding.puzzle)
            }
        }, animationDelay)
    }

    //endregion
}

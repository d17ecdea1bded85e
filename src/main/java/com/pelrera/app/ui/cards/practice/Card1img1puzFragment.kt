/*
 * Shows a practice card where the learner orders puzzle pieces to rebuild a word or sentence
 * hinted at by an image, then marks the result. onActivityCreated runs setupViews, loadContent and
 * playIntroAnimation in that order. setupViews fixes isSentence and ties the answer button to the
 * puzzle's ready state. The grammar and vocabulary layout methods store correctAnswer, load the
 * hint image and fill the PuzzleView. On submit the puzzle's sorted string goes to submitAnswer,
 * and showAnswerResult compares that same string with correctAnswer to style the result views.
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
import com.pelrera.app.databinding.FragmentCardOneImgOnePuzBinding
import com.pelrera.app.extensions.enterFadeIn
import com.pelrera.app.extensions.getLongInteger
import com.pelrera.app.interfaces.LongDelayClickListener
import com.pelrera.app.models.InnerGrammarPracticeCard
import com.pelrera.app.models.InnerVocabularyPracticeCard
import com.pelrera.app.ui.cards.helper.ButtonHelper
import com.pelrera.app.ui.practice.PracticeCardManager
import com.pelrera.app.views.PuzzleView
import com.squareup.picasso.Picasso

class Card1img1puzFragment : BaseCardFragment() {

    // This property is only valid between onCreateView and onDestroyView.
    private var _binding: FragmentCardOneImgOnePuzBinding? = null
    /**
     * The non-null accessor throws a NullPointerException if it is used before onCreateView or
     * after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!

    /**
     * Chooses sentence or word mode for the puzzle. It is set in setupViews and read by both
     * layout methods, so setupViews has to run before either of them.
     */
    private var isSentence: Boolean = false
    /**
     * Expected string that the sorted puzzle must equal. It is lateinit, so showAnswerResult fails
     * if neither layout method has assigned it.
     */
    private lateinit var correctAnswer: String

    companion object {

        fun newInstance(args: Bundle): Card1img1puzFragment {
            val fragment = Card1img1puzFragment()
            fragment.arguments = args
            return fragment
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentCardOneImgOnePuzBinding.inflate(inflater, container, false)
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

        isSentence = PracticeCardManager.isSentencePuzzle(basePracticeCard.type, basePracticeCard.formatType)

        // The puzzle reports changes in readiness and the answer button follows them, so the
        // button is enabled only while the puzzle says it is ready.
        binding.puzzle.addStateListener(object : PuzzleView.OnPuzzleChange{
            override fun onStateChange(isReady: Boolean) {
                answerButton.isEnabled= isReady
            }
        })

        // Starts disabled until the first ready callback arrives from the puzzle.
        answerButton.isEnabled = false
        answerButton.setOnClickListener(LongDelayClickListener {
            submitAnswer(getSelectedAnswer())
        })

    }

    override fun setGrammarLayout() {
        val practiceCard = basePracticeCard as InnerGrammarPracticeCard

        // For grammar the correct word itself is the answer string, whereas the vocabulary layout
        // uses the title of the returned word.
        correctAnswer = getCorrectWord(practiceCard)

        // The gap placeholder in the question text is swapped for the visible gap line before the
        // text goes into the toolbar.
        val grammarQuestion = practiceCard.question.replace(
            getString(R.string.word_gap_key),
            getString(R.string.word_gap_line)
        )
        setToolbarText(grammarQuestion)

        Picasso.get()
            .load(practiceCard.image.bigImagePath)
            .placeholder(R.drawable.img_placeholder)
            .error(R.drawable.img_placeholder)
            .into(binding.imageTip)

        binding.imageTip.enterFadeIn()

        // Pieces come from the card in sentence or word form according to isSentence, and are
        // passed with the answer the puzzle is built around.
        binding.puzzle.setupPuzzle(
            practiceCard.getUnsortedPieces(isSentence),
            correctAnswer,
            isSentence)
    }

    override fun setVocabularyLayout() {
        setToolbarText(getString(R.string.practice_view_image_sort_word))

        val practiceCard = basePracticeCard as InnerVocabularyPracticeCard

        // This one object supplies both the answer text, through its title, and the hint image.
        val correctWord = getCorrectWord(practiceCard)
        correctAnswer = correctWord.title

        Picasso.get()
            .load(correctWord.image.bigImagePath)
            .placeholder(R.drawable.img_placeholder)
            .error(R.drawable.img_placeholder)
            .into(binding.imageTip)

        binding.imageTip.enterFadeIn()

        binding.puzzle.setupPuzzle(
            practiceCard.unsortedPieces,
            correctAnswer,
            isSentence)
    }

    private fun getSelectedAnswer(): String {
        return binding.puzzle.getSortedResult()
    }

    override fun showAnswerResult() {

        // Compares against the same sorted string that was submitted. A match styles only the
        // bottom result view with BUTTON_CORRECT. A mismatch styles the top view with
        // BUTTON_CORRECT and the bottom view with BUTTON_INCORRECT.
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

    override fun playIntroAnimation() {
        // The puzzle stays as laid out until this block runs after animationDelay and fades it in
        // from the right. When isEnding() is true, the block returns without touching any view.
        Handler().postDelayed({

            if (isEnding()) return@postDelayed
            val length = requireContext().getLongInteger(R.integer.animation_length_short)

            binding.puzzle.visibility = View.VISIBLE
            YoYo.with(Techniques.FadeInRight)
                .duration(length)
                .playOn(binding.puzzle)

        }, animationDelay)
    }

}

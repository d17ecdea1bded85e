/*
 * Shows a phonetics practice card with an image hint and two answer containers, one of which the
 * learner taps before submitting. setupViews gives both containers a shared click listener that
 * highlights the tapped container, enables the answer button and records the choice.
 * setPhoneticsLayout fills the second child TextView of each container with an answer's text and
 * stores that answer's index as its tag. The submitted value is that tag as a string, and
 * showAnswerResult hands the correct index, also as a string, to ButtonHelper to mark both
 * containers.
 */
package com.pelrera.app.ui.cards.practice

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.pelrera.app.R
import com.pelrera.app.databinding.FragmentCardOneImgTwoAnsBinding
import com.pelrera.app.extensions.enterFadeIn
import com.pelrera.app.extensions.getLongInteger
import com.pelrera.app.interfaces.LongDelayClickListener
import com.pelrera.app.models.InnerPhoneticsPracticeCard
import com.pelrera.app.ui.cards.helper.ButtonHelper
import com.pelrera.app.ui.practice.CorrectAnswer
import com.pelrera.app.ui.practice.PracticeCardManager
import com.squareup.picasso.Picasso

class Card1img2ansFragment : BaseCardFragment() {

    // This property is only valid between onCreateView and onDestroyView.
    private var _binding: FragmentCardOneImgTwoAnsBinding? = null
    private val binding get() = _binding!!

    /**
     * Parsed from the card's answer content in setPhoneticsLayout. Only its index is used, when
     * the result is shown.
     */
    private lateinit var correctAnswer: CorrectAnswer
    /**
     * Holds the tag string of the tapped container's TextView. It is lateinit, but the answer
     * button stays disabled until a tap has assigned it.
     */
    private lateinit var selectedAnswerValue: String

    companion object {
        fun newInstance(args: Bundle): Card1img2ansFragment {
            val fragment = Card1img2ansFragment()
            fragment.arguments = args
            return fragment
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentCardOneImgTwoAnsBinding.inflate(inflater, container, false)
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

        // Both containers share this listener, so the view passed in tells which answer was
        // tapped.
        val clickListenerCard = View.OnClickListener { view ->

            answerButton.isEnabled  = true

            // Marks the tapped container with BUTTON_SELECTED, given both containers.
            ButtonHelper.setButtonState(
                requireContext(),
                ButtonHelper.BUTTON_SELECTED,
                view,
                binding.containerAnswer1,
                binding.containerAnswer2
            )

            // The return value is unused here; the call is made so that it sets
            // selectedAnswerValue.
            getSelectedAnswer(view)
        }

        binding.containerAnswer1.setOnClickListener (clickListenerCard)
        binding.containerAnswer2.setOnClickListener(clickListenerCard)

        // Stays disabled until a container is tapped, which keeps submitAnswer from reading an
        // unset selectedAnswerValue.
        answerButton.isEnabled = false

        answerButton.setOnClickListener(LongDelayClickListener {
            submitAnswer(selectedAnswerValue)
        })
    }

    override fun setPhoneticsLayout() {
        val practiceCard = basePracticeCard as InnerPhoneticsPracticeCard

        correctAnswer = PracticeCardManager.getCorrectAnswer(practiceCard.content.answer)

        val question = practiceCard.question.replace(
            getString(R.string.word_gap_key),
            getString(R.string.word_gap_line)
        )
        setToolbarText(question)

        Picasso.get()
            .load(practiceCard.image.bigImagePath)
            .error(R.drawable.img_placeholder)
            .into(binding.imageTip)

        binding.imageTip.enterFadeIn()

        val answerList = PracticeCardManager.getSortedAnswers(practiceCard.content.answer)

        // The child at position 1 of each container must be a TextView; getSelectedAnswer reads
        // the same child back.
        val textView1 = binding.containerAnswer1.getChildAt(1) as TextView
        // Entries are fetched with keys 1 and 2 and asserted non-null, so the sorted answers must
        // hold both or this throws. The text shows the answer's value while the tag keeps its
        // index; a tag of 2, for example, is later submitted as "2".
        val answer1 = answerList[1]!!
        textView1.text = answer1.value
        textView1.tag = answer1.index

        val textView2 = binding.containerAnswer2.getChildAt(1) as TextView
        val answer2 = answerList[2]!!
        textView2.text = answer2.value
        textView2.tag = answer2.index
    }

    private fun getSelectedAnswer(view: View): String {
        // Reads the tag rather than the text, so the submitted value is the answer's index string,
        // the same form as correctAnswer.index.toString() in showAnswerResult.
        val value = (view as ViewGroup).getChildAt(1).tag.toString()
        selectedAnswerValue = value
        return value
    }

    override fun showAnswerResult() {

        // Passes the expected index as a string so it matches the tag strings set on the
        // containers' TextViews.
        ButtonHelper.displayAnswerButtonsCorrectness(requireContext(),
            correctAnswer.index.toString(),
            ButtonHelper.TYPE_BUTTON,
            binding.containerAnswer1,
            binding.containerAnswer2)
    }

    override fun playIntroAnimation() {
        // After animationDelay, both containers become visible and fade in from the right with the
        // same duration. When isEnding() is true, the block returns and nothing changes.
        Handler().postDelayed({

            if (isEnding()) return@postDelayed
            val length = requireContext().getLongInteger(R.integer.animation_length_short)

            binding.containerAnswer1.visibility = View.VISIBLE
            YoYo.with(Techniques.FadeInRight)
                .duration(length)
                .playOn(binding.containerAnswer1)

            binding.containerAnswer2.visibility = View.VISIBLE
            YoYo.with(Techniques.FadeInRight)
                .duration(length)
                .playOn(binding.containerAnswer2)

        }, animationDelay)
    }
}

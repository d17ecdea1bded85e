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
import com.pelrera.app.databinding.FragmentCardFourDefBinding
import com.pelrera.app.extensions.fromHtml
import com.pelrera.app.extensions.getLongInteger
import com.pelrera.app.helpers.ConceptHelper
import com.pelrera.app.interfaces.LongDelayClickListener
import com.pelrera.app.models.InnerVocabularyPracticeCard
import com.pelrera.app.ui.cards.helper.ButtonHelper
import com.pelrera.app.ui.practice.CorrectAnswer
import com.pelrera.app.ui.practice.PracticeCardManager

/**
 * Card layout where the user picks the definition of a given word out of four choices.
 * -> VERSION 1: words with a single definition
 * -> VERSION 2: words with definitions grouped by concept type
 */
class Card4defFragment : BaseCardFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView. Outside that window it
     * is null.
     */
    private var _binding: FragmentCardFourDefBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Holds the tag text of the chosen container. It is only set by a click on an answer
     * container, which is also the only place that enables the answer button, so submitting never
     * reads it uninitialised.
     */
    private lateinit var selectedAnswerValue: String // Value of the user's answer as 1 | 2 | 3 | 4
    /**
     * Set in setVocabularyLayout. showAnswerResult throws if it runs before that.
     */
    private lateinit var correctAnswer: CorrectAnswer

    companion object {
        /**
         * Creates and returns a new Card4defFragment instance.
         *
         * @param args the arguments bundle for this fragment
         */
        fun newInstance(args: Bundle): Card4defFragment = Card4defFragment().apply {
            arguments = args
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentCardFourDefBinding.inflate(inflater, container, false)

        /** bind to reference the toolbar view for title insertion  */
        setupBaseViews(binding.root)

        /** return the inflated view for this fragment  */
        return binding.root
    }

    /**
     * The order matters. setupViews disables the answer button and wires the listeners before
     * content or animation can reach the answer containers.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupViews()
        loadContent()
        playIntroAnimation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view hierarchy is not kept alive by the
        // fragment. Any later binding access throws.
        _binding = null
    }

    override fun setupViews() {
        // All four listeners do the same work. They enable submission, restyle the four
        // containers, and record the clicked container's answer tag.
        binding.containerAnswer1.setOnClickListener { v: View ->
            answerButton.isEnabled = true

            /** update the style of the answer buttons according to the button state (selected, not selected, correct, incorrect)  */
            ButtonHelper.setButtonState(
                requireContext(),
                ButtonHelper.BUTTON_SELECTED,
                v,
                binding.containerAnswer1,
                binding.containerAnswer2,
                binding.containerAnswer3,
                binding.containerAnswer4
            )

            /** retrieve the user's answer  */
            getSelectedAnswer(v)
        }

        binding.containerAnswer2.setOnClickListener { v: View ->
            answerButton.isEnabled = true

            /** update the style of the answer buttons according to the button state (selected, not selected, correct, incorrect)  */
            ButtonHelper.setButtonState(
                requireContext(),
                ButtonHelper.BUTTON_SELECTED,
                v,
                binding.containerAnswer1,
                binding.containerAnswer2,
                binding.containerAnswer3,
                binding.containerAnswer4
            )

            /** retrieve the user's answer  */
            getSelectedAnswer(v)
        }

        binding.containerAnswer3.setOnClickListener { v: View ->
            answerButton.isEnabled = true

            /** update the style of the answer buttons according to the button state (selected, not selected, correct, incorrect)  */
            ButtonHelper.setButtonState(
                requireContext(),
                ButtonHelper.BUTTON_SELECTED,
                v,
                binding.containerAnswer1,
                binding.containerAnswer2,
                binding.containerAnswer3,
                binding.containerAnswer4
            )

            /** retrieve the user's answer  */
            getSelectedAnswer(v)
        }

        binding.containerAnswer4.setOnClickListener { v: View ->
            answerButton.isEnabled = true

            /** update the style of the answer buttons according to the button state (selected, not selected, correct, incorrect)  */
            ButtonHelper.setButtonState(
                requireContext(),
                ButtonHelper.BUTTON_SELECTED,
                v,
                binding.containerAnswer1,
                binding.containerAnswer2,
                binding.containerAnswer3,
                binding.containerAnswer4
            )

            /** retrieve the user's answer  */
            getSelectedAnswer(v)
        }

        /** disable the answer button  */
        answerButton.isEnabled = false

        /** set the answer button with a delayed click listener */
        answerButton.setOnClickListener(LongDelayClickListener {
            /** submit the user's answer given the selected value  */
            submitAnswer(selectedAnswerValue)
        })
    }

    override fun setVocabularyLayout() {
        // Throws ClassCastException if this card is given any other card type.
        val card = basePracticeCard as InnerVocabularyPracticeCard
        val correctWord = getCorrectWord(card)
        // Its index is later compared, as text, with the tag of the selected choice.
        correctAnswer = PracticeCardManager.getCorrectAnswer(card.content.answer)
        val title = getString(R.string.practice_what_does_mean, correctWord.title)

        setToolbarText(title)

        val answers =
            PracticeCardManager.getSortedAnswers(card.content.answer)

        /** FIRST ANSWER  */
        val firstChoiceAnswer = answers[1]!!
        // Keys 1 to 4 of the sorted answers are display positions. Each value is an index into
        // content.words, and a missing key throws.
        val firstChoiceWord =
            card.content.words[firstChoiceAnswer.value.toInt()] as InnerVocabularyPracticeCard.Word
        val firstContainer = binding.containerAnswer1

        /** retrieve the container's child correct element to always match it  */
        val firstChoice = firstContainer.getChildAt(1) as TextView
        // Any version other than 1 or 2 leaves this TextView's text unchanged.
        when (firstChoiceWord.version) {
            1 -> {
                firstChoice.text = getFirstTwoMeanings(firstChoiceWord.definition).fromHtml()
            }

            2 -> {
                firstChoice.text = getFirstTwoMeanings(
                    getConceptDefinitions(firstChoiceWord.definitions)
                ).fromHtml()
            }
        }

        /** set the tag with the value to always match the correct tag of the object  */
        firstChoice.tag = firstChoiceAnswer.index

        /** SECOND ANSWER  */
        val secondChoiceAnswer = answers[2]!!
        val secondChoiceWord =
            card.content.words[secondChoiceAnswer.value.toInt()] as InnerVocabularyPracticeCard.Word
        val secondContainer = binding.containerAnswer2

        /** retrieve the container's child correct element to always match it  */
        val secondChoice = secondContainer.getChildAt(1) as TextView
        when (secondChoiceWord.version) {
            1 -> {
                secondChoice.text = getFirstTwoMeanings(secondChoiceWord.definition).fromHtml()
            }

            2 -> {
                secondChoice.text = getFirstTwoMeanings(
                    getConceptDefinitions(secondChoiceWord.definitions)
                ).fromHtml()
            }
        }

        /** set the tag with the value to always match the correct tag of the object  */
        secondChoice.tag = secondChoiceAnswer.index

        /** THIRD ANSWER  */
        val thirdChoiceAnswer = answers[3]!!
        val thirdChoiceWord =
            card.content.words[thirdChoiceAnswer.value.toInt()] as InnerVocabularyPracticeCard.Word
        val thirdContainer = binding.containerAnswer3

        /** retrieve the container's child correct element to always match it  */
        val thirdChoice = thirdContainer.getChildAt(1) as TextView
        when (thirdChoiceWord.version) {
            1 -> {
                thirdChoice.text = getFirstTwoMeanings(thirdChoiceWord.definition).fromHtml()
            }

            2 -> {
                thirdChoice.text =
                    getFirstTwoMeanings(getConceptDefinitions(thirdChoiceWord.definitions)).fromHtml()
            }
        }

        /** set the tag with the value to always match the correct tag of the object  */
        thirdChoice.tag = thirdChoiceAnswer.index

        /** FOURTH ANSWER  */
        val fourthChoiceAnswer = answers[4]!!
        val fourthChoiceWord =
            card.content.words[fourthChoiceAnswer.value.toInt()] as InnerVocabularyPracticeCard.Word
        val fourthContainer = binding.containerAnswer4

        /** retrieve the container's child correct element to always match it  */
        val fourthChoice = fourthContainer.getChildAt(1) as TextView
        when (fourthChoiceWord.version) {
            1 -> {
                fourthChoice.text = getFirstTwoMeanings(fourthChoiceWord.definition).fromHtml()
            }

            2 -> {
                fourthChoice.text =
                    getFirstTwoMeanings(getConceptDefinitions(fourthChoiceWord.definitions)).fromHtml()
            }
        }

        /** set the tag with the value to always match the correct tag of the object  */
        fourthChoice.tag = fourthChoiceAnswer.index
    }

    /**
     * Each choice's tag was set from an answer index, so correctness is matched by comparing that
     * index's string form with the tags.
     */
    override fun showAnswerResult() {

        /** highlight the button in green/red if within multiple answers  */
        ButtonHelper.displayAnswerButtonsCorrectness(
            requireContext(),
            correctAnswer.index.toString(),
            ButtonHelper.TYPE_BUTTON,
            binding.containerAnswer1,
            binding.containerAnswer2,
            binding.containerAnswer3,
            binding.containerAnswer4
        )
    }

    override fun playIntroAnimation() {
        // Handler() posts to the looper of the calling thread. The check below skips the animation
        // if the fragment started ending during the delay.
        Handler().postDelayed({
            /** only play the animation if the fragment is not ending */
            if(isEnding) return@postDelayed

            // Reached only after the isEnding check, since requireContext throws once the fragment
            // is detached.
            val context = requireContext()
            val duration =
                context.getLongInteger(R.integer.animation_length_short)

            /** display the answers with alternating fade-in right/left animations  */
            binding.containerAnswer1.visibility = View.VISIBLE
            // Each container is made visible just before its fade-in starts, alternating right and
            // left.
            YoYo.with(Techniques.FadeInRight)
                .duration(duration)
                .playOn(binding.containerAnswer1)
            binding.containerAnswer2.visibility = View.VISIBLE
            YoYo.with(Techniques.FadeInLeft)
                .duration(duration)
                .playOn(binding.containerAnswer2)
            binding.containerAnswer3.visibility = View.VISIBLE
            YoYo.with(Techniques.FadeInRight)
                .duration(duration)
                .playOn(binding.containerAnswer3)
            binding.containerAnswer4.visibility = View.VISIBLE
            YoYo.with(Techniques.FadeInLeft)
                .duration(duration)
                .playOn(binding.containerAnswer4)
        }, animationDelay)
    }

    /**
     * Child 1 is the TextView whose tag setVocabularyLayout set, so the value is that choice's
     * answer index as text.
     */
    private fun getSelectedAnswer(v: View): String {
        /** Retrieve the value of the answer as 1 | 2 | 3 | 4 depending on the selected child view  */
            selectedAnswerValue = (v as ViewGroup).getChildAt(1).tag.toString()

        return selectedAnswerValue
    }

    /** Keeps only the first two meanings when a definition holds more than two */
    private fun getFirstTwoMeanings(definition: String): String {
        // With two or fewer parts the definition is returned unchanged. For example, "A<br />B<br
        // />C" becomes "A <br /> B".
        var returnedValue = definition

        /** Meanings can be splitted by HTML breakline <br/>  */
        val meanings =
            definition.split("<br />").toTypedArray()
        // Splitting uses the exact "<br />" form. A definition built by getConceptDefinitions
        // always ends with it, so a trailing empty part is counted. One concept gives 2 parts and
        // is kept whole, while two concepts give 3 parts and are cut to the first two.
        if (meanings.size > 2) {
            returnedValue = meanings[0] + " <br /> " + meanings[1]
        }

        return returnedValue
    }

    /**
     * Builds one HTML line per concept type, in the map's key iteration order. An empty map gives
     * an empty string.
     */
    private fun getConceptDefinitions(definitions: Map<Int, String?>): String {
        val stringBuilder = StringBuilder()

        definitions.keys.forEach { key ->
            val concept =
                ConceptHelper.getConceptType(key)

            // Each entry ends with "<br />", which getFirstTwoMeanings uses to separate meanings. A
            // null definition is appended as the text "null".
            stringBuilder.append("(<i> ")
                .append(concept)
                .append("</i> ")
                .append(definitions[key].toString())
                .append("<br />")
        }

        return stringBuilder.toString()
    }
}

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
import com.pelrera.app.databinding.FragmentCardFourAnsBinding
import com.pelrera.app.enums.LessonBlockFormatTypeEnum
import com.pelrera.app.extensions.getLongInteger
import com.pelrera.app.interfaces.LongDelayClickListener
import com.pelrera.app.interfaces.ShortDelayClickListener
import com.pelrera.app.managers.SimpleAudioManager
import com.pelrera.app.models.InnerVocabularyPracticeCard
import com.pelrera.app.ui.cards.helper.ButtonHelper
import com.pelrera.app.ui.practice.CorrectAnswer
import com.pelrera.app.ui.practice.PracticeCardManager

/**
 * Practice Card: Vocabulary - Type 1, 3
 * [(♬) - Listen to the word and select the correct answer]
 */
class Card4ansFragment : BaseCardFragment() {

    /**
     * Sets the caller's bundle as the fragment's arguments instead of passing it to a constructor,
     * so the framework can restore the same arguments when it recreates the fragment.
     */
    companion object {
        fun newInstance(args: Bundle): Card4ansFragment {
            val fragment = Card4ansFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Holds the view binding only between onCreateView and onDestroyView. The binding getter's !!
     * throws a NullPointerException if any code touches views outside that window.
     */
    private var _binding: FragmentCardFourAnsBinding? = null
    private val binding get() = _binding!!

    /**
     * Assigned only in getSelectedAnswer. The answer button starts disabled and is enabled in the
     * same click that stores a value, so submitting should not read it before assignment. A read
     * before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var selectedAnswerValue: String
    /**
     * Assigned in setVocabularyLayout and read by showAnswerResult, so the layout must be set
     * before any result is shown.
     */
    private lateinit var correctAnswer: CorrectAnswer

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with attachToParent false because the framework attaches the returned root to
        // the container itself.
        _binding = FragmentCardFourAnsBinding.inflate(inflater, container, false)
        setupBaseViews(binding.root)
        return binding.root
    }

    /**
     * Runs after onCreateView, so the binding is available to all three calls. Listeners are wired
     * first, content is loaded next, and the reveal animation is scheduled last.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
        loadContent()
        playIntroAnimation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding when the view hierarchy is destroyed, so the fragment holds no
        // destroyed views while it lives on.
        _binding = null
    }

    /**
     * A single shared listener handles selection for all four answers. Each tap enables
     * submission, marks the tapped container as selected against the other three, and stores the
     * tapped answer's tag.
     */
    override fun setupViews() {
        /** setup answer action */
        val answerClickListener = View.OnClickListener { view ->
            /** enable answer button */
            answerButton.isEnabled = true

            /** adapt ui for selected one */
            ButtonHelper.setButtonState(
                requireContext(),
                ButtonHelper.BUTTON_SELECTED,
                view,
                binding.containerAnswer1,
                binding.containerAnswer2,
                binding.containerAnswer3,
                binding.containerAnswer4
            )

            /** store selected answer */
            getSelectedAnswer(view)
        }
        // The four containers share one listener instance and tell apart only by the view passed
        // to it.
        binding.containerAnswer1.setOnClickListener(answerClickListener)
        binding.containerAnswer2.setOnClickListener(answerClickListener)
        binding.containerAnswer3.setOnClickListener(answerClickListener)
        binding.containerAnswer4.setOnClickListener(answerClickListener)

        /** setup answer button */
        answerButton.isEnabled = false
        // Submits the string stored from the selected text view's tag, which setVocabularyLayout
        // sets to that answer's index.
        answerButton.setOnClickListener(
            LongDelayClickListener {
                submitAnswer(selectedAnswerValue)
            }
        )
    }

    /**
     * Casts the base card, which throws ClassCastException if it is not an
     * InnerVocabularyPracticeCard. It resolves the correct answer, sets the toolbar question
     * according to the format, and then fills the four answer slots in sorted order.
     */
    override fun setVocabularyLayout() {
        /** get instance of current card */
        val practiceCard = basePracticeCard as InnerVocabularyPracticeCard

        /** retrieve correct word from answer index */
        val correctWord = practiceCard.getCorrectWord()

        /** process correct answer */
        correctAnswer = PracticeCardManager.getCorrectAnswer(
            practiceCard.content.answer
        )

        /** get question for this card */
        when (practiceCard.formatType) {
            // Audio question: the play button and autoplay are set up only when the correct word
            // reports audio, and the audio!! throws if audio is still null. Autoplay additionally
            // needs the autoPlayAudios setting.
            LessonBlockFormatTypeEnum.FORMAT_TYPE_1 -> {
                /** set question title */
                setToolbarText(getString(R.string.practice_listen_answer))

                /** initialise audio button */
                if (correctWord.isAudioAvailable) {
                    setupPlayButton(correctWord.audio!!.normalAudioPath)
                }

                /** autoplay the audio if setting is enabled  */
                if (autoPlayAudios && correctWord.isAudioAvailable) {
                    SimpleAudioManager.playRemoteAudio(correctWord.audio!!.normalAudioPath)
                }
            }
            // Text question: the title word is looked up by the content's titleWord key, and !!
            // throws if it is missing. Every gap key in the question is replaced by the bolded
            // title with a space on each side, so "X" becomes "<b> X </b>". Other formats leave
            // the toolbar text unchanged.
            LessonBlockFormatTypeEnum.FORMAT_TYPE_3 -> {
                /** get title word value from content */
                val titleWord = practiceCard.content.words[
                    practiceCard.content.titleWord
                ]!!

                /** set the question title */
                setToolbarText(
                    practiceCard.question.replace(
                        getString(R.string.word_gap_key),
                        "<b> ${titleWord.title} </b>"
                    )
                )
            }
            else -> {}
        }

        /** get answer in good sorted order */
        val sortedAnswers = PracticeCardManager.getSortedAnswers(practiceCard.content.answer)

        /** set the words text for answer 1 and setting his click event */
        val answer1 = sortedAnswers[1]!!
        // Sorted answers are read at positions 1 through 4, and a missing position throws. Each
        // answer's value is a numeric word key converted with toInt, which throws
        // NumberFormatException on non-digits. The index goes into the tag of child 1, the text
        // view, which getSelectedAnswer later reads.
        val answerWord1 = practiceCard.content.words[answer1.value.toInt()]!!
        (binding.containerAnswer1.getChildAt(1) as TextView).apply {
            text = answerWord1.title
            tag = answer1.index
        }
        // Tapping this container plays the word's audio, but only when the word reports audio
        // available.
        binding.containerAnswer1.setOnClickListener(
            ShortDelayClickListener {
                if (answerWord1.isAudioAvailable) {
                    SimpleAudioManager.playRemoteAudio(answerWord1.audio!!.normalAudioPath)
                }
            }
        )

        /** set the words text for answer 2 and setting his click event */
        val answer2 = sortedAnswers[2]!!
        val answerWord2 = practiceCard.content.words[answer2.value.toInt()]!!
        (binding.containerAnswer2.getChildAt(1) as TextView).apply {
            text = answerWord2.title
            tag = answer2.index
        }
        binding.containerAnswer2.setOnClickListener(
            ShortDelayClickListener {
                if (answerWord2.isAudioAvailable) {
                    SimpleAudioManager.playRemoteAudio(answerWord2.audio!!.normalAudioPath)
                }
            }
        )

        /** set the words text for answer 3 and setting his click event */
        val answer3 = sortedAnswers[3]!!
        val answerWord3 = practiceCard.content.words[answer3.value.toInt()]!!
        (binding.containerAnswer3.getChildAt(1) as TextView).apply {
            text = answerWord3.title
            tag = answer3.index
        }
        binding.containerAnswer3.setOnClickListener(
            ShortDelayClickListener {
                if (answerWord3.isAudioAvailable) {
                    SimpleAudioManager.playRemoteAudio(answerWord3.audio!!.normalAudioPath)
                }
            }
        )

        /** set the words text for answer 4 and setting his click event */
        val answer4 = sortedAnswers[4]!!
        // The last slot repeats the same mapping, so the layout must provide exactly these four
        // containers, each with its text view at child position 1.
        val answerWord4 = practiceCard.content.words[answer4.value.toInt()]!!
        (binding.containerAnswer4.getChildAt(1) as TextView).apply {
            text = answerWord4.title
            tag = answer4.index
        }
        binding.containerAnswer4.setOnClickListener(
            ShortDelayClickListener {
                if (answerWord4.isAudioAvailable) {
                    SimpleAudioManager.playRemoteAudio(answerWord4.audio!!.normalAudioPath)
                }
            }
        )
    }

    /**
     * Passes the correct index as a string because the answer tags are compared as strings;
     * getSelectedAnswer converts them with toString.
     */
    override fun showAnswerResult() {
        /** apply correct and wrong design to each button */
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
        // Reveals the answers after animationDelay. The isEnding check skips the reveal when the
        // card is already closing by the time the delay elapses.
        Handler().postDelayed(
            {
                /** stop if the card is ending */
                if (isEnding) return@postDelayed

                /** get default animation duration */
                val animationLength = requireContext().getLongInteger(R.integer.animation_length_short)

                /** animate answer views */
                binding.containerAnswer1.visibility = View.VISIBLE
                // The four answers alternate direction, with 1 and 3 fading in from the right and
                // 2 and 4 from the left, all using the same short duration.
                YoYo.with(Techniques.FadeInRight)
                    .duration(animationLength)
                    .playOn(binding.containerAnswer1)

                binding.containerAnswer2.visibility = View.VISIBLE
                YoYo.with(Techniques.FadeInLeft)
                    .duration(animationLength)
                    .playOn(binding.containerAnswer2)

                binding.containerAnswer3.visibility = View.VISIBLE
                YoYo.with(Techniques.FadeInRight)
                    .duration(animationLength)
                    .playOn(binding.containerAnswer3)

                binding.containerAnswer4.visibility = View.VISIBLE
                YoYo.with(Techniques.FadeInLeft)
                    .duration(animationLength)
                    .playOn(binding.containerAnswer4)
            },
            animationDelay  /** delay */
        )
    }

    /**
     * Expects a container whose second child carries a tag, and throws ClassCastException if the
     * view is not a ViewGroup. A null tag becomes the string "null" through Kotlin's nullable
     * toString.
     */
    private fun getSelectedAnswer(view: View): String {
        /** store the value of the selected answer and return it */
        selectedAnswerValue = (view as ViewGroup).getChildAt(1).tag.toString()
        return selectedAnswerValue
    }
}

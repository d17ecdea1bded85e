/*
 * Shows a practice card with one image and four answer options, filled from either a grammar or a
 * vocabulary card. onCreateView inflates the binding, then onActivityCreated wires the selection
 * listeners, loads the content and schedules the reveal of the four answer containers. The layout
 * methods put an answer text and a tag into the second child of each container and record the
 * correct answer. Tapping a container reads that tag into selectedAnswerValue, and the answer
 * button submits it. showAnswerResult later marks the containers against the stored correct
 * answer.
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
import com.pelrera.app.databinding.FragmentCardOneImgFourAnsBinding
import com.pelrera.app.enums.LessonBlockFormatTypeEnum
import com.pelrera.app.extensions.enterFadeIn
import com.pelrera.app.extensions.getLongInteger
import com.pelrera.app.interfaces.LongDelayClickListener
import com.pelrera.app.interfaces.ShortDelayClickListener
import com.pelrera.app.managers.SimpleAudioManager
import com.pelrera.app.models.InnerGrammarPracticeCard
import com.pelrera.app.models.InnerVocabularyPracticeCard
import com.pelrera.app.ui.cards.helper.ButtonHelper
import com.pelrera.app.ui.practice.CorrectAnswer
import com.pelrera.app.ui.practice.PracticeCardManager
import com.squareup.picasso.Picasso

class Card1img4ansFragment : BaseCardFragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView; the binding getter throws a
     * NullPointerException outside that window.
     */
    private var _binding: FragmentCardOneImgFourAnsBinding? = null
    private val binding get() = _binding!!

    /**
     * Set only by a container tap. The answer button stays disabled until then, so the submit
     * listener never reads this before it is initialised.
     */
    private lateinit var selectedAnswerValue: String
    /**
     * Assigned by setGrammarLayout or setVocabularyLayout. showAnswerResult reads it, so one of
     * those must run first or the lateinit access throws.
     */
    private lateinit var correctAnswer: CorrectAnswer

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCardOneImgFourAnsBinding.inflate(inflater, container, false)
        // The base class gets the root view before it is returned, so shared views such as
        // answerButton exist by the time setupViews runs.
        setupBaseViews(binding.root)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // setupViews runs before loadContent, so any click listener that a layout method sets on
        // the containers is assigned after the selection listeners set here.
        setupViews()
        loadContent()
        playIntroAnimation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy after the view is destroyed; any later binding access
        // throws.
        _binding = null
    }

    /**
     * The containers are ClickableFrameLayouts, which keep every listener set on them, so the audio
     * listeners that setVocabularyLayout adds run beside these selection listeners.
     */
    override fun setupViews() {
        // Each of the four listeners does the same three steps: enable the answer button, mark the
        // tapped container as selected among all four, and store the tag of its answer text.
        binding.containerAnswer1.setOnClickListener { view ->
            answerButton.isEnabled = true
            ButtonHelper.setButtonState(
                    requireContext(),
                    ButtonHelper.BUTTON_SELECTED,
                    view, binding.containerAnswer1, binding.containerAnswer2, binding.containerAnswer3,
                    binding.containerAnswer4
            )
            selectedAnswerValue = getSelectedAnswer(view)
        }
        binding.containerAnswer2.setOnClickListener { view ->
            answerButton.isEnabled = true
            ButtonHelper.setButtonState(
                    requireContext(),
                    ButtonHelper.BUTTON_SELECTED,
                    view, binding.containerAnswer1, binding.containerAnswer2, binding.containerAnswer3,
                    binding.containerAnswer4
            )
            selectedAnswerValue = getSelectedAnswer(view)
        }
        binding.containerAnswer3.setOnClickListener { view ->
            answerButton.isEnabled = true
            ButtonHelper.setButtonState(
                    requireContext(),
                    ButtonHelper.BUTTON_SELECTED,
                    view, binding.containerAnswer1, binding.containerAnswer2, binding.containerAnswer3,
                    binding.containerAnswer4
            )
            selectedAnswerValue = getSelectedAnswer(view)
        }
        binding.containerAnswer4.setOnClickListener { view ->
            answerButton.isEnabled = true
            ButtonHelper.setButtonState(
                    requireContext(),
                    ButtonHelper.BUTTON_SELECTED,
                    view, binding.containerAnswer1, binding.containerAnswer2, binding.containerAnswer3,
                    binding.containerAnswer4
            )
            selectedAnswerValue = getSelectedAnswer(view)
        }

        // Starts disabled so submitAnswer cannot be reached before a selection exists.
        answerButton.isEnabled = false
        answerButton.setOnClickListener(
                LongDelayClickListener {
                    submitAnswer(selectedAnswerValue)
                }
        )
    }

    /**
     * Relies on the container layout putting the answer TextView at child index 1. A missing tag
     * becomes the text "null" through Kotlin's nullable toString, and a container that is not a
     * ViewGroup makes the cast throw.
     */
    private fun getSelectedAnswer(view: View): String {
        val container = view as ViewGroup
        val selectedAnswerView: View = container.getChildAt(1)

        val selectedAnswerValue = selectedAnswerView.tag.toString()

        this.selectedAnswerValue = selectedAnswerValue

        return selectedAnswerValue
    }

    override fun setGrammarLayout() {
        val practiceCard = basePracticeCard as InnerGrammarPracticeCard

        correctAnswer = PracticeCardManager.getCorrectAnswer(practiceCard.content.answer)
        // Replaces every occurrence of the gap key string in the question with the visible gap
        // line before showing it in the toolbar.
        setToolbarText(practiceCard.question.replace(
                getString(
                        R.string.word_gap_key
                ),
                getString(R.string.word_gap_line)
        ))

        // Loads the card's large image asynchronously; a failed load shows the placeholder
        // drawable instead.
        Picasso.get()
                .load(practiceCard.image.bigImagePath)
                .error(R.drawable.img_placeholder)
                .into(binding.imageTip)
        binding.imageTip.enterFadeIn()

        // Expects entries keyed 1 to 4, one per container; the !! below throws if any position is
        // missing.
        val answersMap = PracticeCardManager.getSortedAnswers(practiceCard.content.answer)

        val answer1 = answersMap[1]!!
        val textView1 = binding.containerAnswer1.getChildAt(1) as TextView
        // The second value of the pair is shown and the first is stored as the tag, which
        // getSelectedAnswer later reads back as the submitted value.
        textView1.text = answer1.second
        textView1.tag = answer1.first

        val answer2 = answersMap[2]!!
        val textView2 = binding.containerAnswer2.getChildAt(1) as TextView
        textView2.text = answer2.second
        textView2.tag = answer2.first

        val answer3 = answersMap[3]!!
        val textView3 = binding.containerAnswer3.getChildAt(1) as TextView
        textView3.text = answer3.second
        textView3.tag = answer3.first

        val answer4 = answersMap[4]!!
        val textView4 = binding.containerAnswer4.getChildAt(1) as TextView
        textView4.text = answer4.second
        textView4.tag = answer4.first
    }

    override fun setVocabularyLayout() {
        val practiceCard = basePracticeCard as InnerVocabularyPracticeCard
        val correctWord = getCorrectWord(practiceCard)

        correctAnswer = PracticeCardManager.getCorrectAnswer(practiceCard.content.answer)

        // FORMAT_TYPE_1 uses a fixed "what is this" prompt, FORMAT_TYPE_2 shows the question with
        // its gap line, and any other format throws.
        when (practiceCard.formatType) {
            LessonBlockFormatTypeEnum.FORMAT_TYPE_1 -> {
                setToolbarText(getString(R.string.practice_what_is_this))
            }
            LessonBlockFormatTypeEnum.FORMAT_TYPE_2 -> {
                setToolbarText(practiceCard.question.replace(
                        getString(
                                R.string.word_gap_key
                        ),
                        getString(R.string.word_gap_line)
                ))
            }
            else -> throw IllegalStateException("Card with this format does not exist")
        }

        // Unlike the grammar card, the image comes from the word that getCorrectWord picks, not
        // from the card itself.
        Picasso.get()
                .load(correctWord.image.bigImagePath)
                .error(R.drawable.img_placeholder)
                .into(binding.imageTip)
        binding.imageTip.enterFadeIn()

        val answersMap = PracticeCardManager.getSortedAnswers(practiceCard.content.answer)

        val answer1 = answersMap[1]!!
        // The answer's value is parsed as an Int and used as the key into the card's words. A
        // non-numeric value throws NumberFormatException, and a missing word throws at the !!.
        val word1 = practiceCard.content.words[answer1.value.toInt()]!!
        val textView1 = binding.containerAnswer1.getChildAt(1) as TextView
        textView1.text = word1.title
        // The tag holds the answer index, the same field of CorrectAnswer that showAnswerResult
        // passes on as text.
        textView1.tag = answer1.index

        // A tap plays the word's normal remote audio only when the word reports that audio is
        // available; otherwise it does nothing.
        binding.containerAnswer1.setOnClickListener(
                ShortDelayClickListener {
                    if (word1.isAudioAvailable()) {
                        SimpleAudioManager.playRemoteAudio(word1.audio!!.normalAudioPath)
                    }
                }
        )

        val answer2 = answersMap[2]!!
        val word2 = practiceCard.content.words[answer2.value.toInt()]!!
        val textView2 = binding.containerAnswer2.getChildAt(1) as TextView
        textView2.text = word2.title
        textView2.tag = answer2.index

        binding.containerAnswer2.setOnClickListener(
                ShortDelayClickListener {
                    if (word2.isAudioAvailable()) {
                        SimpleAudioManager.playRemoteAudio(word2.audio!!.normalAudioPath)
                    }
                }
        )

        val answer3 = answersMap[3]!!
        val word3 = practiceCard.content.words[answer3.value.toInt()]!!
        val textView3 = binding.containerAnswer3.getChildAt(1) as TextView
        textView3.text = word3.title
        textView3.tag = answer3.index

        binding.containerAnswer3.setOnClickListener(
                ShortDelayClickListener {
                    if (word3.isAudioAvailable()) {
                        SimpleAudioManager.playRemoteAudio(word3.audio!!.normalAudioPath)
                    }
                }
        )

        val answer4 = answersMap[4]!!
        val word4 = practiceCard.content.words[answer4.value.toInt()]!!
        val textView4 = binding.containerAnswer4.getChildAt(1) as TextView
        textView4.text = word4.title
        textView4.tag = answer4.index

        binding.containerAnswer4.setOnClickListener(
                ShortDelayClickListener {
                    if (word4.isAudioAvailable()) {
                        SimpleAudioManager.playRemoteAudio(word4.audio!!.normalAudioPath)
                    }
                }
        )
    }

    override fun showAnswerResult() {
        // Passes the correct index as a string, along with all four containers, so ButtonHelper
        // can mark each one.
        ButtonHelper.displayAnswerButtonsCorrectness(
                requireContext(),
                correctAnswer.index.toString(),
                ButtonHelper.TYPE_BUTTON,
                binding.containerAnswer1,
                binding.containerAnswer2,
                binding.containerAnswer3,
                binding.containerAnswer4,
        )
    }

    override fun playIntroAnimation() {
        // Handler() binds to the looper of the calling thread, here the main thread, and runs the
        // reveal after animationDelay.
        Handler().postDelayed(
                {
                    // Returns early when isEnding() reports true, so no views are shown or
                    // animated.
                    if (isEnding()) {
                        return@postDelayed
                    }

                    val transitionDuration =
                            requireContext().getLongInteger(R.integer.animation_length_short)

                    // Each container is made visible just before its fade starts, and the
                    // directions alternate right, left, right, left for containers 1 to 4, all
                    // with the same short duration.
                    binding.containerAnswer1.visibility = View.VISIBLE
                    YoYo.with(Techniques.FadeInRight)
                            .duration(transitionDuration)
                            .playOn(binding.containerAnswer1)

                    binding.containerAnswer2.visibility = View.VISIBLE
                    YoYo.with(Techniques.FadeInLeft)
                            .duration(transitionDuration)
                            .playOn(binding.containerAnswer2)

                    binding.containerAnswer3.visibility = View.VISIBLE
                    YoYo.with(Techniques.FadeInRight)
                            .duration(transitionDuration)
                            .playOn(binding.containerAnswer3)

                    binding.containerAnswer4.visibility = View.VISIBLE
                    YoYo.with(Techniques.FadeInLeft)
                            .duration(transitionDuration)
                            .playOn(binding.containerAnswer4)
                },
                animationDelay
        )
    }

    companion object {

        /**
         * Attaches the given bundle as the fragment's arguments, so it is kept with the fragment
         * when it is recreated.
         */
        fun newInstance(args: Bundle) : Card1img4ansFragment {
            return Card1img4ansFragment().apply {
                arguments = args
            }
        }
    }
}

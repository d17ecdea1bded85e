/*
 * Shows a fill-the-gap practice card: an example sentence is split around the target word, and
 * four word buttons offer the choices. onActivityCreated wires the buttons, loads content and
 * schedules the intro fade-ins. Each button's label carries an answer index as its tag. The
 * selected tag is stored and submitted through the base class. The correct index is later compared
 * against those tags when the result is shown. The binding is only valid between onCreateView and
 * onDestroyView.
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
import com.pelrera.app.databinding.FragmentCardOneGapFourAnsBinding
import com.pelrera.app.extensions.getLongInteger
import com.pelrera.app.interfaces.LongDelayClickListener
import com.pelrera.app.interfaces.ShortDelayClickListener
import com.pelrera.app.managers.SimpleAudioManager
import com.pelrera.app.models.InnerVocabularyPracticeCard
import com.pelrera.app.ui.cards.helper.ButtonHelper
import com.pelrera.app.ui.practice.CorrectAnswer
import com.pelrera.app.ui.practice.PracticeCardManager

class Card1gap4ansFragment : BaseCardFragment() {
    private var _binding: FragmentCardOneGapFourAnsBinding? = null
    /**
     * Throws if read outside the view lifecycle, because _binding is null before inflation and
     * after onDestroyView.
     */
    private val binding get() = _binding!!
    private lateinit var correctAnswer: CorrectAnswer
    /**
     * Set only by getSelectedAnswer; reading it earlier would throw, which is why the answer
     * button starts disabled.
     */
    private lateinit var selectedAnswerValue: String

    companion object {
        fun newInstance(args: Bundle): Card1gap4ansFragment {
            val fragment = Card1gap4ansFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The base views are set up from the root right after inflation, so base members such as
     * answerButton exist before setupViews runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = FragmentCardOneGapFourAnsBinding.inflate(inflater, container, false).apply {
        _binding = this
        setupBaseViews(root)
    }.root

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
        // A tap enables submission, marks this container as selected among the four, and records
        // its label's tag.
        val answerClickListener = View.OnClickListener { view ->
            answerButton.isEnabled = true
            ButtonHelper.setButtonState(requireContext(), ButtonHelper.BUTTON_SELECTED,
                    view,
                    binding.containerAnswer1,
                    binding.containerAnswer2,
                    binding.containerAnswer3,
                    binding.containerAnswer4
            )
            getSelectedAnswer(view)
        }
        binding.containerAnswer1.setOnClickListener(answerClickListener)
        binding.containerAnswer2.setOnClickListener(answerClickListener)
        binding.containerAnswer3.setOnClickListener(answerClickListener)
        binding.containerAnswer4.setOnClickListener(answerClickListener)
        // Stays disabled until a choice is tapped, so selectedAnswerValue is initialized before
        // submitAnswer can run.
        answerButton.isEnabled = false
        // The long-delay listener wraps submission.
        answerButton.setOnClickListener(LongDelayClickListener {
            submitAnswer(selectedAnswerValue)
        })
    }

    override fun setVocabularyLayout() {
        setToolbarText(getString(R.string.practice_listen_answer))
        val practiceCard = basePracticeCard as InnerVocabularyPracticeCard
        val correctWord = getCorrectWord(practiceCard)
        val answer = (practiceCard.content.answer)
        correctAnswer = PracticeCardManager.getCorrectAnswer(answer)
        val audioAvailable = correctWord.isExampleAudioAvailable
        // The !! on audioE relies on isExampleAudioAvailable being true only when that audio
        // exists.
        if (audioAvailable) {
            setupPlayButton(correctWord.audioE!!.normalAudioPath)
        }
        if (autoPlayAudios && audioAvailable) {
            SimpleAudioManager.playRemoteAudio(correctWord.audioE!!.normalAudioPath)
        }
        // The correct word is cut out of the example sentence, leaving the gap between start and end
        val sentence = correctWord.example
        val word = correctWord.title
        val start = sentence.indexOf(word)
        val sentenceParts = sentence.split(word)
        // A single part means the word was not found: start is -1, so the whole sentence goes
        // before the gap and the end stays empty. A word at the very start still yields two parts,
        // with an empty first one.
        if (sentenceParts.size == 1) {
            binding.textQuestionStart.text = if (start == 0) "" else sentenceParts[0]
            binding.textQuestionEnd.text = if (start == 0) sentenceParts[0] else ""
        } else if (sentenceParts.size == 2) {
            binding.textQuestionStart.text = sentenceParts[0]
            binding.textQuestionEnd.text = sentenceParts[1]
        }
        // Keys 1 to 4 map to the four containers in order. Each entry's value is a position in
        // content.words, and its index becomes the label's tag.
        PracticeCardManager.getSortedAnswers(answer).apply {
            get(1)!!.let { currentAnswer ->
                val currentWord = practiceCard.content.words[currentAnswer.value.toInt()]!!
                (binding.containerAnswer1.getChildAt(1) as TextView).apply {
                    text = currentWord.title
                    // This tag is what getSelectedAnswer returns and what
                    // displayAnswerButtonsCorrectness matches against the correct index.
                    tag = currentAnswer.index
                }
                // Tapping the container plays that word's audio when it is available.
                binding.containerAnswer1.setOnClickListener(ShortDelayClickListener {
                    if (currentWord.isAudioAvailable) {
                        SimpleAudioManager.playRemoteAudio(currentWord.audio!!.normalAudioPath)
                    }
                })
            }

            get(2)!!.let { currentAnswer ->
                val currentWord = practiceCard.content.words[currentAnswer.value.toInt()]!!
                (binding.containerAnswer2.getChildAt(1) as TextView).apply {
                    text = currentWord.title
                    tag = currentAnswer.index
                }
                binding.containerAnswer2.setOnClickListener(ShortDelayClickListener {
                    if (currentWord.isAudioAvailable) {
                        SimpleAudioManager.playRemoteAudio(currentWord.audio!!.normalAudioPath)
                    }
                })
            }

            get(3)!!.let { currentAnswer ->
                val currentWord = practiceCard.content.words[currentAnswer.value.toInt()]!!
                (binding.containerAnswer3.getChildAt(1) as TextView).apply {
                    text = currentWord.title
                    tag = currentAnswer.index
                }
                binding.containerAnswer3.setOnClickListener(ShortDelayClickListener {
                    if (currentWord.isAudioAvailable) {
                        SimpleAudioManager.playRemoteAudio(currentWord.audio!!.normalAudioPath)
                    }
                })
            }

            get(4)!!.let { currentAnswer ->
                val currentWord = practiceCard.content.words[currentAnswer.value.toInt()]!!
                (binding.containerAnswer4.getChildAt(1) as TextView).apply {
                    text = currentWord.title
                    tag = currentAnswer.index
                }
                binding.containerAnswer4.setOnClickListener(ShortDelayClickListener {
                    if (currentWord.isAudioAvailable) {
                        SimpleAudioManager.playRemoteAudio(currentWord.audio!!.normalAudioPath)
                    }
                })
            }
        }
    }

    override fun showAnswerResult() {
        // The correct index is passed as a string, so it must match the string form of the tags
        // set in setVocabularyLayout.
        ButtonHelper.displayAnswerButtonsCorrectness(requireContext(), correctAnswer.index.toString(), ButtonHelper.TYPE_BUTTON,
                binding.containerAnswer1,
                binding.containerAnswer2,
                binding.containerAnswer3,
                binding.containerAnswer4)
    }

    override fun playIntroAnimation() {
        // Runs once after animationDelay on a Handler bound to the current thread's looper.
        Handler().postDelayed({
            // Skips the animation if the card is already ending, since the view may be gone by the
            // time the delay elapses.
            if (isEnding) return@postDelayed
            val durationTime = requireContext().getLongInteger(R.integer.animation_length_short)
            binding.layoutSentence.visibility = View.VISIBLE
            YoYo.with(Techniques.FadeIn)
                    .duration(durationTime)
                    .playOn(binding.layoutSentence)
            binding.containerAnswer1.visibility = View.VISIBLE
            // Containers alternate between entering from the right and from the left. All of them
            // share the short duration.
            YoYo.with(Techniques.FadeInRight)
                    .duration(durationTime)
                    .playOn(binding.containerAnswer1)
            binding.containerAnswer2.visibility = View.VISIBLE
            YoYo.with(Techniques.FadeInLeft)
                    .duration(durationTime)
                    .playOn(binding.containerAnswer2)
            binding.containerAnswer3.visibility = View.VISIBLE
            YoYo.with(Techniques.FadeInRight)
                    .duration(durationTime)
                    .playOn(binding.containerAnswer3)
            binding.containerAnswer4.visibility = View.VISIBLE
            YoYo.with(Techniques.FadeInLeft)
                    .duration(durationTime)
                    .playOn(binding.containerAnswer4)
        }, animationDelay)
    }

    private fun getSelectedAnswer(buttonLayout: View): String {
        // Child 1 is the TextView whose tag was set in setVocabularyLayout. The tag is stored as a
        // string so it can be passed to submitAnswer.
        selectedAnswerValue = (buttonLayout as ViewGroup).getChildAt(1).tag.toString()
        return selectedAnswerValue
    }
}

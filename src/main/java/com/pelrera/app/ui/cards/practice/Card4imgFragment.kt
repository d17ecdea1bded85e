/*
 * Runs one vocabulary practice card in which the learner picks one of four images that matches a
 * written or spoken word. onCreateView inflates the binding, and onActivityCreated then wires the
 * tap handlers, loads content and schedules the entrance animation. setVocabularyLayout fills each
 * container with a word's rounded image and a hidden title whose tag is the answer index. A tap
 * stores that tag in selectedAnswerValue, which the answer button submits; showAnswerResult later
 * compares the tags against correctAnswer. The four Picasso targets are kept in fields for as long
 * as the fragment lives.
 */
package com.pelrera.app.ui.cards.practice

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.pelrera.app.R
import com.pelrera.app.adapters.TargetAdapter
import com.pelrera.app.arch.disk
import com.pelrera.app.arch.ui
import com.pelrera.app.databinding.FragmentCardFourImgBinding
import com.pelrera.app.enums.LessonBlockRandomRepresentationEnum
import com.pelrera.app.extensions.getLongInteger
import com.pelrera.app.interfaces.LongDelayClickListener
import com.pelrera.app.interfaces.ShortDelayClickListener
import com.pelrera.app.managers.SimpleAudioManager
import com.pelrera.app.models.InnerVocabularyPracticeCard
import com.pelrera.app.ui.cards.helper.ButtonHelper
import com.pelrera.app.ui.practice.CorrectAnswer
import com.pelrera.app.ui.practice.PracticeCardManager
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class Card4imgFragment : BaseCardFragment() {

    private var _binding: FragmentCardFourImgBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Only set by a container tap, and the answer button stays disabled until then, so submit
     * never reads it uninitialized.
     */
    private lateinit var selectedAnswerValue: String
    private lateinit var correctAnswer: CorrectAnswer
    /**
     * Picasso keeps only a weak reference to a Target, so these fields hold the four callbacks
     * strongly until their images arrive.
     */
    private lateinit var target1: Target
    private lateinit var target2: Target
    private lateinit var target3: Target
    private lateinit var target4: Target

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCardFourImgBinding.inflate(inflater, container, false)
        setupBaseViews(binding.root)
        return binding.root
    }

    /**
     * Views must be wired before content fills them, and the intro animation then reveals the
     * filled containers.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
        loadContent()
        playIntroAnimation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed layout is not held past its view lifecycle.
        _binding = null
    }

    override fun setupViews() {
        val answerButtonsClickListeners = View.OnClickListener { view ->
            // enable the answer button (normal button with text)
            answerButton.isEnabled = true
            // The tapped view is passed along with all four containers so the helper can style the
            // chosen one against the rest.
            ButtonHelper.setImageButtonState(
                requireContext(), ButtonHelper.BUTTON_SELECTED,
                view, binding.containerAnswer1, binding.containerAnswer2, binding.containerAnswer3,
                binding.containerAnswer4
            )

            getSelectedAnswer(view)
        }

        binding.containerAnswer1.setOnClickListener(answerButtonsClickListeners)
        binding.containerAnswer2.setOnClickListener(answerButtonsClickListeners)
        binding.containerAnswer3.setOnClickListener(answerButtonsClickListeners)
        binding.containerAnswer4.setOnClickListener(answerButtonsClickListeners)

        // Disabled until a container is tapped, because selectedAnswerValue has no value before
        // that.
        answerButton.isEnabled = false
        answerButton.setOnClickListener(LongDelayClickListener { submitAnswer(selectedAnswerValue) })
    }

    override fun setVocabularyLayout() {

        // get the card (already set)
        val card = basePracticeCard as InnerVocabularyPracticeCard
        val correctWord = getCorrectWord(card)

        // get the correct answer
        correctAnswer = PracticeCardManager.getCorrectAnswer(card.content.answer)

        // REPRESENTATION_3 puts the target word's title in the toolbar, REPRESENTATION_4 only asks
        // the learner to listen, and any other value aborts the card.
        when (card.randomRepresentation) {

            LessonBlockRandomRepresentationEnum.REPRESENTATION_3 -> {
                setToolbarText(
                    getString(
                        R.string.practice_mark_the_image,
                        correctWord.title
                    )
                )
            }

            LessonBlockRandomRepresentationEnum.REPRESENTATION_4 -> {

                setToolbarText(getString(R.string.practice_listen_answer))
                val audioAvailable = correctWord.isAudioAvailable()
                if (audioAvailable)
                    // The audio is dereferenced with !! only after isAudioAvailable has passed.
                    setupPlayButton(correctWord.audio!!.normalAudioPath)
                // Plays the prompt at once only when both the auto-play setting is on and audio
                // exists.
                if (autoPlayAudios && audioAvailable)
                    SimpleAudioManager.playRemoteAudio(correctWord.audio!!.normalAudioPath)
            }
            else -> throw IllegalStateException("Representation ${card.randomRepresentation} is not valid")
        }

        // get the sorted answers
        val sortedAnswers = PracticeCardManager.getSortedAnswers(card.getContent().answer)

        // fill the first container
        val firstAnswer = sortedAnswers[1]!!
        // The sorted answers are keyed 1 to 4, one per container, and each value string is parsed
        // to an Int key into the words map; a value of "7" selects words[7], and a missing key
        // throws on !!.
        val firstWord = card.content.words[firstAnswer.value.toInt()]!!
        val firstImageView = (binding.containerAnswer1.getChildAt(0) as ImageView)
        val firstTextView = (binding.containerAnswer1.getChildAt(1) as TextView)
        // The returned target is stored in a field so the image callback is not collected before
        // it fires.
        target1 = loadRoundedCornerImage(firstImageView, firstWord.getImage().getBigImagePath())
        firstTextView.text = firstWord.title.uppercase()
        // The answer index rides on the hidden title as its tag, so getSelectedAnswer and
        // showAnswerResult can read it from the view alone.
        firstTextView.tag = firstAnswer.index
        // INVISIBLE keeps the title's layout space while only the image shows, so the learner must
        // recognise the picture.
        firstTextView.visibility = View.INVISIBLE
        // This replaces the container's click listener with one that plays the word's audio when
        // it has any.
        binding.containerAnswer1.setOnClickListener(ShortDelayClickListener {
            if (firstWord.isAudioAvailable())
                SimpleAudioManager.playRemoteAudio(firstWord.audio!!.normalAudioPath)
        })

        // fill the second container
        val secondAnswer = sortedAnswers[2]!!
        // Same steps as the first container, using the answer under key 2.
        val secondWord = card.content.words[secondAnswer.value.toInt()]!!
        val secondImageView = (binding.containerAnswer2.getChildAt(0) as ImageView)
        val secondTextView = (binding.containerAnswer2.getChildAt(1) as TextView)
        target2 = loadRoundedCornerImage(secondImageView, secondWord.getImage().getBigImagePath())
        secondTextView.setText(secondWord.title.uppercase())
        secondTextView.tag = secondAnswer.index
        secondTextView.visibility = View.INVISIBLE
        binding.containerAnswer2.setOnClickListener(ShortDelayClickListener {
            if (secondWord.isAudioAvailable())
                SimpleAudioManager.playRemoteAudio(secondWord.audio!!.normalAudioPath)
        })

        // fill the third container
        val thirdAnswer = sortedAnswers[3]!!
        // Same steps as the first container, using the answer under key 3.
        val thirdWord = card.content.words[thirdAnswer.value.toInt()]!!
        val thirdImageView = (binding.containerAnswer3.getChildAt(0) as ImageView)
        val thirdTextView = (binding.containerAnswer3.getChildAt(1) as TextView)
        target3 = loadRoundedCornerImage(thirdImageView, thirdWord.getImage().getBigImagePath())
        thirdTextView.setText(thirdWord.title.uppercase())
        thirdTextView.tag = thirdAnswer.index
        thirdTextView.visibility = View.INVISIBLE
        binding.containerAnswer3.setOnClickListener(ShortDelayClickListener {
            if (thirdWord.isAudioAvailable())
                SimpleAudioManager.playRemoteAudio(thirdWord.audio!!.normalAudioPath)
        })

        // fill the last container
        val lastAnswer = sortedAnswers[4]!!
        // Same steps as the first container, using the answer under key 4.
        val lastWord = card.content.words[lastAnswer.value.toInt()]!!
        val lastImageView = (binding.containerAnswer4.getChildAt(0) as ImageView)
        val lastTextView = (binding.containerAnswer4.getChildAt(1) as TextView)
        target4 = loadRoundedCornerImage(lastImageView, lastWord.getImage().getBigImagePath())
        lastTextView.setText(lastWord.title.uppercase())
        lastTextView.tag = lastAnswer.index
        lastTextView.visibility = View.INVISIBLE
        binding.containerAnswer4.setOnClickListener(ShortDelayClickListener {
            if (lastWord.isAudioAvailable())
                SimpleAudioManager.playRemoteAudio(lastWord.audio!!.normalAudioPath)
        })
    }

    override fun showAnswerResult() {
        // The correct index is passed as a String so it matches the tag strings set on each
        // container's title.
        ButtonHelper.displayAnswerButtonsCorrectness(
            requireContext(),
            correctAnswer.index.toString(),
            ButtonHelper.TYPE_IMAGE,
            binding.containerAnswer1,
            binding.containerAnswer2,
            binding.containerAnswer3,
            binding.containerAnswer4
        )
    }

    override fun playIntroAnimation() {
        // The reveal runs after animationDelay on the creating thread's looper and is skipped if
        // the card has started ending in the meantime.
        Handler().postDelayed({

            if (isEnding)
                return@postDelayed
            val animationLength = requireContext().getLongInteger(R.integer.animation_length_short)

            // Each container is made visible just before its fade starts, and the directions
            // alternate left and right from one container to the next.
            binding.containerAnswer1.visibility = View.VISIBLE
            YoYo.with(Techniques.FadeInLeft)
                .duration(animationLength)
                .playOn(binding.containerAnswer1)

            binding.containerAnswer2.visibility = View.VISIBLE
            YoYo.with(Techniques.FadeInRight)
                .duration(animationLength)
                .playOn(binding.containerAnswer2)

            binding.containerAnswer3.visibility = View.VISIBLE
            YoYo.with(Techniques.FadeInLeft)
                .duration(animationLength)
                .playOn(binding.containerAnswer3)

            binding.containerAnswer4.visibility = View.VISIBLE
            YoYo.with(Techniques.FadeInRight)
                .duration(animationLength)
                .playOn(binding.containerAnswer4)

        }, animationDelay)
    }

    private fun getSelectedAnswer(view: View): String {
        // the second child of the container carries the answer index as its tag
        val container = view as ViewGroup
        // Reads the tag of the tapped container's second child, the hidden title, which
        // setVocabularyLayout filled with the answer index.
        selectedAnswerValue = container.getChildAt(1).tag.toString()
        return selectedAnswerValue
    }

    /**
     * Starts a Picasso load into a new target and returns that target so the caller can hold a
     * strong reference to it.
     */
    private fun loadRoundedCornerImage(imageView: ImageView, path: String): Target {
        return object : TargetAdapter() {

            private var retry: Target? = null

            override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                // Late results are ignored once the card is ending.
                if (isEnding)
                    return
                disk {
                    val roundedBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(resources, bitmap)
                    // The corner radius is half the frame radius dimension, so a 16 px frame
                    // radius gives 8 px corners.
                    roundedBitmapDrawable.cornerRadius =
                        resources.getDimension(R.dimen.practice_answer_frame_radius) / 2
                    ui {
                        imageView.setImageDrawable(roundedBitmapDrawable)
                    }
                }
            }

            override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
                if (isEnding)
                    return
                // A failed load starts a fresh load of the same path into a new target, kept in
                // retry so it stays referenced, and this repeats on each failure until the card
                // ends.
                retry = loadRoundedCornerImage(imageView, path)
            }
        }.also {
            // The squared placeholder shows both while the image loads and when Picasso reports an
            // error.
            Picasso.get()
                .load(path)
                .placeholder(R.drawable.img_squared_placeholder)
                .error(R.drawable.img_squared_placeholder)
                .into(it)
        }
    }

    companion object {

        /**
         * The caller's bundle becomes the fragment's arguments.
         */
        fun newInstance(args: Bundle): Card4imgFragment {
            val fragment = Card4imgFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

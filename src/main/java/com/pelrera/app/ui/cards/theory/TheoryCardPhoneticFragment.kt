/*
 * Shows one phonetics theory card. The title, card and help flag come from the fragment arguments,
 * and the card's content fills the toolbar, an image, a definition text and a container of
 * formatted paragraphs. onCreate reads the arguments and the saved animation flag, onCreateView
 * inflates the binding, and onActivityCreated runs setupViews, loadContent and playIntroAnimation
 * in that order. The content is then revealed either by a delayed intro animation or at once. The
 * playAnimation flag is saved in instance state, so a recreated fragment does not replay an
 * animation that has already been scheduled.
 */
package com.pelrera.app.ui.cards.theory

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.pelrera.app.R
import com.pelrera.app.base.BaseFragment
import com.pelrera.app.base.HELP_CARD
import com.pelrera.app.base.TYPE_PHONETICS
import com.pelrera.app.databinding.FragmentTheoryCardPhoneticBinding
import com.pelrera.app.enums.CardFormatEnum
import com.pelrera.app.enums.LessonBlockTypeEnum
import com.pelrera.app.extensions.enterZoomIn
import com.pelrera.app.extensions.fromHtml
import com.pelrera.app.extensions.getLongInteger
import com.pelrera.app.interfaces.BlockState
import com.pelrera.app.interfaces.ShortDelayClickListener
import com.pelrera.app.models.TheoryPhoneticCard
import com.squareup.picasso.Picasso

class TheoryCardPhoneticFragment : BaseFragment() {

    private var _binding: FragmentTheoryCardPhoneticBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Starts true on first creation and is restored from saved state on recreation.
     */
    private var playAnimation = true

    private lateinit var title: String
    private lateinit var card: TheoryPhoneticCard
    private var isHelp: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing title or missing arguments stops creation with an exception.
        title = arguments?.getString(ARG_TITLE)
            ?: throw IllegalStateException("The theory card cannot be empty!")

        card = arguments?.getParcelable(ARG_CARD)
            ?: throw IllegalStateException("The theory card cannot be empty!")

        // The help flag defaults to false and throws only when there is no arguments bundle at
        // all.
        isHelp = (arguments ?: throw IllegalStateException("The theory card cannot be empty!"))
            .getBoolean(ARG_IS_HELP, false)

        // savedInstanceState is null on first creation, so playAnimation keeps its initial true.
        savedInstanceState?.let {
            playAnimation = it.getBoolean(STATE_PLAY_ANIMATION, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTheoryCardPhoneticBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupViews()

        loadContent()

        // The animation plays only for a non-help card whose animation has not already been
        // scheduled.
        playIntroAnimation(!isHelp && playAnimation)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBoolean(STATE_PLAY_ANIMATION, playAnimation)

    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The fragment can outlive its view, so the binding is dropped here to stop it holding
        // destroyed views.
        _binding = null
    }

    private fun setupViews() {
        setToolbarType(if (isHelp) HELP_CARD else TYPE_PHONETICS)

        // The hosting activity must implement BlockState, or this cast throws when Next is tapped.
        binding.buttonNext.setOnClickListener(ShortDelayClickListener {
            (activity as BlockState).loadNextCard(false)
        })

    }

    private fun loadContent() {
        // A help card shows only the lesson title, while a normal card also shows its own title.
        if (isHelp)
            setToolbarText(title)
        else
            setToolbarTexts(title, card.title)

        // The same placeholder is shown while the image loads and if loading fails.
        Picasso.get().load(card.image.bigImagePath)
            .placeholder(R.drawable.img_placeholder)
            .error(R.drawable.img_placeholder)
            .into(binding.imageTip)

        binding.textDefinition.text = card.description.fromHtml()

        for (content in card.cardContent) {
            // A paragraph is "#-#"-separated; its first part names the card format
            val paragraphs = content.paragraph.split("#-#").toTypedArray()
            // For a paragraph "A#-#x#-#y" the parts are ["A", "x", "y"], the format is "A", and
            // the whole array, format included, goes to the chosen add method.
            val paragraphFormat = paragraphs[0]

            // A new CardFormats is built for each content item, always with the Phonetics block
            // type.
            val formats = CardFormats(requireContext(), LessonBlockTypeEnum.Phonetics, requireActivity().supportFragmentManager)

            // Each paragraph's audio is looked up on the card by that content item's audioId.
            val audio = card.getAudioById(content.audioId)

            // Each branch appends to containerTheory with the phonetic colour, and any format not
            // listed throws, ending loadContent with an exception.
            when (paragraphFormat) {
                CardFormatEnum.FORMAT1.format -> {
                    formats.addFormat1Paragraph(binding.containerTheory, paragraphs, audio, card.isBlockContent(), R.color.phonetic_color)
                }

                CardFormatEnum.FORMAT2.format -> {
                    formats.addFormat2Paragraph(binding.containerTheory, paragraphs, audio, card.isBlockContent(), R.color.phonetic_color)
                }

                CardFormatEnum.FORMAT3.format -> {
                    formats.addFormat3Paragraph(binding.containerTheory, paragraphs, audio, card.isBlockContent(), R.color.phonetic_color)
                }

                CardFormatEnum.FORMAT4.format -> {
                    formats.addFormat4Paragraph(binding.containerTheory, paragraphs, audio, card.isBlockContent(), R.color.phonetic_color)
                }

                CardFormatEnum.FORMAT5.format -> {
                    formats.addFormat5Paragraph(binding.containerTheory, paragraphs, audio, card.isBlockContent(), R.color.phonetic_color)
                }

                CardFormatEnum.FORMAT6.format -> {
                    formats.addFormat6Paragraph(binding.containerTheory, paragraphs, audio, card.isBlockContent(), R.color.phonetic_color)
                }

                CardFormatEnum.FORMAT7.format -> {
                    formats.addFormat7Paragraph(binding.containerTheory, paragraphs, audio, card.isBlockContent(), R.color.phonetic_color)
                }

                CardFormatEnum.FORMAT8.format -> {
                    formats.addFormat8Paragraph(binding.containerTheory, paragraphs, audio, card.isBlockContent(), R.color.phonetic_color)
                }

                CardFormatEnum.FORMAT9.format -> {
                    formats.addFormat9Paragraph(binding.containerTheory, paragraphs, audio, card.isBlockContent(), R.color.phonetic_color)
                }
                else -> throw IllegalStateException("Card format does not exist.")
            }
        }
    }

    private fun playIntroAnimation(shouldPlay: Boolean) {
        if (shouldPlay) {
            // The flag is cleared before the delay, so state saved while the animation is pending
            // will not replay it.
            playAnimation = false

            Handler().postDelayed({
                // The delayed block can run after the fragment has begun ending, in which case it
                // leaves the views untouched.
                if (isEnding)
                    return@postDelayed

                val animationLength =
                    requireContext().getLongInteger(R.integer.animation_length_short)

                binding.imageTip.enterZoomIn()

                binding.containerContent.visibility = View.VISIBLE
                YoYo.with(Techniques.FadeInRight)
                    .duration(animationLength)
                    .playOn(binding.containerContent)

                // A help card never shows the Next button.
                binding.buttonNext.visibility = if (isHelp) View.GONE else View.VISIBLE
            }, getAnimationDelay())
        } else {
            // Without animation, all three views become visible immediately.
            binding.imageTip.visibility = View.VISIBLE

            binding.containerContent.visibility = View.VISIBLE

            binding.buttonNext.visibility = if (isHelp) View.GONE else View.VISIBLE
        }
    }

    companion object {
        private const val STATE_PLAY_ANIMATION = "STATE_PLAY_ANIMATION"

        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_CARD = "ARG_CARD"
        private const val ARG_IS_HELP = "ARG_IS_HELP"

        /**
         * Builds the argument bundle that onCreate reads; isHelp defaults to false.
         */
        fun newInstance(title: String, card: TheoryPhoneticCard, isHelp: Boolean = false) =
            TheoryCardPhoneticFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putParcelable(ARG_CARD, card)
                    putBoolean(ARG_IS_HELP, isHelp)
                }
            }
    }
}

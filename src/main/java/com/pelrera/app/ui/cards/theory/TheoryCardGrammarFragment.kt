/*
 * Shows one grammar theory card. It reads the title, card and help flag from the fragment
 * arguments, fills the toolbar, image, description and paragraph views, then reveals the content.
 * The content appears either through a delayed intro animation or at once. The playAnimation flag
 * is saved in instance state so the intro plays at most once per fragment. Help mode skips the
 * animation and hides the next button, and the next button asks the host activity, which must
 * implement BlockState, to load the following card.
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
import com.pelrera.app.base.TYPE_GRAMMAR
import com.pelrera.app.databinding.FragmentTheoryCardGrammarBinding
import com.pelrera.app.enums.CardFormatEnum
import com.pelrera.app.enums.LessonBlockTypeEnum
import com.pelrera.app.extensions.enterZoomIn
import com.pelrera.app.extensions.fromHtml
import com.pelrera.app.extensions.getLongInteger
import com.pelrera.app.interfaces.BlockState
import com.pelrera.app.interfaces.LongDelayClickListener
import com.pelrera.app.models.TheoryGrammarCard
import com.squareup.picasso.Picasso

class TheoryCardGrammarFragment : BaseFragment() {
  companion object {
    private const val ARG_TITLE = "ARG_TITLE"
    private const val ARG_CARD = "ARG_CARD"
    private const val ARG_IS_HELP = "ARG_IS_HELP"

    private const val STATE_PLAY_ANIMATION = "STATE_PLAY_ANIMATION"

    /**
     * Builds the arguments bundle that onCreate requires; onCreate throws IllegalStateException if
     * the title or card is missing.
     */
    fun newInstance(title: String, card: TheoryGrammarCard, isHelp: Boolean = false): TheoryCardGrammarFragment {
      return TheoryCardGrammarFragment().apply {
        arguments = Bundle().apply {
          putString(ARG_TITLE, title)
          putParcelable(ARG_CARD, card)
          putBoolean(ARG_IS_HELP, isHelp)
        }
      }
    }
  }

  private var _binding: FragmentTheoryCardGrammarBinding? = null
  /**
   * Non-null only between onCreateView and onDestroyView; reading it outside that window throws a
   * NullPointerException.
   */
  private val binding get() = _binding!!

  private lateinit var title: String
  private lateinit var card: TheoryGrammarCard
  private var isHelp = false

  /**
   * Starts true on a first creation. Once the intro starts, or after a restore from saved state,
   * it is false, so a recreated fragment shows its content without replaying the intro.
   */
  private var playAnimation = true

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    title = arguments?.getString(ARG_TITLE) ?: throw IllegalStateException("The theory card cannot be empty!")
    card = arguments?.getParcelable(ARG_CARD) ?: throw IllegalStateException("The theory card cannot be empty!")
    // getBoolean already defaults to false, so this throw can only happen when the arguments
    // bundle itself is null.
    isHelp = arguments?.getBoolean(ARG_IS_HELP, false) ?: throw IllegalStateException("The theory card cannot be empty!")

    savedInstanceState?.apply {
      // A saved bundle without the key yields false, so the animation is skipped rather than
      // replayed.
      playAnimation = getBoolean(STATE_PLAY_ANIMATION, false)
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    _binding = FragmentTheoryCardGrammarBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    setupViews()
    loadContent()

    // The intro runs only for non-help cards that have not already played it; every other case
    // makes the views visible immediately.
    playIntroAnimation(!isHelp && playAnimation)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.run {
      putBoolean(STATE_PLAY_ANIMATION, playAnimation)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  //region Setup
  private fun setupViews() {
    setToolbarType(if (isHelp) HELP_CARD else TYPE_GRAMMAR)

    // The cast throws ClassCastException if the host activity does not implement BlockState.
    binding.buttonNext.setOnClickListener(LongDelayClickListener {
      (activity as BlockState).loadNextCard(false)
    })
  }
  //endregion Setup

  //region Helpers
  private fun loadContent() {
    if (isHelp) setToolbarText(title)
    else setToolbarTexts(title, card.title)

    // The same placeholder is shown while the image loads and if loading fails.
    Picasso.get()
        .load(card.image.bigImagePath)
        .placeholder(R.drawable.img_placeholder)
        .error(R.drawable.img_placeholder)
        .into(binding.imageTip)

    binding.textDefinition.text = card.description.fromHtml()

    for (cardContent in card.cardContent) {
      // The paragraph is split on "#-#": the first piece picks the format, and the whole array
      // goes to the builder. For example, "X#-#a#-#b" gives ["X","a","b"], and text with no
      // delimiter gives a single-element array.
      val cardParagraphText = cardContent.paragraph.split("#-#").toTypedArray()
      // A new CardFormats is created for each paragraph, and every builder appends to the same
      // containerTheory in list order.
      val formats = CardFormats(requireContext(), LessonBlockTypeEnum.Grammar, requireActivity().supportFragmentManager)
      val audio = card.getAudioById(cardContent.audioId)
      // An unrecognised format tag throws, so one bad paragraph stops the whole card from being
      // built.
      when (cardParagraphText[0]) {
        CardFormatEnum.FORMAT1.format -> formats.addFormat1Paragraph(binding.containerTheory, cardParagraphText, audio, card.isBlockContent, R.color.grammar_color)
        CardFormatEnum.FORMAT2.format -> formats.addFormat2Paragraph(binding.containerTheory, cardParagraphText, audio, card.isBlockContent, R.color.grammar_color)
        CardFormatEnum.FORMAT3.format -> formats.addFormat3Paragraph(binding.containerTheory, cardParagraphText, audio, card.isBlockContent, R.color.grammar_color)
        CardFormatEnum.FORMAT4.format -> formats.addFormat4Paragraph(binding.containerTheory, cardParagraphText, audio, card.isBlockContent, R.color.grammar_color)
        CardFormatEnum.FORMAT5.format -> formats.addFormat5Paragraph(binding.containerTheory, cardParagraphText, audio, card.isBlockContent, R.color.grammar_color)
        CardFormatEnum.FORMAT6.format -> formats.addFormat6Paragraph(binding.containerTheory, cardParagraphText, audio, card.isBlockContent, R.color.grammar_color)
        CardFormatEnum.FORMAT7.format -> formats.addFormat7Paragraph(binding.containerTheory, cardParagraphText, audio, card.isBlockContent, R.color.grammar_color)
        CardFormatEnum.FORMAT8.format -> formats.addFormat8Paragraph(binding.containerTheory, cardParagraphText, audio, card.isBlockContent, R.color.grammar_color)
        CardFormatEnum.FORMAT9.format -> formats.addFormat9Paragraph(binding.containerTheory, cardParagraphText, audio, card.isBlockContent, R.color.grammar_color)
        else -> throw IllegalStateException("Card format does not exist.")
      }
    }
  }

  private fun playIntroAnimation(shouldPlay: Boolean) {
    if (shouldPlay) {
      // The flag is cleared before the delay, so a state save during the wait still records that
      // the intro has played.
      playAnimation = false
      Handler().postDelayed({
        // The callback runs after getAnimationDelay(), and the isEnding() check keeps it from
        // touching views once the fragment is finishing.
        if (!isEnding()) {
          val shortAnimationLength = requireContext().getLongInteger(R.integer.animation_length_short)

          binding.imageTip.enterZoomIn()

          binding.containerContent.visibility = View.VISIBLE
          YoYo.with(Techniques.FadeInRight)
              .duration(shortAnimationLength)
              .playOn(binding.containerContent)

          binding.buttonNext.visibility = View.VISIBLE
        }
      }, getAnimationDelay())
    } else {
      binding.imageTip.visibility = View.VISIBLE
      binding.containerContent.visibility = View.VISIBLE
      // Help cards never show the next button, because help mode has no following card to load.
      binding.buttonNext.visibility = if (isHelp) View.GONE else View.VISIBLE
    }
  }
  //endregion Helpers
}

/*
 * Shows one vocabulary theory card: the card and a help flag come in through the arguments, then
 * on activity creation the next button and premium dialog listener are wired, image, definition,
 * example and audio controls are filled, and the content is revealed at once or after a delayed
 * intro animation. The playAnimation flag is saved in instance state, so after recreation the
 * content appears without replaying the animation. setupViews must run before loadContent, because
 * loadContent reads autoPlayAudios and premiumClickListener, which setupViews assigns.
 */
package com.pelrera.app.ui.cards.theory

import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.pelrera.app.R
import com.pelrera.app.base.BaseFragment
import com.pelrera.app.base.TYPE_VOCABULARY
import com.pelrera.app.databinding.FragmentTheoryCardVocabularyBinding
import com.pelrera.app.extensions.enterZoomIn
import com.pelrera.app.extensions.fromHtml
import com.pelrera.app.extensions.getLongInteger
import com.pelrera.app.interfaces.BlockState
import com.pelrera.app.interfaces.LongDelayClickListener
import com.pelrera.app.interfaces.ShortDelayClickListener
import com.pelrera.app.managers.SimpleAudioManager
import com.pelrera.app.models.TheoryVocabularyCard
import com.pelrera.app.ui.dialogs.PremiumAudiosDialogFragment
import com.squareup.picasso.Picasso

class TheoryCardVocabularyFragment : BaseFragment() {

    companion object {

        private const val ARG_CARD = "ARG_CARD"
        private const val ARG_IS_HELP = "ARG_IS_HELP"

        private const val STATE_PLAY_ANIMATION = "STATE_PLAY_ANIMATION"

        /**
         * Packs the card as a Parcelable and the help flag into the arguments bundle, so both
         * survive fragment recreation and onCreate can read them back.
         */
        fun newInstance(card: TheoryVocabularyCard, isHelp: Boolean = false): TheoryCardVocabularyFragment {
            val fragment = TheoryCardVocabularyFragment()

            val args = Bundle()
            args.putParcelable(ARG_CARD, card)
            args.putBoolean(ARG_IS_HELP, isHelp)
            fragment.arguments = args

            return fragment
        }

    }

    private var _binding: FragmentTheoryCardVocabularyBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private lateinit var card: TheoryVocabularyCard
    private var isHelp = false

    private lateinit var premiumClickListener: View.OnClickListener

    /**
     * Starts true so the first display animates; it is cleared once the animation is scheduled and
     * is restored from saved state.
     */
    private var playAnimation = true
    private var autoPlayAudios = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Args
        card = arguments?.getParcelable(ARG_CARD) ?: throw IllegalStateException("The theory card cannot be empty!")
        // getBoolean with a default never returns null, so this throw can only fire when arguments
        // is null, which the line above already rejects.
        isHelp = arguments?.getBoolean(ARG_IS_HELP, false) ?: throw IllegalStateException("The theory card cannot be empty!")

        // State
        if (savedInstanceState != null)
            // Brings back false if the animation was already scheduled, so a recreated fragment
            // shows its content without replaying it.
            playAnimation = savedInstanceState.getBoolean(STATE_PLAY_ANIMATION)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentTheoryCardVocabularyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupViews()
        loadContent()
        // Help cards never animate; for other cards, playAnimation decides.
        playIntroAnimation(!isHelp && playAnimation)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBoolean(STATE_PLAY_ANIMATION, playAnimation)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the binding so the fragment keeps no reference to the destroyed view hierarchy.
        _binding = null
    }

    // Initializations

    private fun setupViews() {
        setToolbarType(TYPE_VOCABULARY)

        // Casts the host activity to BlockState on each tap; a host that does not implement it
        // makes the click throw ClassCastException.
        binding.buttonNext.setOnClickListener(ShortDelayClickListener({ (activity as BlockState).loadNextCard(false) }))

        // Defaults to true when the setting has never been stored.
        autoPlayAudios = PreferenceManager.getDefaultSharedPreferences(requireContext())
            .getBoolean(getString(R.string.settings_autoplay_lingu_audios_key), true)

        // Premium message click listener
        premiumClickListener = LongDelayClickListener({ PremiumAudiosDialogFragment.newInstance().show(requireActivity().supportFragmentManager, PremiumAudiosDialogFragment.TAG) })
    }

    /**
     * Every getAudioById result here is forced with !!, relying on isAudioAvailable or
     * isExampleAudioAvailable having been checked first.
     */
    private fun loadContent() {
        // Autoplay the first audio
        if (autoPlayAudios && card.isAudioAvailable()) SimpleAudioManager.playRemoteAudio(card.getAudioById(card.idAudio)!!.normalAudioPath)

        // Setup the play button
        val audioPath = if (card.isAudioAvailable()) card.getAudioById(card.idAudio)!!.normalAudioPath else null
        // Receives null when the card has no main audio.
        setupPlayButton(audioPath)

        // Texts
        setToolbarTexts(card.phonetics, card.title)

        // Main image
        Picasso.get().load(card.image.bigImagePath).placeholder(R.drawable.img_placeholder).error(R.drawable.img_placeholder).into(binding.imageTip)

        // Definition
        with(binding.textDefinition) {
            text = card.getDefinitionByVersion().fromHtml()
        }

        // Play example button
        if (card.isBlockContent) {
            // Blocked cards keep this button visible, but a tap opens the premium dialog instead
            // of playing audio.
            binding.buttonPlayExample.setOnClickListener(premiumClickListener)
        } else {
            if (card.isExampleAudioAvailable()) {
                binding.buttonPlayExample.setAudio(card.getAudioById(card.idAudioE)!!.normalAudioPath)
                binding.buttonPlayExample.iconColor = R.color.vocabulary_color
            } else {
                binding.buttonPlayExample.visibility = View.GONE
            }
        }

        // Example
        if (card.isBlockContent) {
            binding.textExample.setBackgroundResource(R.drawable.frame_premium_message)
            // Joins the two string resources with a single space.
            binding.textExample.text = String.format("%s %s", getString(R.string.subscribe_vocab_example), getString(R.string.subscribe_be_premium))
            binding.textExample.setOnClickListener(premiumClickListener)
        } else {
            binding.textExample.text = card.example
        }
    }

    // Intro animation

    private fun playIntroAnimation(_playAnimation: Boolean) {
        // Without animation, the views are shown at once; the next button stays hidden for help
        // cards.
        if (!_playAnimation) {
            binding.imageTip.visibility = View.VISIBLE
            binding.containerContent.visibility = View.VISIBLE
            binding.buttonNext.visibility = if (isHelp) View.GONE else View.VISIBLE
        } else {
            // Cleared before posting, so a state save during the delay will not replay the
            // animation.
            playAnimation = false
            // Handler() with no Looper argument binds to the looper of the current thread, which
            // for lifecycle callbacks is the main thread.
            Handler().postDelayed({
                // Skips the reveal when isEnding() is true, since the delayed block can run after
                // the fragment has started going away.
                if (!isEnding()) {
                    val animationLength = requireContext().getLongInteger(R.integer.animation_length_short)

                    binding.imageTip.enterZoomIn()
                    binding.containerContent.visibility = View.VISIBLE
                    // containerContent was made visible just before, so the fade-in-right runs on
                    // a shown view for animationLength milliseconds.
                    YoYo.with(Techniques.FadeInRight).duration(animationLength).playOn(binding.containerContent)
                    binding.buttonNext.visibility = if (isHelp) View.GONE else View.VISIBLE
                }
            }, getAnimationDelay())
        }
    }

}

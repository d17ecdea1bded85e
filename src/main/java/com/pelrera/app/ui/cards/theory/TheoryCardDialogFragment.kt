/*
 * Shows a theory card as a dialog: an image, one balloon per content paragraph, optional audio and
 * a button to go on to the next card. onCreate reads the title and card from the arguments and
 * restores whether the intro animation still has to play. onActivityCreated then runs setupViews,
 * which reads the autoplay preference, before loadContent, which relies on that flag. The
 * animation flag is saved with the instance state, so a recreated fragment shows its content
 * straight away without replaying the animation.
 */
package com.pelrera.app.ui.cards.theory

import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.pelrera.app.R
import com.pelrera.app.base.BaseFragment
import com.pelrera.app.base.TYPE_DIALOG
import com.pelrera.app.databinding.FragmentTheoryCardDialogBinding
import com.pelrera.app.extensions.enterZoomIn
import com.pelrera.app.extensions.fromHtml
import com.pelrera.app.extensions.getLongInteger
import com.pelrera.app.interfaces.BlockState
import com.pelrera.app.interfaces.ShortDelayClickListener
import com.pelrera.app.models.TheoryDialogCard
import com.pelrera.app.views.AudioButton
import com.squareup.picasso.Picasso

class TheoryCardDialogFragment : BaseFragment() {
    private var _binding: FragmentTheoryCardDialogBinding? = null
    private val binding get() = _binding!!
    private lateinit var title: String
    private lateinit var card: TheoryDialogCard

    private var autoPlayAudios: Boolean = false
    /**
     * Cleared once the animation is scheduled and saved in onSaveInstanceState, so the intro plays
     * at most once per saved state.
     */
    private var playAnimation: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing title or card throws IllegalStateException, so the fragment must be created
        // through newInstance.
        title = arguments?.getString(ARG_TITLE)
            ?: throw IllegalStateException("The theory card cannot be empty!")
        card = arguments?.getParcelable(ARG_CARD)
            ?: throw IllegalStateException("The theory card cannot be empty!")

        if (savedInstanceState != null) {
            // A restored state without the key yields false, which means no animation.
            playAnimation = savedInstanceState.getBoolean(STATE_PLAY_ANIMATION, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentTheoryCardDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupViews()
        loadContent()
        playIntroAnimation()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBoolean(STATE_PLAY_ANIMATION, playAnimation)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupViews() {
        setToolbarType(TYPE_DIALOG)
        binding.buttonNext.setOnClickListener(ShortDelayClickListener {
            (activity as BlockState).loadNextCard(false)
        })

        // Defaults to true when the preference has never been set; it must be read before
        // loadContent.
        autoPlayAudios = PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean(
            getString(R.string.settings_autoplay_lingu_audios_key),
            true
        )
    }

    private fun loadContent() {
        // Fetched once and shared: each balloon's audio gets its dialogListener, and autoplay
        // calls performAction on it.
        val audioButton = getDialogButton()
        setToolbarTexts(
            title,
            card.title
        )
        Picasso.get().load(card.image.bigImagePath)
            .placeholder(R.drawable.img_placeholder)
            .error(R.drawable.img_placeholder)
            .into(binding.imageTip)

        card.cardContent.forEachIndexed { i, content ->
            val view = LayoutInflater.from(context)
                .inflate(
                    R.layout.fragment_theory_card_dialog_balloon,
                    binding.containerTheory,
                    false
                )
            val button = view.findViewById<AudioButton>(R.id.button_audio)
            val container = view.findViewById<View>(R.id.container_balloon)
            val text = view.findViewById<TextView>(R.id.text_balloon)

            // load audio if required
            if (card.isAudioAvailable(content.audioId)) {
                button.iconColor = R.color.dialog_color
                button.visibility = View.VISIBLE
                // The index i ties this audio to the balloon's position, and the two containers
                // are passed along with it.
                button.setAudioForDialog(
                    card.getAudioById(content.audioId)!!.normalAudioPath,
                    i,
                    container,
                    binding.containerContent,
                    audioButton.dialogListener
                )
            }

            // load text
            var paragraph = ""
            // Splits on ":" and puts a line break after the first part. "Tom: Hi there" becomes
            // "Tom<br/> Hi there", keeping the leading space. Anything after a second colon is not
            // added.
            val split = content.paragraph.split(":")
            if (split.isNotEmpty()) paragraph += split[0].plus("<br/>")
            if (split.size > 1) paragraph += split[1]

            text.text = paragraph.fromHtml()

            // Balloons are added in the order of cardContent, so their positions match the indices
            // given to the audio buttons.
            binding.containerTheory.addView(view)
        }

        if (card.isAudioPlaylistAvailable()) {
            // The content container is passed only when a playlist exists; otherwise null is
            // passed.
            setupDialogButton(binding.containerContent)
        } else {
            setupDialogButton(null)
        }
        if (autoPlayAudios && card.isAudioPlaylistAvailable()) {
            audioButton.performAction()
        }
    }

    private fun playIntroAnimation() {
        if (playAnimation) {
            // Cleared before posting, so a state saved while the delay is pending does not replay
            // the animation.
            playAnimation = false

            Handler().postDelayed({
                // Skips the work if the fragment is ending before the delay runs out, so binding
                // is never touched after onDestroyView.
                if (isEnding()) return@postDelayed

                val animationLength =
                    requireContext().getLongInteger(R.integer.animation_length_short)

                binding.imageTip.enterZoomIn()
                binding.containerContent.visibility = View.VISIBLE

                YoYo.with(Techniques.FadeInRight)
                    .duration(animationLength)
                    .playOn(binding.containerContent)

                binding.buttonNext.visibility = View.VISIBLE
            }, getAnimationDelay())
        } else {
            // display everything without animation
            binding.imageTip.visibility = View.VISIBLE
            binding.containerContent.visibility = View.VISIBLE
            binding.buttonNext.visibility = View.VISIBLE
        }
    }

    companion object {
        private const val STATE_PLAY_ANIMATION = "STATE_PLAY_ANIMATION"
        private const val ARG_CARD = "ARG_CARD"
        private const val ARG_TITLE = "ARG_TITLE"

        fun newInstance(title: String, card: TheoryDialogCard): TheoryCardDialogFragment {
            val fragment = TheoryCardDialogFragment()
            // These keys are the ones onCreate requires; leaving either out makes onCreate throw.
            fragment.arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putParcelable(ARG_CARD, card)
            }
            return fragment
        }
    }
}

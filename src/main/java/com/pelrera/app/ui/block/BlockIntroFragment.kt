/*
 * Shows the intro screen of a learning block before its cards. onCreate reads the
 * BlockConfiguration from the arguments on first creation and from saved state afterwards.
 * onActivityCreated then sets up the toolbar and the Next button, fills the image and concept
 * list, and reveals them. The reveal is animated after a delay only once, because the
 * playAnimation flag is saved and restored with the configuration. The Next button hands control
 * to the host BlockActivity.
 */
package com.pelrera.app.ui.block

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.pelrera.app.R
import com.pelrera.app.base.BaseFragment
import com.pelrera.app.base.TYPE_DOUBLE_TITLE
import com.pelrera.app.databinding.FragmentBlockIntroBinding
import com.pelrera.app.extensions.enterRevealCompat
import com.pelrera.app.extensions.getLongInteger
import com.pelrera.app.interfaces.BlockState
import com.pelrera.app.interfaces.ShortDelayClickListener
import com.pelrera.app.models.BlockConfiguration
import com.squareup.picasso.Picasso

class BlockIntroFragment : BaseFragment() {

    private var _binding: FragmentBlockIntroBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    private lateinit var blockConfiguration: BlockConfiguration
    /**
     * Stays true until the delayed reveal is scheduled, so a recreated fragment shows its views
     * without animating again.
     */
    private var playAnimation = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null state means first creation, so the configuration must come from newInstance; a
        // missing argument throws IllegalStateException.
        if (savedInstanceState == null) {
            blockConfiguration = arguments?.getParcelable(EXTRA_BLOCK)
                ?: throw IllegalStateException("The block configuration cannot be empty!")
        } else {
            // Relies on onSaveInstanceState having stored the configuration; the !! throws
            // otherwise.
            blockConfiguration = savedInstanceState.getParcelable(STATE_BLOCK)!!
            playAnimation = savedInstanceState.getBoolean(STATE_PLAY_ANIMATION)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBlockIntroBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // These steps use binding, which is valid here because onCreateView has already run.
        setupViews()
        loadContent()
        playIntroAnimation()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putParcelable(STATE_BLOCK, blockConfiguration)
        outState.putBoolean(STATE_PLAY_ANIMATION, playAnimation)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clears the view reference; any later read of binding throws.
        _binding = null
    }

    private fun setupViews() {
        setToolbarType(TYPE_DOUBLE_TITLE)
        setupToolbarColor(blockConfiguration.learnBlockConfig.blockType)

        // The cast assumes the host is BlockActivity and throws ClassCastException otherwise.
        binding.buttonNext.setOnClickListener(
            ShortDelayClickListener {
                (activity as BlockActivity).loadNextCard()
            }
        )
    }

    private fun loadContent() {
        val lessonTitle = blockConfiguration.learnBlockConfig.lessonTitle
        val blockTitle = blockConfiguration.learnBlockConfig.blockTitle

        setToolbarTexts(lessonTitle, blockTitle)

        Picasso.get()
            .load(blockConfiguration.learnBlockConfig.lessonImage.bigImagePath)
            .placeholder(R.drawable.img_placeholder)
            .error(R.drawable.img_placeholder)
            .into(binding.introImage)

        // Existing children are cleared so the rows match blockCards exactly, with one row per
        // card and no rows for an empty list.
        binding.conceptsLayout.removeAllViews()
        for (blockCard in blockConfiguration.blockCards) {
            // The parent is given only for layout params, with attach false, because addView
            // attaches the row below.
            val cardView = LayoutInflater.from(context).inflate(
                R.layout.view_concept_item,
                binding.conceptsLayout,
                false
            )
            val textConcept = cardView.findViewById<TextView>(R.id.text_concept)
            textConcept.text = blockCard.theoryTitle
            binding.conceptsLayout.addView(cardView)
        }
    }

    private fun playIntroAnimation() {
        if (playAnimation) {
            // Cleared before posting, so a later view recreation, even before the delay ends,
            // takes the direct-visibility path.
            playAnimation = false
            Handler().postDelayed(
                {
                    // Skips the reveal if isEnding is set when the delayed task finally runs.
                    if (isEnding) return@postDelayed

                    val animationLengthMedium = requireContext().getLongInteger(
                        R.integer.animation_length_medium
                    )

                    // These views are revealed here, matching the else branch, which makes the
                    // same three views visible without animation.
                    binding.introImage.enterRevealCompat()
                    binding.conceptsLayout.visibility = View.VISIBLE

                    YoYo.with(Techniques.FadeInUp)
                        .duration(animationLengthMedium)
                        .playOn(binding.conceptsLayout)

                    binding.buttonNext.visibility = View.VISIBLE
                },
                getAnimationDelay()
            )
        } else {
            binding.introImage.visibility = View.VISIBLE
            binding.conceptsLayout.visibility = View.VISIBLE
            binding.buttonNext.visibility = View.VISIBLE
        }
    }

    companion object {

        private const val EXTRA_BLOCK = "EXTRA_BLOCK"
        private const val STATE_PLAY_ANIMATION = "STATE_PLAY_ANIMATION"
        private const val STATE_BLOCK = "STATE_BLOCK"

        /**
         * Passes the configuration through arguments so onCreate can read it on first creation.
         */
        fun newInstance(blockConfiguration: BlockConfiguration) =
            BlockIntroFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_BLOCK, blockConfiguration)
                }
            }
    }
}

/*
 * Shows the intro screen of a checkpoint exam: the title in a two-line toolbar, bronze, silver and
 * gold medal panels with their grade values, and a next button that asks the hosting
 * CheckpointActivity for the next card. The title comes from the arguments set by newInstance on
 * first creation and from saved state afterwards, along with a flag recording whether the
 * staggered reveal has already been started. onActivityCreated fills the views and then either
 * schedules the reveal or shows everything at once. The view binding is usable only between
 * onCreateView and onDestroyView.
 */
package com.pelrera.app.ui.checkpoint

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.pelrera.app.R
import com.pelrera.app.base.BaseFragment
import com.pelrera.app.base.TYPE_DOUBLE_TITLE
import com.pelrera.app.databinding.FragmentCheckpointIntroBinding
import com.pelrera.app.enums.MedalValuesEnum
import com.pelrera.app.extensions.getCompatDrawable
import com.pelrera.app.extensions.getLongInteger
import com.pelrera.app.interfaces.ShortDelayClickListener
import com.pelrera.app.views.MedalView
import java.util.Locale

class CheckpointIntroFragment : BaseFragment() {

    private var _binding: FragmentCheckpointIntroBinding? = null
    /**
     * Throws a NullPointerException once onDestroyView has cleared _binding, so delayed work must
     * not touch it after the view is gone.
     */
    private val binding get() = _binding!!

    private lateinit var title: String
    /**
     * Stays true until the reveal is scheduled once; it is saved with the state, so a recreated
     * fragment shows its views at once instead of replaying the animation.
     */
    private var playAnimation = true

    //***********************************************************************************************
    //** LIFECYCLE
    //***********************************************************************************************
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null bundle means first creation, and the title must then come from arguments; without
        // it the fragment fails immediately.
        if (savedInstanceState == null) {
            title = arguments?.getString(EXTRA_TITLE)
                ?: throw IllegalStateException("The checkpoint intro needs a title!")
        } else {
            // The non-null assertion relies on onSaveInstanceState always storing the title, which
            // onCreate sets on both paths.
            title = savedInstanceState.getString(STATE_TITLE)!!
            playAnimation = savedInstanceState.getBoolean(STATE_PLAY_ANIMATION)
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        _binding = FragmentCheckpointIntroBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs after onCreateView, so binding is ready; setupViews goes first so the texts and styles
     * are in place before any panel becomes visible.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
        playIntroAnimation()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_TITLE, title)
        outState.putBoolean(STATE_PLAY_ANIMATION, playAnimation)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    //***********************************************************************************************
    //** INIT
    //***********************************************************************************************
    private fun setupViews() {
        setToolbarType(TYPE_DOUBLE_TITLE)
        setToolbarTexts(title, getString(R.string.base_exam))

        // Each medal layout reuses the same child ids, so lookups are scoped to that layout rather
        // than to the whole binding.
        binding.silverMedalLayout.findViewById<MedalView>(R.id.image_medal).apply {
            background = requireContext().getCompatDrawable(R.drawable.medal_silver)
        }
        binding.silverMedalLayout.findViewById<TextView>(R.id.label_title).apply {
            text = getString(R.string.base_silver).uppercase(Locale.getDefault())
            TextViewCompat.setTextAppearance(this, R.style.SilverText_Bold)
        }
        binding.silverMedalLayout.findViewById<TextView>(R.id.text_grades).apply {
            // Silver and bronze show a range; if SILVER_MIN were 5 and SILVER_MAX 7, this label
            // would read "5-7".
            text = String.format(
                "%d-%d",
                MedalValuesEnum.SILVER_MIN.value,
                MedalValuesEnum.SILVER_MAX.value
            )
        }
        binding.goldMedalLayout.findViewById<MedalView>(R.id.image_medal).apply {
            background = requireContext().getCompatDrawable(R.drawable.medal_gold)
        }
        binding.goldMedalLayout.findViewById<TextView>(R.id.label_title).apply {
            text = getString(R.string.base_gold).uppercase(Locale.getDefault())
            TextViewCompat.setTextAppearance(this, R.style.GoldText_Bold)
        }
        binding.goldMedalLayout.findViewById<TextView>(R.id.text_grades).apply {
            // Gold shows a single value rather than a range.
            text = String.format("%d", MedalValuesEnum.GOLD.value)
        }
        binding.bronzeMedalLayout.findViewById<MedalView>(R.id.image_medal).apply {
            background = requireContext().getCompatDrawable(R.drawable.medal_bronze)
        }
        binding.bronzeMedalLayout.findViewById<TextView>(R.id.label_title).apply {
            text = getString(R.string.base_bronze).uppercase(Locale.getDefault())
            TextViewCompat.setTextAppearance(this, R.style.BronzeText_Bold)
        }
        binding.bronzeMedalLayout.findViewById<TextView>(R.id.text_grades).apply {
            text = String.format(
                "%d-%d",
                MedalValuesEnum.BRONZE_MIN.value,
                MedalValuesEnum.BRONZE_MAX.value
            )
        }
        // The cast throws a ClassCastException if this fragment is hosted by any activity other
        // than CheckpointActivity.
        binding.buttonNext.setOnClickListener(ShortDelayClickListener {
            (activity as CheckpointActivity).loadNextCard()
        })
    }

    private fun playIntroAnimation() {
        val animDuration = requireContext().getLongInteger(R.integer.animation_length_medium)
        if (playAnimation) {
            // Cleared before posting, so a later call or a saved state skips the reveal even if
            // the callbacks have not fired yet.
            playAnimation = false
            // Each step is posted at a multiple of animationDelay: title at 1x, bronze at 2x,
            // silver at 4x, then gold and the button at 6x. With a delay of 200 ms these would run
            // at 200, 400, 800 and 1200 ms.
            Handler().postDelayed({
                // Posted callbacks are not cancelled, so each one returns early when isEnding() is
                // true instead of reaching a binding that may already be cleared.
                if (isEnding()) return@postDelayed
                // Visibility is set before the fade starts, so the animated view is actually
                // shown.
                binding.introTitle.visibility = View.VISIBLE
                YoYo.with(Techniques.FadeInDown)
                    .duration(animDuration)
                    .playOn(binding.introTitle)
            }, animationDelay)
            Handler().postDelayed({
                if (isEnding()) return@postDelayed
                binding.bronzeMedalLayout.visibility = View.VISIBLE
                YoYo.with(Techniques.FadeInUp)
                    .duration(animDuration)
                    .playOn(binding.bronzeMedalLayout)
            }, animationDelay * 2)
            Handler().postDelayed({
                if (isEnding()) return@postDelayed
                binding.silverMedalLayout.visibility = View.VISIBLE
                YoYo.with(Techniques.FadeInUp)
                    .duration(animDuration)
                    .playOn(binding.silverMedalLayout)
            }, animationDelay * 4)
            Handler().postDelayed({
                if (isEnding()) return@postDelayed
                binding.goldMedalLayout.visibility = View.VISIBLE
                YoYo.with(Techniques.FadeInUp)
                    .duration(animDuration)
                    .playOn(binding.goldMedalLayout)
                // The button appears without animation, only alongside the last medal, so the user
                // cannot move on before the reveal ends.
                binding.buttonNext.visibility = View.VISIBLE
            }, animationDelay * 6)
        } else {
            // When the reveal has already run, every element is shown at once with no delay.
            binding.introTitle.visibility = View.VISIBLE
            binding.bronzeMedalLayout.visibility = View.VISIBLE
            binding.silverMedalLayout.visibility = View.VISIBLE
            binding.goldMedalLayout.visibility = View.VISIBLE
            binding.buttonNext.visibility = View.VISIBLE
        }
    }

    companion object {
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val STATE_TITLE = "STATE_TITLE"
        private const val STATE_PLAY_ANIMATION = "STATE_PLAY_ANIMATION"
        /**
         * Creating the fragment here is what supplies the title that onCreate requires on first
         * creation.
         */
        fun newInstance(title: String): CheckpointIntroFragment {
            val fragment = CheckpointIntroFragment()
            val args = Bundle()
            args.putString(EXTRA_TITLE, title)
            fragment.arguments = args
            return fragment
        }
    }
}

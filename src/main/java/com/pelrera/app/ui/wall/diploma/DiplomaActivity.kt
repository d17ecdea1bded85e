/*
 * Shows the completion screen for the level carried in a WallGraph. onCreate loads the graph into
 * DiplomaViewModel from saved state or the launching intent, then fills the toolbar, confetti,
 * certificate and texts, and wires the next button. When another level exists, the button asks for
 * confirmation and the view model requests the change; its navigateToNextLevel event opens
 * WallActivity in the Start state. Otherwise, back or the button finish with RESULT_OK and a
 * WallActivity intent in the Diploma state. The graph must be set before setupViews, since every
 * view reads it.
 */
package com.pelrera.app.ui.wall.diploma

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelrera.app.R
import com.pelrera.app.base.TYPE_DOUBLE_TITLE
import com.pelrera.app.base.ToolbarActivity
import com.pelrera.app.databinding.ActivityDiplomaBinding
import com.pelrera.app.extensions.getCompatColor
import com.pelrera.app.extensions.getCompatDrawable
import com.pelrera.app.extensions.showToast
import com.pelrera.app.helpers.ConfettiHelper
import com.pelrera.app.helpers.DialogHelper
import com.pelrera.app.helpers.MedalsHelper
import com.pelrera.app.helpers.longSnackBar
import com.pelrera.app.interfaces.LongDelayClickListener
import com.pelrera.app.models.wall.WallGraph
import com.pelrera.app.ui.wall.WallActivity
import com.pelrera.app.ui.wall.WallState
import org.koin.android.ext.android.get
import java.util.Locale

class DiplomaActivity : ToolbarActivity() {

    /**
     * Resolved from Koin when the property is initialised, before onCreate runs.
     */
    private val viewModel: DiplomaViewModel = get()
    private lateinit var binding: ActivityDiplomaBinding

    companion object {

        private const val EXTRA_WALL_GRAPH = "EXTRA_WALL_GRAPH"

        private const val STATE_WALL_GRAPH = "STATE_WALL_GRAPH"

        fun getStartIntent(context: Context, wallGraph: WallGraph): Intent {
            val intent = Intent(context, DiplomaActivity::class.java)
            intent.putExtra(EXTRA_WALL_GRAPH, wallGraph)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDiplomaBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Saved state is checked first, so after recreation the graph stored by
        // onSaveInstanceState wins over the intent extra; a bundle without it makes the !! throw.
        if (savedInstanceState != null) {
            viewModel.wallGraph = savedInstanceState.getParcelable(STATE_WALL_GRAPH)!!
        } else {
            // Opening the screen without the extra fails at once instead of leaving the lateinit
            // graph unset.
            viewModel.wallGraph = intent.getParcelableExtra(EXTRA_WALL_GRAPH)
                ?: throw IllegalStateException("Trying to open a diploma without the level")
        }

        viewModel.showLoader.observe(this) {
            if (it) {
                showToolbarLoader(true)
            } else {
                showToolbarLoader(false)
            }
        }
        viewModel.showErrorSnack.observe(this) { resId ->
            longSnackBar(binding.buttonNext, resId)
        }

        // Fires only after the gateway reports success for the level change.
        viewModel.navigateToNextLevel.observe(this) {
            showToast(R.string.android_language_chooser_level_updated)
            // With true, closeActions starts WallActivity in the Start state and does not call
            // finish on this activity.
            closeActions(true)
        }
        setupViews()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(STATE_WALL_GRAPH, viewModel.wallGraph)
    }

    /**
     * super is not called, so back always returns the Diploma result and finishes through
     * closeActions(false).
     */
    override fun onBackPressed() {
        closeActions(false)
    }

    override fun loadToolbar() {
        toolbar = binding.toolbar.toolbar

    }

    private fun setupViews() {
        loadToolbar()
        setToolbarType(TYPE_DOUBLE_TITLE)
        setToolbarTexts(getString(R.string.base_diploma),
            "${viewModel.wallGraph.level.language} ${viewModel.wallGraph.level.name}")

        // The same value, 100, is passed to the medal background colour lookup below.
        ConfettiHelper.confettiAnimation(applicationContext,
            binding.backgroundConfetti, 100)

        binding.diplomaContainer.setBackgroundColor(getCompatColor(MedalsHelper
            .getMedalBackgroundColor(100)))
        // The drawable name comes from the level name lowercased with the default locale; for
        // example, level name "B1" gives "ic_certificate_b1".
        val diplomaDrawable = getCompatDrawable("ic_certificate_${viewModel.wallGraph.level.name
            .lowercase(Locale.getDefault())}")
        binding.imageDiploma.setImageDrawable(diplomaDrawable)

        binding.labelTitle.text = getString(R.string.apps_checkpoint_congratulation)
        binding.labelSubtitle.text =
            String.format(getString(R.string.learn_level_completed), viewModel.wallGraph.level.name)

        // The label changes only when another level exists; otherwise the button keeps its layout
        // text.
        if (viewModel.wallGraph.isExistOtherLevel()) {
            binding.buttonNext.text = getString(R.string.wall_change_level)

        }

        // The check is repeated at click time, so the action follows the graph held by the view
        // model at that moment.
        binding.buttonNext.setOnClickListener(LongDelayClickListener {
            if (viewModel.wallGraph.isExistOtherLevel()) {
                confirmLevelChange()
            } else {
                closeActions(false)
            }
        })

    }


    /**
     * true opens WallActivity in the Start state; false sets RESULT_OK with a WallActivity intent
     * in the Diploma state and finishes.
     */
    private fun closeActions(levelUpdated: Boolean) {
        if (levelUpdated) {
            startActivity(WallActivity.getIntent(this, WallState(WallState.StateEnum.Start)))

        } else {
            setResult(Activity.RESULT_OK,
                WallActivity.getIntent(this, WallState(WallState.StateEnum.Diploma)))
            finish()
        }
    }

    /**
     * Only the positive choice triggers the request; the view model then drives the loader and the
     * outcome events.
     */
    private fun confirmLevelChange() {
        DialogHelper.showConfirmation(this,
            message = getString(R.string.android_diploma_level_change_confirmation),
            positive = { viewModel.requestLevelChange() }
        )
    }
}

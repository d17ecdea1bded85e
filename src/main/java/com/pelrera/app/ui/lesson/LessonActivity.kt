/*
 * Shows one lesson as a three-column grid of theory blocks, practice, checkpoint and connecting
 * paths, fed by LessonViewModel through LiveData observers. Tapping an item starts the block,
 * practice or checkpoint activity for a result, and the LessonState returned in that result
 * becomes screenState. onResume then reads screenState to choose one path: a full reload, an
 * "updated" reload that animates the unlocking of the next items, or closing back to the wall with
 * a score. onPause resets screenState, so each result is acted on at most once. The hash, graph
 * and scroll position survive recreation through the saved Bundle, and every delayed UI step
 * checks isEnding first.
 */
package com.pelrera.app.ui.lesson

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import androidx.recyclerview.widget.GridLayoutManager
import com.pelrera.app.R
import com.pelrera.app.backgroundwork.UnlockedWorkRequest
import com.pelrera.app.base.ToolbarActionListener
import com.pelrera.app.base.ToolbarActivity
import com.pelrera.app.databinding.ActivityLessonBinding
import com.pelrera.app.enums.AudioTypesEnum
import com.pelrera.app.enums.GraphNodeStateEnum
import com.pelrera.app.enums.hasPassed
import com.pelrera.app.extensions.getDisplayMetrics
import com.pelrera.app.helpers.Analytics
import com.pelrera.app.helpers.CountDownHelper
import com.pelrera.app.helpers.CustomTabs
import com.pelrera.app.helpers.indefiniteSnackBar
import com.pelrera.app.interfaces.PremiumFeatures
import com.pelrera.app.interfaces.RetryListener
import com.pelrera.app.managers.SimpleAudioManager
import com.pelrera.app.models.LessonGraph
import com.pelrera.app.ui.block.BlockActivity
import com.pelrera.app.ui.checkpoint.CheckpointActivity
import com.pelrera.app.ui.dialogs.PremiumDialogsDialogFragment
import com.pelrera.app.ui.dialogs.PremiumWaitDialogFragment
import com.pelrera.app.ui.lesson.adapter.GridItemCheckpoint
import com.pelrera.app.ui.lesson.adapter.GridItemInfo
import com.pelrera.app.ui.lesson.adapter.GridItemPath
import com.pelrera.app.ui.lesson.adapter.GridItemPractice
import com.pelrera.app.ui.lesson.adapter.GridItemTheory
import com.pelrera.app.ui.lesson.adapter.LessonAdapter
import com.pelrera.app.ui.lesson.adapter.LessonListener
import com.pelrera.app.ui.practice.PracticeActivity
import com.pelrera.app.ui.wall.WallActivity
import com.pelrera.app.ui.wall.WallState
import com.pelrera.app.views.graph.GraphPathViewHolder
import com.pelrera.app.views.graph.lesson.GraphCheckpointViewHolder
import com.pelrera.app.views.graph.lesson.GraphPracticeViewHolder
import com.pelrera.app.views.graph.lesson.GraphTheoryViewHolder
import org.koin.android.ext.android.get

class LessonActivity : ToolbarActivity(), PremiumFeatures {
    /**
     * Resolved from Koin when the activity is constructed, so it is usable before onCreate runs.
     */
    private val viewModel: LessonViewModel = get()

    /**
     * Decides what onResume does; it comes from the launch intent, the saved Bundle or a child
     * activity's result, and is replaced with Pause in onPause.
     */
    private lateinit var screenState: LessonState
    private lateinit var binding: ActivityLessonBinding
    private lateinit var adapter: LessonAdapter
    private lateinit var layoutManager: GridLayoutManager

    /**
     * Saved grid scroll position, applied once after the graph is next drawn and then cleared.
     */
    private var recyclerViewState: Parcelable? = null

    /**
     * Attached to the error view by showError; a retry always asks for a full (Normal) reload.
     */
    private val retryLoadListener = object : RetryListener {
        override fun onRetry() {
            viewModel.requestLesson(LessonRequestTypeEnum.Normal)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLessonBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Analytics.trackPageView("/Lesson")

        // A saved Bundle always holds a Recreate state (see onSaveInstanceState), so a recreated
        // screen never replays the result of a child activity.
        if (savedInstanceState != null) {
            savedInstanceState.getParcelable<LessonState>(STATE_SCREEN_STATE)?.let {
                screenState = it
            }
            viewModel.lessonHash = savedInstanceState.getString(STATE_LESSON_HASH)!!
            savedInstanceState.getParcelable<LessonGraph>(STATE_LESSON_GRAPH)?.let {
                viewModel.lessonGraph = it
            }

            recyclerViewState = savedInstanceState.getParcelable(STATE_RECYCLER_VIEW)
        } else {
            // A first launch requires EXTRA_SCREEN_STATE, which getIntent sets; its hash is the
            // lesson to load.
            screenState = intent.getParcelableExtra(EXTRA_SCREEN_STATE)!!
            viewModel.lessonHash = screenState.hash
        }
        observeViewModels()
        // setupViews must come before loadLessonGraph, because drawing the graph uses the adapter
        // and layoutManager created there.
        setupViews()
        // Only a graph restored from the Bundle is drawn here; otherwise onResume triggers the
        // request.
        loadLessonGraph()
    }

    private fun loadLessonGraph() {
        if (viewModel.lessonGraph != null) {
            loadViewsValues()
        }
    }

    private fun observeViewModels() {
        viewModel.showLoader.observe(this) {
            if (it) {
                showToolbarLoader(true)
            } else {
                showToolbarLoader(false)
            }
        }

        // A Normal request delivers the graph here and causes a full redraw with no animation.
        viewModel.lessonGraphData.observe(this) {
            loadViewsValues()
        }

        // An Updated request delivers the graph here, and manageLessonGraphUpdate decides from
        // screenState whether to animate.
        viewModel.updatedLessonGraphData.observe(this) {
            manageLessonGraphUpdate()
        }

        viewModel.showErrorMessage.observe(this) {
            showError(retryLoadListener)
        }
    }

    /**
     * onActivityResult runs before onResume, so screenState already holds the child's returned
     * state when this check runs. The branches are tried in order, and only the first match runs.
     */
    override fun onResume() {
        super.onResume()
        when {
            // An expired wait takes priority over any returned state and forces a full reload.
            viewModel.hasWaitingTimeExpired() -> {
                viewModel.requestLesson(LessonRequestTypeEnum.Normal)
            }
            (screenState.state == LessonState.StateEnum.Block || screenState.state == LessonState.StateEnum.Practice) && screenState.hash.isNotEmpty() -> {
                viewModel.requestLesson(LessonRequestTypeEnum.Updated)
            }
            // A checkpoint that was not passed does nothing. One that was passed either closes
            // back to the wall carrying the score (playAnimation set) or refreshes the graph in
            // place.
            screenState.state == LessonState.StateEnum.Checkpoint -> {
                if (screenState.score.hasPassed()) {
                    if (screenState.playAnimation) {
                        closeActions(screenState.score)
                    } else {
                        viewModel.requestLesson(LessonRequestTypeEnum.Updated)
                    }
                }

                // Clears the checkpoint outcome so it cannot be applied a second time.
                screenState.score = 0
                screenState.playAnimation = false
            }
            else -> {
                // Covers Pause, Recreate and any other state: data is fetched only when no graph
                // is held yet.
                if (viewModel.lessonGraph == null) {
                    viewModel.requestLesson(LessonRequestTypeEnum.Normal)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // If the updated graph arrives after this point, manageLessonGraphUpdate sees Pause and
        // skips the animation.
        screenState = LessonState(LessonState.StateEnum.Pause)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores Recreate on purpose, not the current state, so a restored screen only redraws.
        outState.putParcelable(
            STATE_SCREEN_STATE, LessonState(LessonState.StateEnum.Recreate)
        )

        outState.putString(STATE_LESSON_HASH, viewModel.lessonHash)
        viewModel.lessonGraph?.let {
            outState.putParcelable(STATE_LESSON_GRAPH, it)
        }

        // layoutManager is always initialised, because onCreate runs setupViews before this can be
        // called.
        outState.putParcelable(STATE_RECYCLER_VIEW, layoutManager.onSaveInstanceState())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled or failed child leaves screenState as Pause, so onResume takes its default
        // branch.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            CODE_BLOCK_ACTIVITY, CODE_PRACTICE_ACTIVITY, CODE_CHECKPOINT_ACTIVITY -> {
                // Each of the three child activities must return a LessonState under
                // EXTRA_SCREEN_STATE; if it is absent, the !! throws a NullPointerException.
                screenState = data?.getParcelableExtra<LessonState>(EXTRA_SCREEN_STATE)!!
            }
        }
    }

    /**
     * Back behaves like the toolbar back arrow: it returns RESULT_OK with a wall intent and a
     * score of 0.
     */
    override fun onBackPressed() {
        closeActions()
    }

    override fun loadToolbar() {
        toolbar = binding.toolbar.toolbar
    }

    override fun loadErrorContainer() {
        errorContainer = binding.containerError.containerError
    }

    override fun showPremiumInfo(url: String) {
        // Opens the URL in a Custom Tab when one is available, and otherwise in the default
        // browser.
        if (CustomTabs.checkCustomTabsAvailability(this.applicationContext)) {
            val customTabIntent = CustomTabs.getCustomTabIntent(url)
            startActivityForResult(customTabIntent, CODE_BROWSER)
        } else {
            val browserIntent = CustomTabs.getDefaultBrowserIntent(url)
            startActivityForResult(browserIntent, CODE_BROWSER)
        }
    }

    // -----------------------------------------------------
    // ------------ PRIVATE METHODS
    // -----------------------------------------------------
    private fun closeActions(score: Int = 0) {
        // Hands the caller a WallState for this lesson with the given score. The score is non-zero
        // only when a passed checkpoint asks for its animation.
        val intent = WallActivity.getIntent(
            this, WallState(
                WallState.StateEnum.Lesson, viewModel.lessonHash, score
            )
        )

        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun setupViews() {
        loadErrorContainer()
        loadToolbar()
        setToolbarAsBackNavigation(object : ToolbarActionListener {
            override fun onToolbarAction() {
                closeActions()
            }
        })

        binding.pullToRefreshLessonLayout.setOnRefreshListener {
            // The pull-to-refresh spinner is cleared at once; the toolbar loader driven by
            // showLoader shows progress instead.
            binding.pullToRefreshLessonLayout.isRefreshing = false
            viewModel.requestLesson(LessonRequestTypeEnum.Normal)
        }

        val listener = object : LessonListener {
            override fun onBlockSelected(hash: String?) {
                // A null or empty hash marks a block that cannot be reached yet.
                if (hash.isNullOrEmpty()) {
                    showNotReachableBlockSnack()
                } else {
                    startBlockActivity(hash)
                }
            }

            override fun onOnlyPremiumBlock() {
                showOnlyPremiumDialog()
            }

            override fun onWaitingBlock() {
                showForcedWaitingDialog()
            }

            override fun onDone() {
                showLessonDoneSnack()
            }

            override fun onPracticeSelected() {
                startPracticeActivity()
            }

            override fun onPracticeLocked() {
                showBlockedBlockSnack()
            }

            override fun onCheckpointSelected() {
                startCheckpointActivity()
            }

            override fun onCheckpointLocked() {
                showBlockedBlockSnack()
            }
        }

        adapter = LessonAdapter(this, getDisplayMetrics(), listener)
        // Three columns. Header rows span all three (span 3), and every other item takes one cell.
        layoutManager = GridLayoutManager(applicationContext, 3)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Header items take the whole row
                return when (adapter.getItemViewType(position)) {
                    LessonAdapter.VIEW_TYPE_HEADER -> 3
                    else -> 1
                }
            }
        }

        binding.recyclerViewLesson.layoutManager = layoutManager
        binding.recyclerViewLesson.setHasFixedSize(true)
        binding.recyclerViewLesson.adapter = adapter
    }

    private fun loadViewsValues() {
        // Assumes the graph is present; this is reached only after lessonGraph was restored or
        // delivered by the observer.
        setToolbarTitle(getString(R.string.base_lesson) + " " + viewModel.getLessonGraphValue().lessonNumber)
        adapter.addItems(viewModel.getLessonGraphValue())

        // The restore is delayed by animationDelay so the new items are laid out first. Clearing
        // the field first means later reloads keep the user's current scroll position.
        if (recyclerViewState != null) {
            val savedScrollState = recyclerViewState
            recyclerViewState = null
            Handler().postDelayed({
                // Skips the restore if the activity is finishing by the time the delay elapses.
                if (isEnding) {
                    return@postDelayed
                }
                layoutManager.onRestoreInstanceState(savedScrollState)
            }, animationDelay)
        }

        setReminder()
    }

    private fun manageLessonGraphUpdate() {
        // A checkpoint only commits the new graph value with no animation. A block or practice
        // scrolls its grid item into view, then waits animationDelay so the view holder is bound
        // before the animation starts.
        if (screenState.state == LessonState.StateEnum.Checkpoint) {
            viewModel.updateLessonGraphValue()
        } else if (screenState.state == LessonState.StateEnum.Block || screenState.state == LessonState.StateEnum.Practice) {
            val gridItem = adapter.getBlockByHash(screenState.hash)
            layoutManager.scrollToPosition(gridItem.index)
            Handler().postDelayed({
                if (isEnding) {
                    return@postDelayed
                }
                playAnimations(gridItem)
            }, animationDelay)
        }
    }

    private fun setReminder() {
        // The unlock reminder is scheduled only for users who are neither premium nor freemium,
        // and only when timeToUnlock is positive. It runs on every graph load.
        if (!sessionManager.isPremium() && !sessionManager.isFreemium() && viewModel.getLessonGraphValue().premiumQuota.timeToUnlock > 0L) {
            val timeToUnlock = viewModel.getLessonGraphValue().premiumQuota.timeToUnlock

            UnlockedWorkRequest(timeToUnlock).createScheduledNotification()
        }
    }

    /**
     * Marks the completed item as done and, for a mandatory theory block,
     * animates the unlocking of the items that follow it.
     */
    private fun playAnimations(gridItem: GridItemInfo) {
        // Timing uses T = animationTime. The finished item animates at T and the done sound plays
        // at T. Following paths start at 2T, and the item reached through them starts at 3T.
        // Example: for a mandatory theory block followed by one path and then a theory block,
        // mandatoryTime becomes max(T, 3T) = 3T, so the final refresh runs at 4T. For a
        // non-mandatory block it runs at 2T.
        var mandatoryTime = animationTime
        var startTime = animationTime
        val item = gridItem.item
        var nextHasToBeMandatory = false

        if (item is GridItemTheory) {
            processBlock(item, gridItem.index, GraphNodeStateEnum.Done, startTime)
            if (item.isMandatory) {
                mandatoryTime = startTime

                nextHasToBeMandatory = true
            }
        } else if (item is GridItemPractice) {
            processPractice(item, gridItem.index, GraphNodeStateEnum.Done, startTime)
        }

        startTime += animationTime
        Handler().postDelayed({
            if (isEnding) {
                return@postDelayed
            }

            SimpleAudioManager.playLocalAudio(applicationContext, AudioTypesEnum.Done)
        }, animationTime)

        if (nextHasToBeMandatory) {
            // Unlocking continues only after a mandatory theory block; a practice or optional
            // block only gets its Done animation.
            val pathList = adapter.getFollowingPaths(item.pathIndex + 1)
            for (path in pathList) {
                val pathItem = path.item
                if (pathItem is GridItemPath) {
                    processPath(pathItem, path.index, startTime)
                    // When several paths branch off, the refresh waits for the longest chain.
                    mandatoryTime = Math.max(
                        mandatoryTime, processNextDelay(
                            item.pathIndex + 2, pathItem.isMandatory, startTime + animationTime
                        )
                    )
                }
            }
        }

        Handler().postDelayed({
            if (isEnding) {
                return@postDelayed
            }

            // Rebinds every row after the animations, using the states changed in the items, then
            // commits the graph value in the view model.
            adapter.notifyDataSetChanged()
            viewModel.updateLessonGraphValue()
        }, mandatoryTime + animationTime)
    }

    /**
     * Walks forward from startIndex with getNextAnimatableItem. Each path adds T and recurses to
     * the next index. The first item that is not a path is animated and ends the walk, and its
     * start delay is returned. Example: path, path, practice from a delay of 3T gives paths at 3T
     * and 4T and the practice at 5T, and 5T is returned.
     */
    private fun processNextDelay(
        startIndex: Int, isMandatory: Boolean, timeDelay: Long
    ): Long {
        val isPath: Boolean
        var newDelay = timeDelay
        val next = adapter.getNextAnimatableItem(startIndex, isMandatory)
        val item = next.item

        if (item is GridItemPath) {
            isPath = true
            processPath(item, next.index, newDelay)
        } else {
            isPath = false

            if (item is GridItemTheory) {
                var state = GraphNodeStateEnum.Unlocked
                // A mandatory theory block becomes the Current step, while an optional one is only
                // Unlocked.
                if (item.isMandatory) {
                    state = GraphNodeStateEnum.Current
                }

                processBlock(item, next.index, state, newDelay)
            } else if (item is GridItemPractice) {
                processPractice(item, next.index, GraphNodeStateEnum.Current, newDelay)
            } else if (item is GridItemCheckpoint) {
                processCheckpoint(item, next.index, newDelay)
            }
        }

        if (isPath) {
            newDelay += animationTime
            return processNextDelay(startIndex + 1, isMandatory, newDelay)
        }

        return newDelay
    }

    private fun processPath(gridItem: GridItemPath, gridIndex: Int, delay: Long) {
        // The model is updated even when the row is off screen, so the next bind shows the path
        // unlocked. The cast assumes the row at gridIndex is a path holder.
        gridItem.locked = false

        val holder = binding.recyclerViewLesson.findViewHolderForAdapterPosition(gridIndex)
        if (holder != null) {
            (holder as GraphPathViewHolder).playUnlockAnimation(gridItem.direction, delay)
        }
    }

    private fun processBlock(
        gridItem: GridItemTheory,
        gridIndex: Int,
        state: GraphNodeStateEnum,
        delay: Long
    ) {
        // The state is set on the model before animating; an unbound row picks it up on the next
        // notifyDataSetChanged.
        gridItem.block.state = state

        val holder = binding.recyclerViewLesson.findViewHolderForAdapterPosition(gridIndex)
        if (holder != null) {
            (holder as GraphTheoryViewHolder).playUnlockAnimation(delay)
        }
    }

    private fun processPractice(
        gridItem: GridItemPractice,
        gridIndex: Int,
        state: GraphNodeStateEnum,
        delay: Long
    ) {
        // A finished practice is set to Done, and a newly reached practice is set to Current.
        gridItem.block.state = state

        val holder = binding.recyclerViewLesson.findViewHolderForAdapterPosition(gridIndex)
        if (holder != null) {
            (holder as GraphPracticeViewHolder).playUnlockAnimation(
                gridItem.block.hash, gridItem.percentageDone, delay
            )
        }
    }

    private fun processCheckpoint(gridItem: GridItemCheckpoint, gridIndex: Int, delay: Long) {
        // A checkpoint reached by an unlock chain always becomes Current; its score is passed to
        // the holder for display.
        gridItem.block.state = GraphNodeStateEnum.Current

        val holder = binding.recyclerViewLesson.findViewHolderForAdapterPosition(gridIndex)
        if (holder != null) {
            (holder as GraphCheckpointViewHolder).playUnlockAnimation(gridItem.score, delay)
        }
    }

    // ----------------------
    // --- START / GOTO
    // ----------------------
    private fun startBlockActivity(hash: String) {
        // The request codes route the returned LessonState through onActivityResult.
        startActivityForResult(
            BlockActivity.getStartIntent(this, hash), CODE_BLOCK_ACTIVITY
        )
    }

    private fun startPracticeActivity() {
        startActivityForResult(
            PracticeActivity.getStartIntent(this, viewModel.lessonHash), CODE_PRACTICE_ACTIVITY
        )
    }

    /**
     * The checkpoint gets the same title as the toolbar, built from the lesson number, plus the
     * raw lesson number.
     */
    private fun startCheckpointActivity() {
        startActivityForResult(
            CheckpointActivity.getStartIntent(
                this,
                viewModel.lessonHash,
                getString(R.string.base_lesson) + " " + viewModel.getLessonGraphValue().lessonNumber,
                viewModel.getLessonGraphValue().lessonNumber
            ), CODE_CHECKPOINT_ACTIVITY
        )
    }

    // ----------------------
    // ---- SHOW DIALOG
    // ----------------------
    private fun showNotReachableBlockSnack() {
        // The empty action lambda makes the OK button only dismiss the snackbar.
        indefiniteSnackBar(binding.recyclerViewLesson,
            R.string.learn_map_finish_previous_steps, R.string.base_ok
        ) {

        }
    }

    private fun showLessonDoneSnack() {
        indefiniteSnackBar(binding.recyclerViewLesson,
            R.string.android_practice_content_completed, R.string.base_ok
        ) {

        }
    }

    /**
     * Practice and checkpoint taps that are locked reuse the "finish previous steps" message shown
     * for unreachable blocks.
     */
    private fun showBlockedBlockSnack() {
        indefiniteSnackBar(binding.recyclerViewLesson,
            R.string.learn_map_finish_previous_steps, R.string.base_ok
        ) {

        }
    }

    private fun showForcedWaitingDialog() {
        // When the countdown ends, the lesson is reloaded in full so the waiting block can appear
        // unlocked.
        val listener = object : CountDownHelper.CountDownListener {
            override fun onFinish() {
                viewModel.requestLesson(LessonRequestTypeEnum.Normal)
            }
        }
        val dialog = PremiumWaitDialogFragment.newInstance()
        // The dialog counts down from the remaining time reported by the view model.
        dialog.setupWaitingValues(viewModel.getRemainingTime(), listener)
        dialog.show(supportFragmentManager, PremiumWaitDialogFragment::class.java.name)
    }

    private fun showOnlyPremiumDialog() {
        val dialog = PremiumDialogsDialogFragment.newInstance()
        dialog.show(supportFragmentManager, PremiumDialogsDialogFragment::class.java.name)
    }

    /**
     * The request codes pair each startActivityForResult call with its case in onActivityResult.
     * The STATE_ keys name the Bundle entries written in onSaveInstanceState and read back in
     * onCreate.
     */
    companion object {
        // CODES
        private const val CODE_BLOCK_ACTIVITY = 13
        private const val CODE_PRACTICE_ACTIVITY = 14
        private const val CODE_CHECKPOINT_ACTIVITY = 15
        private const val CODE_BROWSER = 16

        // EXTRAS
        private const val EXTRA_SCREEN_STATE = "EXTRA_SCREEN_STATE"

        // STATES
        private const val STATE_SCREEN_STATE = "STATE_SCREEN_STATE"
        private const val STATE_LESSON_HASH = "STATE_LESSON_HASH"
        private const val STATE_LESSON_GRAPH = "STATE_LESSON_GRAPH"
        private const val STATE_RECYCLER_VIEW = "STATE_RECYCLER_VIEW"

        /**
         * The given state becomes the first screenState, and its hash names the lesson to load.
         */
        fun getIntent(context: Context, state: LessonState): Intent {
            return Intent(context, LessonActivity::class.java).apply {
                putExtra(EXTRA_SCREEN_STATE, state)
            }
        }
    }
}

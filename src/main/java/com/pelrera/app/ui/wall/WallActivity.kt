/*
 * Shows the learning map as a three-column grid, loads it through WallViewModel and, after a
 * passed lesson, animates the next nodes unlocking. onCreate takes screenState from the saved
 * bundle or the launch intent and observes the view model's LiveData streams. onResume reads
 * screenState to choose between an updated and a normal wall request. A wallGraphData emission
 * fills the adapter, and an updatedWallGraphData emission starts the timed unlock chain. Results
 * from child screens overwrite screenState before onResume reads it, and onPause resets it so the
 * refresh does not run again.
 */
package com.pelrera.app.ui.wall

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.pelrera.app.R
import com.pelrera.app.base.TYPE_DOUBLE_TITLE
import com.pelrera.app.base.ToolbarActivity
import com.pelrera.app.databinding.ActivityWallBinding
import com.pelrera.app.enums.AudioTypesEnum
import com.pelrera.app.enums.GraphNodeStateEnum
import com.pelrera.app.enums.hasPassed
import com.pelrera.app.extensions.getDisplayMetrics
import com.pelrera.app.extensions.showToast
import com.pelrera.app.helpers.Analytics
import com.pelrera.app.helpers.BackButtonHelper
import com.pelrera.app.helpers.DialogHelper
import com.pelrera.app.helpers.indefiniteSnackBar
import com.pelrera.app.interfaces.RetryListener
import com.pelrera.app.managers.SimpleAudioManager
import com.pelrera.app.models.wall.WallGraph
import com.pelrera.app.ui.dialogs.rating.SuggestionsDialogFragment
import com.pelrera.app.ui.lesson.LessonActivity
import com.pelrera.app.ui.lesson.LessonState
import com.pelrera.app.ui.login.IntroActivity
import com.pelrera.app.ui.settings.LanguageManagerActivity
import com.pelrera.app.ui.settings.SettingsActivity
import com.pelrera.app.ui.wall.adapter.GridItemDiploma
import com.pelrera.app.ui.wall.adapter.GridItemHeader
import com.pelrera.app.ui.wall.adapter.GridItemInfo
import com.pelrera.app.ui.wall.adapter.GridItemLesson
import com.pelrera.app.ui.wall.adapter.GridItemPath
import com.pelrera.app.ui.wall.adapter.WallAdapter
import com.pelrera.app.ui.wall.adapter.WallListener
import com.pelrera.app.ui.wall.diploma.DiplomaActivity
import com.pelrera.app.views.graph.GraphHeaderViewHolder
import com.pelrera.app.views.graph.GraphPathViewHolder
import com.pelrera.app.views.graph.wall.GraphDiplomaViewHolder
import com.pelrera.app.views.graph.wall.GraphLessonViewHolder
import org.koin.android.ext.android.getKoin

class WallActivity : ToolbarActivity() {
    private val viewModel: WallViewModel = getKoin().get()
    private lateinit var binding: ActivityWallBinding

    /**
     * Decides what onResume does. It is set from the launch intent, the saved bundle, OK results
     * of child screens, and onPause.
     */
    private lateinit var screenState: WallState
    private lateinit var adapter: WallAdapter
    private lateinit var layoutManager: GridLayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWallBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Analytics.trackPageView("/Wall")

        // On recreation the graph goes back into the view model, so the check further down can
        // render it and onResume skips the network request.
        if (savedInstanceState != null) {
            savedInstanceState.getParcelable<WallState>(STATE_SCREEN_STATE)?.let { screenState = it }
            savedInstanceState.getParcelable<WallGraph>(STATE_WALL_GRAPH)?.let { viewModel.wallGraph = it }
        } else {
            // A fresh launch needs the extra; getIntent always puts it.
            screenState = intent.getParcelableExtra<WallState>(EXTRA_SCREEN_STATE)!!
        }

        // LiveData only delivers to a started observer, so setupViews has already built the
        // adapter and layout manager before any of these callbacks run.
        viewModel.showLoader.observe(this, Observer { showToolbarLoader(it) })
        viewModel.wallGraphData.observe(this, Observer { loadViewsValues() })
        viewModel.updatedWallGraphData.observe(this, Observer { manageWallGraphUpdate() })
        viewModel.showErrorMessage.observe(this, Observer { showError(retryLoadListener) })
        viewModel.showMessage.observe(this, Observer { showToast(it) })
        viewModel.redirectToIntroScreen.observe(this, Observer { redirectToIntroScreen() })

        setupViews()

        // Renders a graph that is already held, such as one restored from the bundle.
        if (viewModel.wallGraph != null) {
            loadViewsValues()
        }
    }

    override fun onStart() {
        super.onStart()
        BackButtonHelper.resetTimer()
    }

    override fun onResume() {
        super.onResume()

        // Only a return from a lesson with a non-zero score asks for an updated wall, and the
        // early return stops a second, normal request. A score of 80 takes this branch; a score of
        // 0 falls through to the null check.
        if (screenState.state == WallState.StateEnum.Lesson) {
            if (screenState.score != 0) { // finished a lesson, refresh wall to check if something has been unlocked
                viewModel.requestWall(WallRequestTypeEnum.Updated)
                return
            }
        }

        if (viewModel.wallGraph == null) {
            viewModel.requestWall(WallRequestTypeEnum.Normal)
        }
    }

    override fun onPause() {
        super.onPause()
        // Any later resume without a new OK result then sees Pause, so the update and its
        // animation are not repeated.
        screenState = WallState(WallState.StateEnum.Pause)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Always saves Recreate instead of the current state, so a recreated screen never replays
        // a lesson update. The graph is stored only once it has loaded.
        outState.putParcelable(STATE_SCREEN_STATE, WallState(WallState.StateEnum.Recreate))
        if (viewModel.wallGraph != null) {
            outState.putParcelable(STATE_WALL_GRAPH, viewModel.wallGraph)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.language -> startActivityForResult(LanguageManagerActivity.getStartIntent(this), CODE_LANGUAGE_MANAGER)
            R.id.settings -> startActivityForResult(SettingsActivity.getStartIntent(this), CODE_SETTINGS)
            R.id.sendSuggestions -> SuggestionsDialogFragment.newInstance().show(supportFragmentManager, "suggestionsDialog")
            R.id.about -> sessionManager.showAboutDialog(this)
            R.id.logout -> showLogoutDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed child screen leaves screenState as onPause set it.
        if (resultCode != RESULT_OK) {
            return
        }

        when (requestCode) {
            CODE_LESSON_ACTIVITY, CODE_DIPLOMA_SCREEN, CODE_LANGUAGE_MANAGER, CODE_SETTINGS -> {
                // Each of these four screens returns a WallState in the same extra. Android
                // delivers the result before onResume, so this is the state onResume inspects.
                screenState = data!!.getParcelableExtra(EXTRA_SCREEN_STATE)!!
            }
        }
    }

    override fun onBackPressed() {
        // Leaving needs BackButtonHelper's approval; onStart resets its timer each time the screen
        // becomes visible.
        if (BackButtonHelper.isGTFO(this)) {
            super.onBackPressed()
        }
    }

    override fun loadToolbar() {
        toolbar = binding.toolbar.toolbar
        super.loadToolbar()
    }

    override fun loadErrorContainer() {
        errorContainer = binding.containerError.containerError
    }

    private fun setupViews() {
        loadErrorContainer()
        loadToolbar()

        setToolbarType(TYPE_DOUBLE_TITLE)
        setToolbarTexts(getString(R.string.app_name))

        binding.pullToRefreshLayout.setOnRefreshListener {
            // The swipe spinner is stopped at once; loading progress shows through the toolbar
            // loader fed by showLoader.
            binding.pullToRefreshLayout.isRefreshing = false
            viewModel.requestWall(WallRequestTypeEnum.Normal)
        }

        adapter = WallAdapter(this, getDisplayMetrics(), object : WallListener {
            override fun onLessonSelected(hash: String?) {
                // A null or empty hash marks a locked lesson, so a snackbar is shown instead of
                // opening it.
                if (hash.isNullOrEmpty()) {
                    indefiniteSnackBar(binding.recyclerViewWall, R.string.learn_map_locked_finish_previous_lessons, R.string.base_ok) {}
                } else {
                    startLessonActivity(hash)
                }
            }

            override fun onDiplomaSelected() {
                startDiplomaActivity()
            }

            override fun onDiplomaLocked() {
                indefiniteSnackBar(binding.recyclerViewWall, R.string.learn_map_locked_finish_previous_lessons, R.string.base_ok) {}
            }
        })
        layoutManager = GridLayoutManager(applicationContext, 3)
        // The header view type fills the whole 3-column row. Every other type takes one cell, so
        // three lessons fit per row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                when (adapter.getItemViewType(position)) {
                    WallAdapter.VIEW_TYPE_HEADER -> return 3
                }
                return 1
            }
        }

        binding.recyclerViewWall.layoutManager = layoutManager
        // The list's own size does not depend on its contents, which lets RecyclerView skip
        // relayout of the list on item changes.
        binding.recyclerViewWall.setHasFixedSize(true)
        binding.recyclerViewWall.adapter = adapter
    }

    private fun loadViewsValues() {
        val wallGraphValue = viewModel.getWallGraphValue()

        // The subtitle joins the level's language and name with two spaces.
        setToolbarTexts(getString(R.string.app_name), "${wallGraphValue.level.language}  ${wallGraphValue.level.name}")
        adapter.setLevel(wallGraphValue.level, wallGraphValue.isAllCompleted())
        adapter.addItems(wallGraphValue.getClonedUnits())

        // Scrolls smoothly to the adapter position of the graph's current lesson.
        val gridItem = adapter.getLessonByHash(wallGraphValue.currentLesson.hash)
        layoutManager.smoothScrollToPosition(binding.recyclerViewWall, null, gridItem.index)
    }

    private fun manageWallGraphUpdate() {
        // Jumps without animation to the lesson that was just finished, so its cell is laid out
        // when the delayed animation looks up its view holder.
        val gridItem = adapter.getLessonByHash(screenState.hash)
        layoutManager.scrollToPosition(gridItem.index)

        // Only a passing score animates an unlock; otherwise the grid stays as the update left it.
        if (screenState.score.hasPassed()) {
            val handlerStart = Handler()
            handlerStart.postDelayed({
                // Posted work checks isEnding and does nothing when it is true.
                if (isEnding) return@postDelayed
                playAnimations(gridItem, screenState.score)

            }, animationDelay)
        }
    }

    /**
     * Chains steps by delay, each starting animationTime after the previous one. With
     * animationTime T: the lesson turns Done at T with its sound, the path unlocks at 2T, the next
     * lesson at 3T, and the grid refreshes at 4T. If a header follows instead of a path, the
     * header and the next item both start at 2T and the refresh comes at 3T.
     */
    private fun playAnimations(currentGridItemInfo: GridItemInfo, score: Int) {
        var continuationTime = animationTime

        if (currentGridItemInfo.item is GridItemLesson) {
            // The model is changed before animating, so the full rebind later shows the same state
            // the animation ends in.
            currentGridItemInfo.item.lesson.update(score)
            (binding.recyclerViewWall.findViewHolderForAdapterPosition(currentGridItemInfo.index) as GraphLessonViewHolder?)?.playUnlockAnimation(GraphNodeStateEnum.Done, score, continuationTime)
            Handler().postDelayed({
                if (isEnding) return@postDelayed
                SimpleAudioManager.playLocalAudio(applicationContext, AudioTypesEnum.Done)
            }, animationTime)
            continuationTime += animationTime
        }
        // Looks for the first animatable item after the finished lesson in path order.
        val gridItemPath = adapter.getNextAnimatableItem(currentGridItemInfo.item.pathIndex + 1)
        if (gridItemPath.item is GridItemPath) {
            gridItemPath.item.locked = false
            val pathViewHolder = binding.recyclerViewWall.findViewHolderForAdapterPosition(gridItemPath.index)
            // A cell that is scrolled off screen has no view holder. Its model is still unlocked,
            // so the later rebind shows it correctly without animation.
            if (pathViewHolder != null) {
                (pathViewHolder as GraphPathViewHolder).playUnlockAnimation(gridItemPath.item.direction, continuationTime)
            }
            continuationTime += animationTime
        } else if (gridItemPath.item is GridItemHeader) {
            gridItemPath.item.locked = false
            val headerViewHolder = binding.recyclerViewWall.findViewHolderForAdapterPosition(gridItemPath.index)
            if (headerViewHolder != null) {
                (headerViewHolder as GraphHeaderViewHolder).playUnlockAnimation(continuationTime)
            }
        }

        // The item after the unlocked path or header is either the next lesson, which becomes
        // current, or the diploma.
        val nextGridItem = adapter.getNextAnimatableItem(gridItemPath.item.pathIndex + 1)
        if (nextGridItem.item is GridItemLesson) {
            nextGridItem.item.lesson.unlock()
            val lessonViewHolder = binding.recyclerViewWall.findViewHolderForAdapterPosition(nextGridItem.index)
            if (lessonViewHolder != null) {
                (lessonViewHolder as GraphLessonViewHolder).playUnlockAnimation(GraphNodeStateEnum.Current, 0, continuationTime)
            }
        } else if (nextGridItem.item is GridItemDiploma) {
            val graphDiplomaViewHolder = binding.recyclerViewWall.findViewHolderForAdapterPosition(nextGridItem.index)
            if (graphDiplomaViewHolder != null) {
                (graphDiplomaViewHolder as GraphDiplomaViewHolder).playUnlockAnimation(continuationTime)
            }
        }

        Handler().postDelayed({
            if (isEnding) return@postDelayed

            // Rebinds every cell from the changed model once all animations have had time to
            // finish, then lets the view model handle the new graph state.
            adapter.notifyDataSetChanged()
            viewModel.updateWallGraphData()
        }, continuationTime + animationTime)
    }

    private fun startLessonActivity(hash: String) {
        // The lesson reports back under CODE_LESSON_ACTIVITY with a WallState that carries the
        // hash and score used in onResume.
        startActivityForResult(LessonActivity.getIntent(this, LessonState(LessonState.StateEnum.Wall, hash = hash)), CODE_LESSON_ACTIVITY)
    }

    private fun startDiplomaActivity() {
        startActivityForResult(DiplomaActivity.getStartIntent(this, viewModel.getWallGraphValue()), CODE_DIPLOMA_SCREEN)
    }

    private fun showLogoutDialog() {
        // Only asks the view model to log out; navigation happens when redirectToIntroScreen
        // emits.
        DialogHelper.showConfirmation(this, message = getString(R.string.apps_logout_prompt), positive = { viewModel.logout() })
    }

    private fun redirectToIntroScreen() {
        val handlerStart = Handler()
        // After a 100 ms delay, opens the intro and finishes this screen, so it is not left in the
        // back stack.
        handlerStart.postDelayed({
            if (isEnding) return@postDelayed
            startActivity(IntroActivity.getStartIntent(this))
            finish()
        }, 100)
    }

    companion object {
        /**
         * The request codes are distinct, but onActivityResult treats all four the same way.
         */
        private const val CODE_LESSON_ACTIVITY = 15
        private const val CODE_DIPLOMA_SCREEN = 16
        private const val CODE_LANGUAGE_MANAGER = 13
        private const val CODE_SETTINGS = 14

        private const val EXTRA_SCREEN_STATE = "EXTRA_SCREEN_STATE"

        private const val STATE_SCREEN_STATE = "STATE_SCREEN_STATE"
        private const val STATE_WALL_GRAPH = "STATE_WALL_GRAPH"

        fun getIntent(context: Context, state: WallState): Intent {
            return Intent(context, WallActivity::class.java).apply {
                putExtra(EXTRA_SCREEN_STATE, state)
                // A Start launch clears the existing task, so this screen becomes its root.
                if (state.state == WallState.StateEnum.Start) {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
        }
    }

    /**
     * Backs the retry action of the error view shown when showErrorMessage emits, and reloads with
     * a normal request.
     */
    private val retryLoadListener = object : RetryListener {
        override fun onRetry() {
            viewModel.requestWall(WallRequestTypeEnum.Normal)
        }
    }
}

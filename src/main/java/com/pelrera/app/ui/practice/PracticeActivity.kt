/*
 * Runs a practice session: it loads a practice wall for the hash in the launch intent, shows an
 * intro fragment, then swaps in one card fragment at a time until the round's concepts are learnt.
 * Session state lives in a PracticeViewModel from Koin. The activity observes its LiveData
 * streams, and it saves and restores the hash, wall, current card, learnt-concept list and round
 * count across recreation. loadNextCard chooses to close, show a message, finish the round or
 * fetch a card. updateConceptState feeds it by recording completed concepts, and every finish()
 * call sits in closeActions, which returns a LessonState result.
 */
package com.pelrera.app.ui.practice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.pelrera.app.R
import com.pelrera.app.base.ToolbarActionListener
import com.pelrera.app.base.ToolbarActivity
import com.pelrera.app.databinding.ActivityPracticeBinding
import com.pelrera.app.enums.ConceptStateEnum
import com.pelrera.app.enums.FragmentAnimationTypeEnum
import com.pelrera.app.enums.GraphNodeStateEnum
import com.pelrera.app.helpers.Analytics
import com.pelrera.app.helpers.DialogHelper
import com.pelrera.app.helpers.longSnackBar
import com.pelrera.app.interfaces.PracticeState
import com.pelrera.app.interfaces.RetryListener
import com.pelrera.app.models.LinguAnswer
import com.pelrera.app.models.PracticeCard
import com.pelrera.app.models.PracticeWall
import com.pelrera.app.ui.lesson.LessonActivity
import com.pelrera.app.ui.lesson.LessonState
import org.koin.android.ext.android.getKoin

class PracticeActivity : ToolbarActivity(), PracticeState {
  private val viewModel: PracticeViewModel = getKoin().get()
  private lateinit var binding: ActivityPracticeBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding =
        ActivityPracticeBinding.inflate(layoutInflater).also { setContentView(it.root) }
    Analytics.trackPageView("/Practice")

    if (savedInstanceState == null) {
      // Throws IllegalStateException when the extra is missing, which happens when getStartIntent
      // was given a null hash.
      viewModel.practiceHash = checkNotNull(intent.getStringExtra(EXTRA_HASH)) {
        "Practice hash cannot be empty"
      }
      // A fresh launch starts with an empty learnt-concept list, so progress and the round-done
      // check begin at zero.
      viewModel.clearLearntConcepts()
    } else {
      // The hash is always written in onSaveInstanceState, so the non-null assertion relies on
      // that save having run.
      viewModel.practiceHash = savedInstanceState.getString(STATE_PRACTICE_HASH)!!
      // The wall and the card are saved only when non-null, so each is restored only if it was
      // present.
      savedInstanceState.getParcelable<PracticeWall>(STATE_PRACTICE_WALL)?.let {
        viewModel.setPracticeWall(it)
      }
      savedInstanceState.getParcelable<PracticeCard>(STATE_CARD_DATA)?.let {
        viewModel.setPracticeCard(it)
      }
      viewModel.setLearntConcepts(savedInstanceState.getStringArrayList(
          STATE_LEARNT_CONCEPTS
      )!!)
      viewModel.setCompletedRounds(savedInstanceState.getInt(STATE_COMPLETED_ROUNDS))
    }

    viewModel.showLoader.observe(this) { isLoading ->
      if (isLoading) showToolbarLoader(true) else showToolbarLoader(false)
    }

    // Every new wall redraws the progress bar and reloads the intro, so the user sees the intro
    // again after each round that leads to another wall request.
    viewModel.practiceWallData.observe(this) {
      setupProgressBar()
      loadIntro()
    }

    viewModel.showBlockErrorMessage.observe(this) { showError(getBlockRetryListener) }

    viewModel.practiceCardData.observe(this) {
      checkNotNull(it)
      // A finished lesson practice closes the activity with isPracticeFinished true, so the result
      // reports practice.
      if (it.isFinishedLessonPractice) {
        Toast.makeText(this, getString(R.string.android_sync_force_close), Toast.LENGTH_LONG)
            .show()
        closeActions(true)
      } else {
        loadPracticeCard(it)
        updateProgressBar()
      }
    }

    viewModel.showCardErrorMessage.observe(this) {
      showError(getNextCardRetryListener)
    }

    viewModel.practiceRoundDone.observe(this) {
      checkNotNull(it)
      if (it.isFinishedPractice) {
        closeActions(true)
      } else {
        // The round count goes up before the next wall is requested, so a later closeActions sees
        // at least one completed round.
        viewModel.setCompletedRounds(viewModel.getCompletedRounds() + 1)
        viewModel.requestPracticeWall()
      }
    }

    viewModel.showRoundDoneErrorMessage.observe(this) {
      showError(setPracticeRoundDoneRetryListener)
    }

    setupViews()

    // After recreation the wall is fetched again only when none was restored.
    if (savedInstanceState == null || viewModel.getPracticeWall() == null) {
      viewModel.requestPracticeWall()
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putString(STATE_PRACTICE_HASH, viewModel.practiceHash)
    if (viewModel.getPracticeWall() != null) {
      outState.putParcelable(STATE_PRACTICE_WALL, viewModel.getPracticeWall())
    }
    if (viewModel.getPracticeCard() != null) {
      outState.putParcelable(STATE_CARD_DATA, viewModel.getPracticeCard())
    }
    outState.putStringArrayList(STATE_LEARNT_CONCEPTS, viewModel.getLearntConcepts())
    outState.putInt(STATE_COMPLETED_ROUNDS, viewModel.getCompletedRounds())
  }

  override fun onBackPressed() {
    // Back pops card fragments first. Only an empty back stack leads to the exit confirmation.
    if (supportFragmentManager.backStackEntryCount > 0) {
      supportFragmentManager.popBackStack()
    } else {
      confirmExit()
    }
  }

  override fun loadToolbar() {
    toolbar = binding.toolbar.toolbar
  }

  override fun loadErrorContainer() {
    errorContainer = binding.containerError.containerError
  }

  override fun loadNextCard() {
    val wall = viewModel.getPracticeWallValue()

    // The order of checks matters: Wait closes without a practice flag, a locked wall or a
    // finished wall only shows a snackbar, and a full round is reported before any new card is
    // fetched. For example, 5 learnt concepts with conceptsInRound 5 requests round done.
    if (wall.state == GraphNodeStateEnum.Wait) {
      closeActions(false)
    } else if (wall.isLocked) {
      longSnackBar(binding.linearProgressBar,
          getString(R.string.learn_map_finish_previous_steps))
    } else if (wall.state == GraphNodeStateEnum.Done || wall.pendingConcepts == 0) {
      longSnackBar(binding.linearProgressBar,
          getString(R.string.android_practice_content_completed))
    } else if (wall.conceptsInRound == viewModel.getLearntConcepts().size) {
      viewModel.requestPracticeRoundDone()
    } else {
      viewModel.requestNextPracticeCard()
    }
  }

  override fun updateConceptState(linguAnswer: LinguAnswer) {
    // Only answers that mark the concept Completed count towards progress.
    if (linguAnswer.conceptState != ConceptStateEnum.Completed) return

    // Adds the wall concept whose hash matches the answer's block card hash, skipping hashes
    // already present, so a repeated answer never counts twice. It mutates the list returned by
    // getLearntConcepts in place.
    viewModel.getPracticeWallValue().concepts.forEach { concept ->
      if (concept.hash == linguAnswer.feedback.blockCardHash &&
          !viewModel.getLearntConcepts().contains(concept.hash)
      ) viewModel.getLearntConcepts().add(concept.hash)
    }
  }

  override fun resetLearntConcepts() {
    viewModel.clearLearntConcepts()
  }

  /**
   * Each retry listener is handed to showError and re-issues the request whose failure showed the
   * error.
   */
  private val getBlockRetryListener = object : RetryListener {
    override fun onRetry() { viewModel.requestPracticeWall() }
  }

  private val getNextCardRetryListener = object : RetryListener {
    override fun onRetry() { viewModel.requestNextPracticeCard() }
  }

  private val setPracticeRoundDoneRetryListener = object : RetryListener {
    override fun onRetry() { viewModel.requestPracticeRoundDone() }
  }

  private fun setupViews() {
    loadErrorContainer()
    loadToolbar()
    setToolbarAsCloseNavigation(object : ToolbarActionListener {
      override fun onToolbarAction() = confirmExit()
    })
  }

  private fun confirmExit() {
    // Leaving from the intro needs no confirmation. Leaving from a card asks first.
    if (supportFragmentManager
        .findFragmentById(R.id.fragments_container) is PracticeIntroFragment
    ) {
      closeActions(false)
      return
    }

    DialogHelper.showConfirmation(
        context = this,
        message = getString(R.string.base_confirm_msg),
        positive = { closeActions(false) },
    )
  }

  private fun closeActions(isPracticeFinished: Boolean) {
    // Practice counts as done if it finished, if any concept was learnt, or if any round was
    // completed. Leaving after one round with no new concepts still sends "practice", while
    // leaving with none of these sends an empty string.
    val hasPractice = isPracticeFinished ||
        viewModel.hasLearntConcepts() ||
        viewModel.getCompletedRounds() > 0
    val state = LessonState(
        LessonState.StateEnum.Practice,
        if (hasPractice) "practice" else ""
    )

    setResult(Activity.RESULT_OK, LessonActivity.getIntent(this, state))
    finish()
  }

  private fun setupProgressBar() {
    binding.linearProgressBar.setRadius(0)
    updateProgressBar()
    binding.linearProgressBar.setColor(
        R.color.pelrera_green,
        R.color.green_disabled
    )
  }

  /**
   * Shows learnt concepts against the round size, for example 3 of 5.
   */
  private fun updateProgressBar() {
    binding.linearProgressBar.setProgress(
        viewModel.getLearntConcepts().size,
        viewModel.getPracticeWallValue().conceptsInRound
    )
  }

  private fun loadIntro() {
    loadFragment(
        PracticeIntroFragment.newInstance(viewModel.getPracticeWallValue(), viewModel.getLearntConcepts()),
        R.id.fragments_container,
        FragmentAnimationTypeEnum.FadeIn
    )
  }

  /**
   * Loads the Fragment matching the given Practice Card, passing the card data through a
   * [Bundle]
   */
  private fun loadPracticeCard(practiceCard: PracticeCard) {
    val card = practiceCard.practiceCard
    // The card and its concept strength percent go into the Bundle under these keys for whichever
    // fragment cardSelector picks.
    val args = Bundle().apply {
      putParcelable("ARG_CARD", card)
      putInt("ARG_CONCEPT_STRENGTH", practiceCard.conceptState.percent)
    }
    // The fragment type is chosen from the card's type, format type and random representation.
    val fragment = PracticeCardManager.cardSelector(
        card.type,
        card.formatType,
        card.randomRepresentation,
        args
    )

    loadFragment(
        fragment,
        R.id.fragments_container,
        FragmentAnimationTypeEnum.RightToLeft
    )
  }

  companion object {
    private const val EXTRA_HASH = "EXTRA_HASH"
    private const val STATE_PRACTICE_HASH = "STATE_PRACTICE_HASH"
    private const val STATE_PRACTICE_WALL = "STATE_PRACTICE_WALL"
    private const val STATE_CARD_DATA = "STATE_CARD_DATA"
    private const val STATE_LEARNT_CONCEPTS = "STATE_LEARNT_CONCEPTS"
    private const val STATE_COMPLETED_ROUNDS = "STATE_COMPLETED_ROUNDS"

    fun getStartIntent(context: Context, hash: String?): Intent {
      return Intent(context, PracticeActivity::class.java).apply {
        // With a null hash no extra is put, so onCreate fails its check on first creation.
        if (hash != null) putExtra(EXTRA_HASH, hash)
      }
    }
  }
}

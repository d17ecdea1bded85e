/*
 * Runs one lesson block as a sequence of theory and practice cards shown in a single fragment
 * container. onCreate takes the block hash from the start intent or from saved state, connects the
 * view model's LiveData to screen actions, and asks for the block configuration. When the
 * configuration arrives, the progress bar is coloured and the intro fragment is shown. Each later
 * step goes through loadNextCard, which walks blockSequence with cardIndex and requests the
 * matching card; the card is shown once the view model publishes it. When the sequence runs out,
 * the block is marked done if needed, and closeActions returns a LessonState result and finishes.
 */
package com.pelrera.app.ui.block

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelrera.app.R
import com.pelrera.app.base.ToolbarActionListener
import com.pelrera.app.base.ToolbarActivity
import com.pelrera.app.databinding.ActivityBlockBinding
import com.pelrera.app.enums.BlockCardTypeEnum
import com.pelrera.app.enums.FragmentAnimationTypeEnum
import com.pelrera.app.enums.LessonBlockTypeEnum
import com.pelrera.app.helpers.Analytics
import com.pelrera.app.helpers.CustomTabs
import com.pelrera.app.helpers.DialogHelper
import com.pelrera.app.interfaces.BlockState
import com.pelrera.app.interfaces.PremiumFeatures
import com.pelrera.app.interfaces.RetryListener
import com.pelrera.app.models.Base
import com.pelrera.app.models.BlockConfiguration
import com.pelrera.app.models.PracticeCard
import com.pelrera.app.models.TheoryDialogCard
import com.pelrera.app.models.TheoryGrammarCard
import com.pelrera.app.models.TheoryPhoneticCard
import com.pelrera.app.models.TheoryVocabularyCard
import com.pelrera.app.ui.cards.theory.TheoryCardDialogFragment
import com.pelrera.app.ui.cards.theory.TheoryCardGrammarFragment
import com.pelrera.app.ui.cards.theory.TheoryCardPhoneticFragment
import com.pelrera.app.ui.cards.theory.TheoryCardVocabularyFragment
import com.pelrera.app.ui.lesson.LessonActivity
import com.pelrera.app.ui.lesson.LessonState
import com.pelrera.app.ui.practice.PracticeCardManager
import org.koin.android.ext.android.get

class BlockActivity : ToolbarActivity(), BlockState, PremiumFeatures {

    /* Variables */

    private val viewModel: BlockViewModel = get()

    /**
     * Assigned in onCreate before setupViews or any observer needs a view, so no other member may
     * touch it earlier.
     */
    private lateinit var binding: ActivityBlockBinding

    /**
     * Counts the sequence entries already started, so the card on screen is
     * blockSequence[cardIndex - 1]. It is saved and restored with the instance state so a
     * recreated activity resumes at the same position.
     */
    private var cardIndex: Int = 0

    /* Listeners */
    private val getBlockRetryListener = object : RetryListener {
        // Each retry listener is handed to showError for one kind of failed request and repeats
        // exactly that request.
        override fun onRetry() {
            viewModel.requestBlockConfiguration()
        }
    }

    private val getTheoryCardRetryListener = object : RetryListener {
        override fun onRetry() {
            // Re-reads the concept through cardIndex, so it retries the card that was being loaded
            // rather than advancing.
            requestTheoryCard()
        }
    }

    private val getPracticeCardRetryListener = object : RetryListener {
        override fun onRetry() {
            requestPracticeCard()
        }
    }

    private val setTheoryBlockDoneRetryListener = object : RetryListener {
        override fun onRetry() {
            viewModel.requestBlockDone()
        }
    }

    /* Lifecycle */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBlockBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Analytics.trackPageView("/Block")

        // On a fresh start the hash must come from getStartIntent; a missing extra stops the
        // activity with an exception.
        if (savedInstanceState == null) {
            viewModel.blockHash = intent.getStringExtra(EXTRA_HASH)
                ?: throw IllegalStateException("Block hash cannot be empty")
        } else {
            // On recreation the hash is always present because onSaveInstanceState writes it
            // unconditionally, which is why the non-null assertion holds.
            viewModel.blockHash = savedInstanceState.getString(STATE_BLOCK_HASH)!!
            viewModel.blockConfiguration = savedInstanceState
                .getParcelable(STATE_BLOCK_CONFIGURATION)
            // Only one of the four theory keys is written on save, chosen by the card's type, so
            // at most one of these blocks assigns theoryCard.
            savedInstanceState
                .getParcelable<TheoryVocabularyCard>(STATE_THEORY_CARD_VOCABULARY)?.also {
                    viewModel.theoryCard = it
                }
            savedInstanceState
                .getParcelable<TheoryGrammarCard>(STATE_THEORY_CARD_GRAMMAR)?.also {
                    viewModel.theoryCard = it
                }
            savedInstanceState
                .getParcelable<TheoryPhoneticCard>(STATE_THEORY_CARD_PHONETICS)?.also {
                    viewModel.theoryCard = it
                }
            savedInstanceState
                .getParcelable<TheoryDialogCard>(STATE_THEORY_CARD_DIALOG)?.also {
                    viewModel.theoryCard = it
                }

            savedInstanceState.getParcelable<PracticeCard>(STATE_PRACTICE_CARD)?.also {
                viewModel.practiceCard = it
            }
            // Falls back to 0 when absent, in which case the next loadNextCard starts from the
            // first entry.
            cardIndex = savedInstanceState.getInt(
                STATE_CARD_INDEX,
                0
            )
        }

        viewModel.showLoader.observe(this) { if (it) showToolbarLoader(true) else showToolbarLoader(false) }
        // Each configuration emission resets the progress bar to 0 of blockSequence.size and shows
        // the intro fragment again.
        viewModel.blockConfigurationData.observe(this) {
            setupProgressBar()
            loadIntro()
        }
        viewModel.showBlockErrorMessage.observe(this) { showError(getBlockRetryListener) }
        // checkNotNull turns a null card emission into an IllegalStateException before any cast in
        // loadTheoryCard.
        viewModel.theoryCardData.observe(this) { loadTheoryCard(checkNotNull(it)) }
        viewModel.showTheoryCardErrorMessage.observe(this) { showError(getTheoryCardRetryListener) }
        viewModel.practiceCardData.observe(this) { loadPracticeCard(checkNotNull(it)) }
        viewModel.showPracticeCardErrorMessage.observe(this) { showError(getPracticeCardRetryListener) }
        // A block-done emission closes with isBlockDone true, so the block hash is passed back to
        // the lesson.
        viewModel.blockDoneData.observe(this) { closeActions(true) }
        viewModel.showBlockDoneErrorMessage.observe(this) { showError(setTheoryBlockDoneRetryListener) }

        // Assigns toolbar and errorContainer before the first request is sent below.
        setupViews()
        // Initialize the block if is the first time or if the blockConfiguration is empty
        if (savedInstanceState == null || viewModel.blockConfiguration == null)
            // On recreation with a restored configuration no request is made, so the restored card
            // position is kept.
            viewModel.requestBlockConfiguration()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_BLOCK_HASH, viewModel.blockHash)
        viewModel.blockConfiguration?.also {
            outState.putParcelable(STATE_BLOCK_CONFIGURATION, it)
        }
        // Each concrete theory card type is cast and written under its own key, matching the four
        // keys that onCreate reads back.
        viewModel.theoryCard?.also {
            if (viewModel.isTheoryCardVocabulary())
                outState.putParcelable(
                    STATE_THEORY_CARD_VOCABULARY,
                    it as TheoryVocabularyCard
                )
            if (viewModel.isTheoryCardGrammar())
                outState.putParcelable(
                    STATE_THEORY_CARD_GRAMMAR,
                    it as TheoryGrammarCard
                )
            if (viewModel.isTheoryCardPhonetics())
                outState.putParcelable(
                    STATE_THEORY_CARD_PHONETICS,
                    it as TheoryPhoneticCard
                )
            if (viewModel.isTheoryCardDialog())
                outState.putParcelable(
                    STATE_THEORY_CARD_DIALOG,
                    it as TheoryDialogCard
                )
        }
        viewModel.practiceCard?.also {
            outState.putParcelable(STATE_PRACTICE_CARD, it)
        }
        // Saved even when the configuration is missing; in that case onCreate requests the
        // configuration again.
        outState.putInt(STATE_CARD_INDEX, cardIndex)
    }

    /**
     * Back first unwinds fragments on the back stack; only when the stack is empty does it ask
     * whether to leave the block.
     */
    override fun onBackPressed() {
        when {
            supportFragmentManager.backStackEntryCount > 0 -> supportFragmentManager.popBackStack()
            else -> confirmExit()
        }
    }

    override fun loadToolbar() {
        toolbar = binding.toolbar.toolbar
    }

    override fun loadErrorContainer() {
        errorContainer = binding.containerError.containerError
    }

    /**
     * Advances through the sequence. With repeatCard it reloads entry cardIndex - 1 without
     * moving. Otherwise it loads entry cardIndex and increments the index before the request, so
     * getCurrentBlockSequenceCard sees the new card. Example with three entries: cardIndex 0 loads
     * entry 0, becomes 1, and the bar shows 1 of 3. After entry 2, cardIndex is 3, and the next
     * non-repeat call takes the finishing branch.
     */
    override fun loadNextCard(repeatCard: Boolean) {
        if (repeatCard || cardIndex < viewModel.blockConfigurationValue.blockSequence.size) {
            // repeatCard needs cardIndex of at least 1, since entry cardIndex - 1 is read. Entries
            // of any other type request nothing, though the progress bar is still updated.
            when (viewModel.blockConfigurationValue.blockSequence[if (repeatCard) cardIndex - 1 else cardIndex++].type) {
                BlockCardTypeEnum.Theory -> requestTheoryCard()
                BlockCardTypeEnum.Practice -> requestPracticeCard()
                else -> {
                }
            }
            updateProgressBar()
        } else {
            // A block already flagged done in learnBlockConfig closes without another done request
            // and without passing its hash back.
            if (viewModel.blockConfigurationValue.learnBlockConfig.isBlockDone) {
                closeActions(false)
            } else {
                viewModel.requestBlockDone()
            }
        }
    }

    /**
     * Opens the URL in a Custom Tab when available, otherwise in the default browser; both are
     * started with CODE_CUSTOM_TAB.
     */
    override fun showPremiumInfo(url: String) {
        if (CustomTabs.checkCustomTabsAvailability(applicationContext))
            startActivityForResult(CustomTabs.getCustomTabIntent(url), CODE_CUSTOM_TAB)
        else
            startActivityForResult(
                CustomTabs.getDefaultBrowserIntent(url),
                CODE_CUSTOM_TAB
            )
    }

    /* Private methods */

    private fun setupViews() {
        loadErrorContainer()
        loadToolbar()
        // The toolbar close action and the back key with an empty stack both end in confirmExit.
        setToolbarAsCloseNavigation(object : ToolbarActionListener {
            override fun onToolbarAction() {
                confirmExit()
            }
        })
    }

    private fun confirmExit() {
        // Only the positive button acts; it closes without marking the block done.
        DialogHelper.showConfirmation(
            this,
            message = getString(R.string.base_confirm_msg),
            positive = { closeActions(false) }
        )
    }

    /**
     * Sets RESULT_OK with a LessonActivity intent holding a Block LessonState, then finishes. The
     * hash is included only when isBlockDone is true; other exits send an empty hash.
     */
    private fun closeActions(isBlockDone: Boolean) {
        val blockHash = if (isBlockDone) viewModel.blockHash else ""
        setResult(
            RESULT_OK, LessonActivity.getIntent(
                this, LessonState(
                    LessonState.StateEnum.Block,
                    blockHash
                )
            )
        )
        finish()
    }

    private fun loadIntro() {
        loadFragment(
            BlockIntroFragment.newInstance(viewModel.blockConfigurationValue),
            R.id.fragments_container,
            FragmentAnimationTypeEnum.FadeIn
        )
    }

    /**
     * Colours the bar by block type, with gray as the second colour, and starts progress at 0 of
     * the sequence length. Any other block type throws.
     */
    private fun setupProgressBar() {
        binding.linearProgressBar.setRadius(0)
        when (viewModel.blockConfigurationValue.learnBlockConfig.blockType) {
            LessonBlockTypeEnum.Vocabulary -> binding.linearProgressBar.setColor(
                R.color.vocabulary_secondary_color,
                R.color.gray
            )
            LessonBlockTypeEnum.Grammar -> binding.linearProgressBar.setColor(
                R.color.grammar_secondary_color,
                R.color.gray
            )
            LessonBlockTypeEnum.Phonetics -> binding.linearProgressBar.setColor(
                R.color.phonetic_secondary_color,
                R.color.gray
            )
            LessonBlockTypeEnum.Dialog -> binding.linearProgressBar.setColor(
                R.color.dialog_secondary_color,
                R.color.gray
            )
            else -> throw IllegalStateException("This theory card type does not exist")
        }
        binding.linearProgressBar.setProgress(0, viewModel.blockConfigurationValue.blockSequence.size)
    }

    /**
     * Shows cardIndex out of blockSequence.size. It is called after cardIndex was advanced, so the
     * card just requested already counts as reached.
     */
    private fun updateProgressBar() {
        binding.linearProgressBar.setProgress(cardIndex, viewModel.blockConfigurationValue.blockSequence.size)
    }

    /**
     * The card request depends on the block type, not on the sequence entry. The concept id is the
     * third component of the current BlockSequence.
     */
    private fun requestTheoryCard() {
        val (_, _, conceptId) = getCurrentBlockSequenceCard()
        when (viewModel.blockConfigurationValue.learnBlockConfig.blockType) {
            LessonBlockTypeEnum.Vocabulary -> viewModel.requestTheoryVocabularyCard(conceptId)
            LessonBlockTypeEnum.Grammar -> viewModel.requestTheoryGrammarCard(conceptId)
            LessonBlockTypeEnum.Phonetics -> viewModel.requestTheoryPhoneticCard(conceptId)
            LessonBlockTypeEnum.Dialog -> viewModel.requestTheoryDialogCard(conceptId)
            else -> throw IllegalStateException("This theory card type does not exist")
        }
    }

    /**
     * Casts the card to the class that matches the block type, so a card of any other class fails
     * with ClassCastException. The vocabulary fragment gets only the card, while the other three
     * also receive blockTitle. Theory cards replace the container without animation.
     */
    private fun loadTheoryCard(theoryCard: Base) {
        when (viewModel.blockConfigurationValue.learnBlockConfig.blockType) {
            LessonBlockTypeEnum.Vocabulary -> loadFragment(
                TheoryCardVocabularyFragment.newInstance(theoryCard as TheoryVocabularyCard),
                R.id.fragments_container,
                FragmentAnimationTypeEnum.None
            )
            LessonBlockTypeEnum.Grammar -> loadFragment(
                TheoryCardGrammarFragment.newInstance(
                    viewModel.blockConfigurationValue.learnBlockConfig.blockTitle,
                    theoryCard as TheoryGrammarCard
                ), R.id.fragments_container,
                FragmentAnimationTypeEnum.None
            )
            LessonBlockTypeEnum.Phonetics -> loadFragment(
                TheoryCardPhoneticFragment.newInstance(
                    viewModel.blockConfigurationValue.learnBlockConfig.blockTitle,
                    theoryCard as TheoryPhoneticCard
                ), R.id.fragments_container,
                FragmentAnimationTypeEnum.None
            )
            LessonBlockTypeEnum.Dialog -> loadFragment(
                TheoryCardDialogFragment.newInstance(
                    viewModel.blockConfigurationValue.learnBlockConfig.blockTitle,
                    theoryCard as TheoryDialogCard
                ), R.id.fragments_container,
                FragmentAnimationTypeEnum.None
            )
            else -> throw IllegalStateException("This theory card type does not exist")
        }
    }

    private fun requestPracticeCard() {
        val (_, _, conceptId) = getCurrentBlockSequenceCard()
        viewModel.requestPracticeCard(conceptId)
    }

    /**
     * Wraps the inner card and its concept strength percent in a Bundle. The fragment comes from
     * PracticeCardManager.cardSelector, chosen by the card's type, formatType and
     * randomRepresentation, and slides in right to left.
     */
    private fun loadPracticeCard(practiceCard: PracticeCard) {
        val card = practiceCard.practiceCard
        val bundle = Bundle().apply {
            putParcelable("ARG_CARD", card)
            putInt("ARG_CONCEPT_STRENGTH", practiceCard.conceptState.percent)
        }

        loadFragment(
            PracticeCardManager.cardSelector(
                card.type,
                card.formatType,
                card.randomRepresentation,
                bundle
            ),
            R.id.fragments_container,
            FragmentAnimationTypeEnum.RightToLeft
        )
    }

    /**
     * Relies on loadNextCard having already advanced cardIndex; with cardIndex 0 the index is -1
     * and the lookup throws.
     */
    private fun getCurrentBlockSequenceCard(): BlockConfiguration.BlockSequence {
        return viewModel.blockConfigurationValue.blockSequence[cardIndex - 1]
    }

    companion object {
        private
        /**
         * Request code for the browser or Custom Tab started by showPremiumInfo.
         */
        const val CODE_CUSTOM_TAB = 16

        /* Extras */
        private
        const val EXTRA_HASH = "EXTRA_HASH"

        private
        /**
         * Keys shared by onSaveInstanceState and onCreate; a value written under one key is only
         * found when read with the same constant.
         */
        const val STATE_BLOCK_HASH = "STATE_BLOCK_HASH"
        private
        const val STATE_BLOCK_CONFIGURATION = "STATE_BLOCK_CONFIGURATION"
        private
        const val STATE_THEORY_CARD = "STATE_THEORY_CARD"
        private
        const val STATE_THEORY_CARD_VOCABULARY = "STATE_THEORY_CARD_VOCABULARY"
        private
        const val STATE_THEORY_CARD_GRAMMAR = "STATE_THEORY_CARD_GRAMMAR"
        private
        const val STATE_THEORY_CARD_PHONETICS = "STATE_THEORY_CARD_PHONETICS"
        private
        const val STATE_THEORY_CARD_DIALOG = "STATE_THEORY_CARD_DIALOG"
        private
        const val STATE_PRACTICE_CARD = "STATE_PRACTICE_CARD"
        private
        const val STATE_CARD_INDEX = "STATE_CARD_INDEX"

        /**
         * Builds the intent carrying the EXTRA_HASH that onCreate requires on a fresh start.
         */
        fun getStartIntent(context: Context, hash: String): Intent {
            return Intent(context, BlockActivity::class.java).apply {
                putExtra(EXTRA_HASH, hash)
            }
        }
    }
}

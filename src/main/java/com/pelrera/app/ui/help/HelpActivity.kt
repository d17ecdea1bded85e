/*
 * Shows the help cards for one lesson block in a swipeable pager, for vocabulary, grammar or
 * phonetics blocks. The block type and hash come from the launch intent, or from the saved state
 * after the activity is recreated. The activity then asks the injected view model to load the
 * cards and reacts to three LiveData streams: one for the toolbar loader, one to build the pager
 * and one to show a retry error. Loaded card arrays are written to the saved state, so a recreated
 * activity can rebuild the pager without loading again when the view model reports the help as
 * fully loaded.
 */
package com.pelrera.app.ui.help

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.pelrera.app.base.ToolbarActionListener
import com.pelrera.app.base.ToolbarActivity
import com.pelrera.app.databinding.ActivityHelpBinding
import com.pelrera.app.enums.LessonBlockTypeEnum
import com.pelrera.app.enums.LessonBlockTypeEnum.Grammar
import com.pelrera.app.enums.LessonBlockTypeEnum.Phonetics
import com.pelrera.app.enums.LessonBlockTypeEnum.Vocabulary
import com.pelrera.app.helpers.CustomTabs
import com.pelrera.app.interfaces.PremiumFeatures
import com.pelrera.app.interfaces.RetryListener
import com.pelrera.app.models.TheoryGrammarCard
import com.pelrera.app.models.TheoryPhoneticCard
import com.pelrera.app.models.TheoryVocabularyCard
import org.koin.android.ext.android.inject

class HelpActivity : ToolbarActivity(), PremiumFeatures {

    /**
     * Koin resolves this lazily on first access, and onCreate is the first place it is touched.
     */
    private val viewModel: HelpViewModel by inject()
    private lateinit var binding: ActivityHelpBinding
    private lateinit var adapter: HelpAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // On a fresh launch both extras are required. A missing or wrongly typed extra stops the
        // activity with an exception, not with an error screen.
        if (savedInstanceState == null) {
            viewModel.type =
                intent.getSerializableExtra(EXTRA_TYPE) as? LessonBlockTypeEnum
                    ?: throw IllegalStateException("The help card params must exist!")

            viewModel.blockHash = intent.getStringExtra(EXTRA_HASH)
                ?: throw IllegalStateException("The help card params must exist!")

        } else {
            // onSaveInstanceState always writes the type and hash, so the casts and the non-null
            // assertion here rely on that.
            viewModel.type = savedInstanceState.getSerializable(STATE_TYPE) as LessonBlockTypeEnum
            viewModel.blockHash = savedInstanceState.getString(STATE_HASH)!!

            // If no title was saved, the title is set to null here.
            viewModel.blockTitle = savedInstanceState.getString(STATE_TITLE)

            savedInstanceState.getString(STATE_TITLE)?.let {
                viewModel.blockTitle = it
            }

            // Each card array is restored only if it was saved. Each element is cast back to its
            // nullable card type so the result matches the view model's array type.
            savedInstanceState.getParcelableArray(STATE_VOCABULARY_CARD)?.let {
                viewModel.vocabularyCards = it.map { card -> card as TheoryVocabularyCard? }.toTypedArray()
            }

            savedInstanceState.getParcelableArray(STATE_GRAMMAR_CARDS)?.let {
                viewModel.grammarCards = it.map { card -> card as TheoryGrammarCard? }.toTypedArray()
            }

            savedInstanceState.getParcelableArray(STATE_PHONETICS_CARDS)?.let {
                viewModel.phoneticCards = it.map { card -> card as TheoryPhoneticCard? }.toTypedArray()
            }
        }

        // This must run before any error can be shown, because it assigns the error container and
        // toolbar that showError and the loader use.
        setupViews()
        setupToolbarColor(viewModel.type)

        viewModel.showLoader.observe(this, Observer {
            if (it) {
                showToolbarLoader(true)
            } else {
                showToolbarLoader(false)
            }
        })

        viewModel.displayHelp.observe(this, Observer {
            setupViewPager()
        })

        viewModel.showError.observe(this, Observer {
            showError(retryLoadListener)
        })

        // Restored cards are reused only when the view model reports them as complete. Otherwise,
        // including on a fresh launch, the help is loaded again.
        if (savedInstanceState != null && viewModel.isHelpFullyLoaded()) {
            setupViewPager()
        } else {
            getHelpConfiguration()
        }
    }

    /**
     * Type and hash are always saved. The title and each card list are saved only when present or
     * ready, which matches the optional reads in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putSerializable(STATE_TYPE, viewModel.type)
        outState.putString(STATE_HASH, viewModel.blockHash)

        if (viewModel.blockTitle != null) {
            outState.putString(STATE_TITLE, viewModel.blockTitle)
        }

        if (viewModel.isVocabularyCardListReady()) {
            outState.putParcelableArray(STATE_VOCABULARY_CARD, viewModel.vocabularyCards)
        }

        if (viewModel.isGrammarCardListReady()) {
            outState.putParcelableArray(STATE_GRAMMAR_CARDS, viewModel.grammarCards)
        }

        if (viewModel.isPhoneticCardListReady()) {
            outState.putParcelableArray(STATE_PHONETICS_CARDS, viewModel.phoneticCards)
        }
    }

    /**
     * Back and the toolbar close action both go through closeActions, so both simply finish the
     * activity.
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

    /**
     * Opens the URL in a custom tab when one is available, otherwise in the default browser. Both
     * paths use the same request code.
     */
    override fun showPremiumInfo(url: String) {
        if (CustomTabs.checkCustomTabsAvailability(applicationContext)) {
            startActivityForResult(CustomTabs.getCustomTabIntent(url), CODE_CUSTOM_TAB)
        } else {
            startActivityForResult(CustomTabs.getDefaultBrowserIntent(url), CODE_CUSTOM_TAB)
        }
    }

    private fun closeActions() {
        finish()
    }

    private fun setupViews() {
        loadErrorContainer()
        loadToolbar()
        setToolbarAsCloseNavigation(object : ToolbarActionListener {
            override fun onToolbarAction() {
                closeActions()
            }
        })
    }

    /**
     * Builds the adapter for the current type. Grammar and phonetics also require a non-null
     * title.
     */
    private fun setupViewPager() {
        val shouldPaging: Boolean

        when (viewModel.type) {
            Vocabulary -> {
                adapter =
                    HelpAdapter(supportFragmentManager, viewModel.type, viewModel.vocabularyCards.filterNotNull())
                // A vocabulary help screen never shows the page indicator.
                shouldPaging = false
            }
            Grammar -> {
                // The indicator count uses the raw array size before nulls are filtered out. For
                // example, [card, null] gives size 2, so the indicator is shown, but the adapter
                // receives only one card.
                shouldPaging = viewModel.grammarCards.size > 1

                adapter =
                    HelpAdapter(
                        supportFragmentManager,
                        viewModel.type,
                        viewModel.grammarCards.filterNotNull(),
                        viewModel.blockTitle!!
                    )
            }
            Phonetics -> {
                shouldPaging = viewModel.phoneticCards.size > 1

                adapter =
                    HelpAdapter(
                        supportFragmentManager,
                        viewModel.type,
                        viewModel.phoneticCards.filterNotNull(),
                        viewModel.blockTitle!!
                    )
            }
            else -> throw IllegalStateException("Help for this theory card type does not exist")
        }

        // The adapter must be set before the indicator is bound to the pager.
        binding.viewPager.adapter = adapter
        binding.pageIndicator.setViewPager(binding.viewPager)

        binding.pageIndicator.visibility =
            when (shouldPaging) {
                true -> View.VISIBLE
                false -> View.GONE
            }
    }

    /**
     * Vocabulary loads a single card, while grammar and phonetics load a whole theory block. The
     * result arrives through the displayHelp or showError observers.
     */
    private fun getHelpConfiguration() {
        when (viewModel.type) {
            Vocabulary -> getTheoryVocabularyCard()
            Grammar,
            Phonetics -> getHelpTheoryBlock()
            else -> throw IllegalStateException("Help for this theory card type does not exist")
        }
    }

    private fun getHelpTheoryBlock() {
        viewModel.getTheoryBlock()
    }

    private fun getTheoryVocabularyCard() {
        viewModel.getVocabularyCard()
    }

    /**
     * Retry repeats the same type-based load that failed.
     */
    private val retryLoadListener = object : RetryListener {
        override fun onRetry() {
            getHelpConfiguration()
        }
    }

    companion object {
        private const val CODE_CUSTOM_TAB = 17

        /**
         * These keys are public so callers and getStartIntent share them with the reads in
         * onCreate.
         */
        const val EXTRA_TYPE = "EXTRA_HELP_TYPE"
        const val EXTRA_HASH = "EXTRA_HELP_HASH"

        private const val STATE_TYPE = "STATE_TYPE"
        private const val STATE_HASH = "STATE_HELP_HASH"
        private const val STATE_TITLE = "STATE_TITLE"

        private const val STATE_VOCABULARY_CARD = "STATE_VOCABULARY_CARD"
        private const val STATE_GRAMMAR_CARDS = "STATE_GRAMMAR_CARDS"
        private const val STATE_PHONETICS_CARDS = "STATE_PHONETICS_CARDS"

        /**
         * Builds an intent carrying both extras that onCreate requires on a fresh launch.
         */
        fun getStartIntent(context: Context, type: LessonBlockTypeEnum, hash: String): Intent =
            Intent(
                context,
                HelpActivity::class.java
            ).apply {
                putExtra(EXTRA_TYPE, type)
                putExtra(EXTRA_HASH, hash)
            }
    }
}

/*
 * Lets the user choose a language to learn and its level, driven by a view model that loads data
 * and reports outcomes through observable fields. Loading is chained: when available languages
 * arrive, their observer requests the user's courses, and when those arrive the list adapter is
 * built from both. Both lists are kept in the saved state bundle so that recreation can skip
 * reloading them. A successful language or level change sends the user to the wall in its Start
 * state, while leaving without a change returns a result and finishes.
 */
package com.pelrera.app.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.pelrera.app.R
import com.pelrera.app.base.ToolbarActionListener
import com.pelrera.app.base.ToolbarActivity
import com.pelrera.app.databinding.ActivityLanguageManagerBinding
import com.pelrera.app.extensions.getCompatColor
import com.pelrera.app.extensions.showToast
import com.pelrera.app.helpers.DialogHelper
import com.pelrera.app.helpers.LanguageHelper
import com.pelrera.app.helpers.longSnackBar
import com.pelrera.app.interfaces.RetryListener
import com.pelrera.app.models.Language
import com.pelrera.app.models.UserCourseState
import com.pelrera.app.ui.settings.adapters.LanguagesAdapter
import com.pelrera.app.ui.settings.dialogs.LanguageLevelsDialogFragment
import com.pelrera.app.ui.settings.viewmodel.LanguageManagerViewModel
import com.pelrera.app.ui.wall.WallActivity
import com.pelrera.app.ui.wall.WallState
import com.pelrera.app.ui.wall.WallState.StateEnum
import org.koin.android.ext.android.get

class LanguageManagerActivity : ToolbarActivity() {

    companion object {
        /**
         * Bundle keys for the two lists kept across recreation.
         */
        private const val STATE_AVAILABLE_LANGUAGES = "STATE_AVAILABLE_LANGUAGES"
        private const val STATE_LANGUAGES_USER_IS_LEARNING = "STATE_LANGUAGES_USER_IS_LEARNING"

        fun getStartIntent(context: Context) = Intent(context, LanguageManagerActivity::class.java)
    }

    private lateinit var binding: ActivityLanguageManagerBinding

    /**
     * Fetched from Koin when the activity object is built; its two list properties act as this
     * screen's cache and are filled either by loading or from the saved bundle.
     */
    private val viewModel: LanguageManagerViewModel = get()
    private var languagesAdapter: LanguagesAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLanguageManagerBinding.inflate(layoutInflater).also { setContentView(it.root) }

        // Get the state information needed to restore the activity if needed
        savedInstanceState?.let {
            // Restored lists go straight into the view model, so the decision at the end of
            // onCreate can skip the matching requests.
            it.getParcelableArrayList<Language>(STATE_AVAILABLE_LANGUAGES)?.let { languagesArray ->
                viewModel.availableLanguages = languagesArray
            }
            it.getParcelableArrayList<UserCourseState>(STATE_LANGUAGES_USER_IS_LEARNING)?.let { userCourseStateArray ->
                viewModel.languagesUserIsLearning = userCourseStateArray
            }
        }

        setupViews()

        // Observers
        viewModel.showLoader.observe(this, Observer { show ->
            if (show) {
                showToolbarLoader(true)
            } else {
                showToolbarLoader(false)
            }
        })

        // The emitted value is not used here; its arrival only triggers loading the user's
        // courses, which chains the two requests.
        viewModel.availableLanguagesData.observe(this, Observer {
            viewModel.loadLanguagesUserIsLearning()
        })
        // The adapter is rebuilt from the view model's properties, not from the emitted value.
        viewModel.languagesUserIsLearningData.observe(this, Observer { loadLanguageViews() })
        // Retrying restarts the whole chain from the available languages.
        viewModel.displayErrorScreen.observe(this, Observer { showError(retryLoadListener) })
        viewModel.showErrorSnack.observe(this, Observer { longSnackBar(binding.listLanguages, it) })
        viewModel.displayLanguageChanged.observe(this, Observer {
            showToast(R.string.android_language_chooser_language_updated)
            // Both success paths leave through closeActions with languageUpdated set to true,
            // which starts the wall instead of returning a result.
            closeActions(languageUpdated = true)
        })
        viewModel.displayLevelChanged.observe(this, Observer {
            showToast(R.string.android_language_chooser_level_updated)
            closeActions(languageUpdated = true)
        })

        // Resumes the chain where it stopped: after recreation with both lists restored, no
        // request is made and the list is drawn at once; with only available languages restored,
        // only the courses are fetched.
        if (viewModel.availableLanguages == null) {
            viewModel.getLanguagesInformation()
        } else if (viewModel.languagesUserIsLearning == null) {
            viewModel.loadLanguagesUserIsLearning()
        } else {
            loadLanguageViews()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Save the current state information in case we need to recreate the activity
        if (viewModel.availableLanguages != null) {
            outState.putParcelableArrayList(STATE_AVAILABLE_LANGUAGES, viewModel.availableLanguages)
        }
        if (viewModel.languagesUserIsLearning != null) {
            outState.putParcelableArrayList(STATE_LANGUAGES_USER_IS_LEARNING,
                    viewModel.languagesUserIsLearning)
        }
    }

    /**
     * The back button and the toolbar back action share the same exit for the case where nothing
     * changed.
     */
    override fun onBackPressed() {
        closeActions(languageUpdated = false)
    }

    override fun loadToolbar() {
        toolbar = binding.toolbar.toolbar
    }

    override fun loadErrorContainer() {
        errorContainer = binding.containerError.containerError
    }

    private fun closeActions(languageUpdated: Boolean) {
        if (languageUpdated) {
            val intent = WallActivity.getIntent(this, WallState(StateEnum.Start))
            startActivity(intent)
        } else {
            // Without a change, the wall intent tagged LanguageSettings is set as the result and
            // this screen finishes.
            val intent = WallActivity.getIntent(this, WallState(StateEnum.LanguageSettings))
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    private fun setupViews() {
        loadErrorContainer()

        loadToolbar()
        setStatusBarColor(getCompatColor(R.color.status_bar_dark_blue))
        setToolbarTitle(getString(R.string.android_base_menu_language))
        setToolbarAsBackNavigation(object : ToolbarActionListener {
            override fun onToolbarAction() {
                closeActions(languageUpdated = false)
            }
        })
    }

    private fun loadLanguageViews() {
        // Both lists must be non-null here because the assertions throw otherwise, which is why
        // onCreate calls this only after checking both.
        languagesAdapter = LanguagesAdapter(getApplicationContext(), viewModel.availableLanguages!!,
                viewModel.languagesUserIsLearning!!, object : OnActionPerformed {
            override fun onLanguageClicked(languageId: Int, levelId: Int, isLanguageEnabled: Boolean) {
                askToChangeLanguage(languageId, levelId, isLanguageEnabled)
            }

            override fun onLevelClicked(language: Language, currentUserLevelId: Int) {
                // The level picked in the dialog goes straight to the view model, whose
                // displayLevelChanged observer then closes this screen.
                val dialog = LanguageLevelsDialogFragment.newInstance().also {
                    it.setData(language, currentUserLevelId)
                    it.setListener(object : OnLevelUpdate {
                        override fun onLevelUpdate(languageId: Int, levelId: Int) {
                            viewModel.updateLevel(languageId, levelId)
                        }
                    })
                }

                dialog.show(supportFragmentManager, LanguageLevelsDialogFragment::class.java.name)
            }
        })

        binding.listLanguages.adapter = languagesAdapter
    }

    private fun askToChangeLanguage(languageId: Int, levelId: Int, isLanguageEnabled: Boolean) {
        // The question string takes two format arguments: the language name and the level
        // description, both resolved from their ids.
        val questionText = String.format(getString(R.string.android_language_chooser_enable_language_and_level_question),
                LanguageHelper.getLanguage(getApplicationContext(), languageId),
                LanguageHelper.getLanguageLevelDescription(getApplicationContext(), levelId))

        // Nothing reaches the view model unless the user confirms, and dismissing the dialog
        // leaves everything unchanged.
        DialogHelper.showConfirmation(this, message = questionText, positive = {
            viewModel.enableOrChangeLanguage(languageId, levelId, isLanguageEnabled)
        })
    }

    /**
     * Held as a property so that the same listener is passed to showError every time the error
     * screen appears.
     */
    private val retryLoadListener = object : RetryListener {
        override fun onRetry() {
            viewModel.getLanguagesInformation()
        }
    }
}

/*
 * Lets the user pick a language and then one of its levels, asks for confirmation and has the view
 * model apply the choice. The activity observes LiveData from a view model fetched through Koin.
 * languagesInfoData triggers building the language rows, while the loader, error screen, snackbar
 * and language-changed events drive the rest of the UI feedback. Tapping a language fills the
 * level list and flips viewsSwitcher to it, and tapping a level opens a confirmation dialog. The
 * fetched list is held in viewModel.languagesInfo and saved in the instance state, so a recreated
 * activity rebuilds its rows without calling getLanguagesInformation again.
 */
package com.pelrera.app.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.flaviofaria.kenburnsview.RandomTransitionGenerator
import com.pelrera.app.R
import com.pelrera.app.base.BaseActivity
import com.pelrera.app.databinding.ActivityLanguageSelectorBinding
import com.pelrera.app.extensions.getCompatColor
import com.pelrera.app.extensions.getCompatDrawable
import com.pelrera.app.extensions.getInteger
import com.pelrera.app.extensions.getPixelSize
import com.pelrera.app.extensions.showToast
import com.pelrera.app.helpers.DialogHelper
import com.pelrera.app.helpers.LanguageHelper
import com.pelrera.app.helpers.longSnackBar
import com.pelrera.app.interfaces.LongDelayClickListener
import com.pelrera.app.interfaces.RetryListener
import com.pelrera.app.interfaces.ShortDelayClickListener
import com.pelrera.app.models.Language
import com.pelrera.app.ui.login.viewmodel.LanguageSelectorViewModel
import com.pelrera.app.ui.wall.WallActivity
import com.pelrera.app.ui.wall.WallState
import org.koin.android.ext.android.getKoin

class LanguageSelectorActivity : BaseActivity() {

    //region Constants

    // States
    private val STATE_LANGUAGES = "STATE_LANGUAGES"

    // Views
    private val VIEW_LANGUAGES = 0
    /**
     * These are child indices into viewsSwitcher, so they must match the order of its children in
     * the layout: 0 is the language list and 1 is the level list.
     */
    private val VIEW_LEVELS = 1

    //endregion

    //region Variables

    // Views
    private lateinit var binding: ActivityLanguageSelectorBinding

    //endregion

    //region Retry listeners

    private val retryLoadListener = object : RetryListener {
        // showError receives this listener. A retry repeats the initial fetch, and its result
        // arrives again through languagesInfoData.
        override fun onRetry() {
            viewModel.getLanguagesInformation()
        }
    }

    //endregion

    // View model, resolved from the Koin root scope
    private val viewModel: LanguageSelectorViewModel = getKoin().get()

    //region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageSelectorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The saved list is restored before the null check further down, so a restored activity
        // goes straight to loadLanguageViews instead of fetching again.
        if (savedInstanceState != null) {
            (savedInstanceState.getParcelableArrayList<Language>(STATE_LANGUAGES))?.let {
                viewModel.languagesInfo = it
            }
        }

        setupViews()

        // Observers
        viewModel.showLoader.observe(this, Observer {
            // The emitted Boolean decides the loader: true shows it and false hides it.
            if (it) showLoader() else hideLoader()
        })
        viewModel.languagesInfoData.observe(this, Observer {
            // The emitted value is ignored. Rows are rebuilt from viewModel.languagesInfo, so that
            // field has to hold the new list by the time this fires.
            loadLanguageViews()
        })
        viewModel.displayErrorScreen.observe(this, Observer {
            showError(retryLoadListener)
        })
        viewModel.showErrorSnack.observe(this, Observer {
            longSnackBar(binding.listLanguages, it)
        })
        viewModel.displayLanguageChanged.observe(this, Observer {
            showToast(R.string.android_language_chooser_language_updated)
            // A toast is shown and the wall is opened in its Start state. This activity is not
            // finished here.
            startActivity(WallActivity.getIntent(this, WallState(WallState.StateEnum.Start)))
        })

        // Load the languages if they are not available yet
        if (viewModel.languagesInfo == null) {
            viewModel.getLanguagesInformation()
        } else {
            // Otherwise, load views with the previous information
            loadLanguageViews()
        }
    }

    override fun onResume() {
        super.onResume()
        // The background animation runs only while the activity is resumed and is paused again in
        // onPause.
        binding.backgroundKenBurns.resume()
    }

    override fun onPause() {
        super.onPause()
        binding.backgroundKenBurns.pause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (viewModel.languagesInfo != null) {
            // The list is stored only when it is non-null. If it was still loading when the
            // activity was destroyed, onCreate finds it null and fetches again.
            outState.putParcelableArrayList(STATE_LANGUAGES, viewModel.languagesInfo)
        }
    }

    override fun onBackPressed() {
        // Back first returns from the level list to the language list. Only from the language list
        // does it leave the activity.
        if (binding.viewsSwitcher.displayedChild == VIEW_LEVELS) {
            binding.viewsSwitcher.displayedChild = VIEW_LANGUAGES
        } else {
            super.onBackPressed()
        }
    }

    //endregion

    //region Setup

    override fun loadErrorContainer() {
        // This points the base class's errorContainer at the included error layout. setupViews
        // calls it first so that showError has a container to use.
        errorContainer = binding.containerError.containerError
    }

    private fun setupViews() {
        loadErrorContainer()
        setStatusBarColor(getCompatColor(R.color.status_bar_dark_blue))

        // The integer resource is the duration of each random pan-and-zoom transition, passed as a
        // Long together with an ease-in-out interpolator.
        val transition = RandomTransitionGenerator(getInteger(R.integer.LOGIN_BACKGROUND_ANIMATION_DURATION).toLong(), AccelerateDecelerateInterpolator())
        binding.backgroundKenBurns.setTransitionGenerator(transition)
    }

    //endregion

    //region Setup views

    /**
     * Method to load and configure all the language views for selection
     */
    private fun loadLanguageViews() {
        val inflater = LayoutInflater.from(applicationContext)
        val spaceStandard = getPixelSize(R.dimen.space_standard)

        // Clean previous views
        binding.listLanguages.removeAllViews()

        // A null list produces no rows, so the list stays empty after removeAllViews.
        for (language in viewModel.languagesInfo ?: listOf()) {
            // Get the views
            val view = inflater.inflate(R.layout.list_language_selector_item, binding.listLanguages, false)
            // The cast works because the row is inflated with listLanguages as its parent, with
            // attachToRoot set to false. Each row then gets space_standard above and below it.
            val params = view.layoutParams as LinearLayout.LayoutParams
            params.setMargins(0, spaceStandard, 0, spaceStandard)
            view.layoutParams = params

            // Configure the flag
            val imageFlag = view.findViewById<ImageView>(R.id.image_view)
            // LanguageHelper maps the languageId to a drawable resource for the flag, and the same
            // id gives the display name below.
            imageFlag.setImageDrawable(getCompatDrawable(LanguageHelper.getFlag(language.languageId)))

            // Configure the language name
            val textViewLanguage = view.findViewById<TextView>(R.id.text_view)
            textViewLanguage.text = LanguageHelper.getLanguage(applicationContext, language.languageId)

            // Listeners
            view.setOnClickListener(ShortDelayClickListener { loadLevelsViews(language) })

            // Add the view
            binding.listLanguages.addView(view)
        }
    }

    /**
     * levelIds and levelNames are read as parallel lists by index, so levelNames must be at least
     * as long as levelIds. For example, levelIds [3, 5] with levelNames [A, B] give two rows, with
     * level 3 labelled using A.
     */
    private fun loadLevelsViews(language: Language) {
        val inflater = LayoutInflater.from(applicationContext)
        val spaceStandard = getPixelSize(R.dimen.space_standard)

        // Clean previous views
        binding.listLevels.removeAllViews()

        // Add views
        for (i in 0 until language.levelIds.size) {
            // Extract relevant level information
            val levelId = language.levelIds[i]
            // The same index i is used in both lists, so level i takes its name from position i.
            val levelName = language.levelNames[i]

            // Get the views
            val view = inflater.inflate(R.layout.list_language_selector_item, binding.listLevels, false)
            val params = view.layoutParams as LinearLayout.LayoutParams
            params.setMargins(0, spaceStandard, 0, spaceStandard)
            view.layoutParams = params

            // Configure the illustration
            val imageFlag = view.findViewById<ImageView>(R.id.image_view)
            imageFlag.setImageDrawable(getCompatDrawable(LanguageHelper.getLanguageLevelDrawable(levelId)))

            // Configure the level language name
            val textViewLanguage = view.findViewById<TextView>(R.id.text_view)
            // The level's name is passed here, while the confirmation dialog passes null for the
            // same description.
            textViewLanguage.text = LanguageHelper.getLanguageLevelDescription(applicationContext, levelId, levelName)

            // Listeners
            view.setOnClickListener(LongDelayClickListener{ showChangeLanguageDialog(language.languageId, levelId) })

            // Add the view
            binding.listLevels.addView(view)
        }

        // The switch to the level list happens only after its rows are rebuilt, so stale rows from
        // a previous language are never shown.
        binding.viewsSwitcher.displayedChild = VIEW_LEVELS
    }

    //endregion

    //region Change language

    /**
     * Method to show a confirmation dialog before actually changing the language of the user.
     */
    private fun showChangeLanguageDialog(languageId: Int, levelId: Int) {
        // The format string takes two arguments, the language name and then the level description.
        // performLanguageChange runs only on the positive button, and dismissing the dialog
        // changes nothing.
        DialogHelper.showConfirmation(
            this,
            message = String.format(
                getString(R.string.android_language_chooser_enable_language_and_level_question),
                LanguageHelper.getLanguage(applicationContext, languageId),
                LanguageHelper.getLanguageLevelDescription(applicationContext, levelId, null)
            ),
            positive = {
                viewModel.performLanguageChange(languageId, levelId)
            }
        )
    }

    //endregion

    //region Helpers

    companion object {

        //region Intents

        fun getStartIntent(context: Context): Intent {
            // This is an explicit intent with no extras, because the activity loads its own data
            // in onCreate.
            return Intent(context, LanguageSelectorActivity::class.java)
        }

        //endregion

    }

    //endregion

}

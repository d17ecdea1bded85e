package com.pelrera.app.base

import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.app.ActivityCompat
import androidx.appcompat.widget.Toolbar
import com.pelrera.app.R
import com.pelrera.app.enums.LessonBlockTypeEnum
import com.pelrera.app.extensions.fromHtml
import com.pelrera.app.extensions.getCompatColor
import com.pelrera.app.extensions.inflateView
import com.pelrera.app.interfaces.ShortDelayClickListener
import com.pelrera.app.views.AudioButton
import com.pelrera.app.views.DialogButton

// *************************************************************
// Constants: Types
// *************************************************************
const val TYPE_SINGLE_TITLE = 0
/**
 * setToolbarType dispatches on these values and throws on any other, so they must stay distinct.
 */
const val TYPE_DOUBLE_TITLE = 1
const val TYPE_VOCABULARY = 2
const val TYPE_DIALOG = 3
const val TYPE_GRAMMAR = 4
const val TYPE_PHONETICS = 5
const val PRACTICE_CARD = 6
const val HELP_CARD = 7

// *************************************************************
// Constants: Navigation
// *************************************************************
private const val NAVIGATION_BACK = 0
/**
 * Only this value changes the navigation icon. NAVIGATION_BACK keeps the default up indicator.
 */
private const val NAVIGATION_CLOSE = 1

/**
 * This activity adds the functionality to work with a custom toolbar.
 */
abstract class ToolbarActivity : BaseActivity() {
    // *************************************************************
    // Variables
    // *************************************************************

    /**
     * The toolbar container.
     */
    lateinit var toolbar: Toolbar

    // *************************************************************
    // Toolbar
    // *************************************************************

    open fun loadToolbar() {
        // Set the toolbar for this activity
        setupToolbar()
    }

    /**
     * setupToolbar uses the lateinit toolbar here, so toolbar is first assigned from the
     * inflated layout.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        toolbar = findViewById(R.id.toolbar)

        // Once we have the view, we initialize the toolbar
        setupToolbar()
    }

    /**
     * Sets up the toolbar in the activity. The titles must be set manually.
     */
    private fun setupToolbar() {
        // Set the toolbar for this activity
        setSupportActionBar(toolbar)
        // The action bar's own title is hidden, because titles go into the custom views added by
        // setToolbarType.
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
    }

    /**
     * Updates the text of the toolbar title.
     *
     * @param title The new title to be set.
     */
    fun setToolbarTitle(title: String) {
        // The title is parsed as HTML, so markup in the string is rendered rather than shown
        // literally.
        toolbar.title = title.fromHtml()
    }

    /**
     * Sets the text of the main title.
     */
    fun setToolbarText(mainTitle: String) {
        // label_title must be in the layout chosen by setToolbarType, otherwise the lookup returns
        // null and setting the text throws.
        val titleView = toolbar.findViewById<TextView>(R.id.label_title)
        titleView.text = mainTitle.fromHtml()
    }

    /**
     * Sets the small title and the main title.
     */
    fun setToolbarTexts(secondaryTitle: String, mainTitle: String = "") {
        // With the default empty mainTitle, label_title is cleared.
        val titleView = toolbar.findViewById<TextView>(R.id.small_title_text)
        titleView.text = secondaryTitle.fromHtml()
        val mainTitleView = toolbar.findViewById<TextView>(R.id.label_title)
        mainTitleView.text = mainTitle.fromHtml()
    }

    /**
     * Shows or hides the loader in the toolbar.
     *
     * @param isVisible True if it should be visible.
     */
    fun showToolbarLoader(isVisible: Boolean) {
        val progressBar = toolbar.findViewById<ProgressBar>(R.id.progress_bar)
        // The ?. skips toolbar layouts without a progress bar.
        progressBar?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Sets the audio of the play button in the toolbar.
     *
     * @param resUrl The audio of this button.
     */
    fun setupPlayButton(resUrl: String?) {
        // Layouts without button_audio are ignored. A null or empty URL hides the button.
        val audioButton = toolbar.findViewById<AudioButton>(R.id.button_audio)
        if (audioButton != null) {
            if (!resUrl.isNullOrEmpty()) {
                audioButton.setAudio(resUrl)
                audioButton.visibility = View.VISIBLE
            } else {
                audioButton.visibility = View.GONE
            }
        }
    }

    /**
     * The button is looked up on every access, so the current toolbar layout must contain
     * button_dialog.
     */
    val dialogButton: DialogButton
        /**
         * Returns the dialog button in the toolbar.
         *
         * @return The dialog button.
         */
        get() = toolbar.findViewById(R.id.button_dialog)

    /**
     * Configures the dialog button in the toolbar.
     *
     * @param dialogContainer The container with the complete dialog.
     */
    fun setupDialogButton(dialogContainer: ScrollView?) {
        val dialogBtn = toolbar.findViewById<DialogButton>(R.id.button_dialog)
        if (dialogBtn != null) {
            // A null container hides the dialog button instead of wiring audios.
            if (dialogContainer != null) {
                dialogBtn.setDialogAudios(dialogContainer)
                dialogBtn.visibility = View.VISIBLE
            } else {
                dialogBtn.visibility = View.GONE
            }
        }
    }

    /**
     * Enables the close navigation in the toolbar.
     *
     * @param listener This action will be executed after pressing the close navigation.
     */
    fun setToolbarAsCloseNavigation(listener: ToolbarActionListener) {
        setToolbarAsBackNavigation(NAVIGATION_CLOSE, listener)
    }

    /**
     * Enables the back navigation in the toolbar.
     *
     * @param listener This action will be executed after pressing the back navigation.
     */
    fun setToolbarAsBackNavigation(listener: ToolbarActionListener) {
        setToolbarAsBackNavigation(NAVIGATION_BACK, listener)
    }

    /**
     * Enables the navigation for the toolbar.
     *
     * @param navigationType  The type of navigation for this toolbar.
     * @param navigationClick Action after clicking the navigation.
     */
    private fun setToolbarAsBackNavigation(@NavigationType navigationType: Int, navigationClick: ToolbarActionListener?) {
        if (supportActionBar != null) {
            supportActionBar!!.setHomeButtonEnabled(false) // Disable the button
        }
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true) // Show the left caret (up indicator)
        }

        // Customize the navigation
        if (navigationType == NAVIGATION_CLOSE) {
            if (supportActionBar != null) {
                supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_action_navigation_close)
            }
        }

        // Add some interaction with the navigation button
        toolbar.setNavigationOnClickListener(ShortDelayClickListener {
            // Execute the custom action or finish the activity
            if (navigationClick != null) {
                navigationClick.onToolbarAction()
            } else {
                // Plays the exit transition where one is set, otherwise it simply finishes.
                ActivityCompat.finishAfterTransition(this)
            }
        })
    }

    /**
     * Sets the status color and the background color for the toolbar based on the lesson block type.
     *
     * @param type The type of the lesson block.
     */
    fun setupToolbarColor(type: LessonBlockTypeEnum) {
        // Enum constants are singletons, so === behaves like ==. Only these six types are
        // accepted.
        if (type === LessonBlockTypeEnum.Vocabulary) {
            setToolbarColor(
                    this.getCompatColor(R.color.vocabulary_secondary_color),
                    this.getCompatColor(R.color.vocabulary_color))
        } else if (type === LessonBlockTypeEnum.Grammar) {
            setToolbarColor(
                    this.getCompatColor(R.color.grammar_secondary_color),
                    this.getCompatColor(R.color.grammar_color))
        } else if (type === LessonBlockTypeEnum.Phonetics) {
            setToolbarColor(
                    this.getCompatColor(R.color.phonetic_secondary_color),
                    this.getCompatColor(R.color.phonetic_color))
        } else if (type === LessonBlockTypeEnum.Dialog) {
            setToolbarColor(
                    this.getCompatColor(R.color.dialog_secondary_color),
                    this.getCompatColor(R.color.dialog_color))
        } else if (type === LessonBlockTypeEnum.Practice) {
            // Practice and Checkpoint deliberately share the same colors.
            setToolbarColor(
                    this.getCompatColor(R.color.status_bar),
                    this.getCompatColor(R.color.pelrera_blue))
        } else if (type === LessonBlockTypeEnum.Checkpoint) {
            setToolbarColor(
                    this.getCompatColor(R.color.status_bar),
                    this.getCompatColor(R.color.pelrera_blue))
        } else {
            // Any other lesson block type is rejected here instead of leaving the toolbar with old
            // colors.
            throw IllegalStateException("Toolbar must belong to one of the allowed types")
        }
    }

    /**
     * Sets the colors to the status bar and the background of the toolbar.
     */
    private fun setToolbarColor(@ColorInt statusBarColor: Int, @ColorInt toolbarColor: Int) {
        // Set the color to the status bar
        val window = window
        // Without this flag the status bar color set on the next line would not be drawn.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = statusBarColor

        // Set the color to the toolbar
        toolbar.setBackgroundColor(toolbarColor)
    }

    /**
     * Creates the toolbar with the desired type and should be called in the onCreate() method.
     *
     * @param toolbarType 0 --> toolbar with title and progress bar
     * 1 --> toolbar with title, subtitle and optional audio button
     */
    fun setToolbarType(toolbarType: Int) {
        // Remove the previous toolbar objects
        toolbar.removeView(toolbar.findViewById(R.id.progress_bar))
        // Views from an earlier call are removed so types don't stack. Only the ids progress_bar
        // and toolbar_content are removed, so each added layout's root must use one of them.
        toolbar.removeView(toolbar.findViewById(R.id.toolbar_content))
        // An unknown type throws after the old views were already removed, leaving the toolbar
        // empty.
        when (toolbarType) {
            // A single title means the title together with the progress bar layout.
            TYPE_SINGLE_TITLE -> toolbar.addView(toolbar.inflateView(R.layout.include_toolbar_progress_bar))
            TYPE_DOUBLE_TITLE -> toolbar.addView(toolbar.inflateView(R.layout.view_toolbar_double_title))
            TYPE_VOCABULARY -> toolbar.addView(toolbar.inflateView(R.layout.view_toolbar_theory_vocabulary))
            TYPE_DIALOG -> toolbar.addView(toolbar.inflateView(R.layout.view_toolbar_theory_dialog))
            TYPE_GRAMMAR -> toolbar.addView(toolbar.inflateView(R.layout.view_toolbar_theory_grammar))
            TYPE_PHONETICS -> toolbar.addView(toolbar.inflateView(R.layout.view_toolbar_theory_phonetic))
            PRACTICE_CARD -> toolbar.addView(toolbar.inflateView(R.layout.view_toolbar_practice_card))
            HELP_CARD -> toolbar.addView(toolbar.inflateView(R.layout.view_toolbar_help_card))
            else -> throw IllegalStateException("Unknown toolbar type")
        }
    }
}

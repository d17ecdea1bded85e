/*
 * A text view that, on touch-down, splits its text into non-blank lines and asks
 * TranslationsGateway for a translation of each line in a coroutine on the main dispatcher. When
 * every request has answered, it shows the joined result in a snackbar. The translations list
 * holds one Response per line, addressed by index. isLoading blocks a new round while requests are
 * pending, and isShowing, set through the snackbar callback, blocks one while the snackbar is
 * visible. The built HTML is cached in translation, kept across instance-state saves, and reused
 * on later taps without new requests.
 */
package com.pelrera.app.views

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import com.pelrera.app.R
import com.pelrera.app.arch.Either
import com.pelrera.app.extensions.fromHtml
import com.pelrera.app.helpers.LanguageHelper
import com.pelrera.app.helpers.TranslationCallback
import com.pelrera.app.helpers.translationsSnackBar
import com.pelrera.app.managers.SessionManager
import com.pelrera.app.ui.misc.TranslationsGateway
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * A TextView that translates its content on demand, as a Snackbar.
 * Works with multi-paragraph texts too, translating each line separately.
 */
class TranslatableTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs),
        KoinComponent {

    companion object {
        private const val STATE_SUPER = "STATE_SUPER"
        private const val STATE_TRANSLATION = "STATE_TRANSLATION"
    }

    /**
     * One line of the text: done marks that its request has answered, and translation stays null
     * when that request failed.
     */
    data class Response(val text: String,
                        var translation: String?,
                        var done: Boolean)

    private val translations: MutableList<Response> = mutableListOf()

    private val callback = object : TranslationCallback {
        override fun onShown() {
            isShowing = true
        }

        override fun onDismissed() {
            isShowing = false
        }
    }

    private lateinit var sessionManager: SessionManager
    private lateinit var translationsGateway: TranslationsGateway
    /**
     * Cached HTML of the whole translation; empty means none has been built yet.
     */
    private var translation = ""
    private var learningLanguageId: Int = 0
    private var deviceLanguageId: Int = 0
    private var isLoading = false
    private var isShowing = false
    private var isAttached = false

    init {
        sessionManager = get()
        translationsGateway = get()
        // Set to -1 when there is no user, and manageTranslation then does nothing.
        learningLanguageId = sessionManager.user?.learningLanguageId ?: -1
        deviceLanguageId = LanguageHelper.getTranslationsLocaleId()
    }

    /**
     * Wraps the parent's state in a Bundle so the cached translation survives recreation;
     * onRestoreInstanceState unpacks the same two keys.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable(STATE_SUPER, super.onSaveInstanceState())
        bundle.putString(STATE_TRANSLATION, translation)
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            translation = state.getString(STATE_TRANSLATION)!!
            super.onRestoreInstanceState(state.getParcelable(STATE_SUPER))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isAttached = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isAttached = false
    }

    /**
     * Starts a translation on ACTION_DOWN but returns false, so this view does not take the rest
     * of the gesture.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            manageTranslation()
        }
        return false
    }

    private fun manageTranslation() {
        if (isShowing || isLoading) {
            return
        }
        if (learningLanguageId == -1) {
            return
        }
        // A cached string, or a finished round where every line has text, is shown again without
        // new requests.
        if (isTranslationAvailable()) {
            showTranslation()
            return
        }
        // Reaching here means there is no usable result, for example because a line failed last
        // time, so the previous round is discarded.
        translation = ""
        translations.clear()
        // Every line gets its Response at its index before any request, so appendTranslation(index)
        // can address it and the first answer does not count as the whole translation.
        splitParagraph(this.text.toString()).forEach { sentence ->
            translations.add(Response(sentence, null, false))
        }
        translations.forEachIndexed { index, response ->
            requestTranslation(index, response.text)
        }
    }

    private fun splitParagraph(text: String): List<String> {
        // Blank lines are skipped and are not sent for translation.
        return text.split("\n").filter { it.isNotBlank() }
    }

    /**
     * Each call launches its own coroutine, so answers may arrive in any order; the index ties
     * each answer to its line.
     */
    private fun requestTranslation(index: Int, sentence: String) {
        isLoading = true
        CoroutineScope(Dispatchers.Main).launch {
            when (val response = translationsGateway.getTranslation(deviceLanguageId, sentence)) {
                is Either.Error -> {
                    if (isAttached) {
                        appendTranslation(index)
                        // A failure marks the line done with no text. If it answers last, loading
                        // ends but nothing is shown, and the next tap starts over.
                        if (isTranslationComplete()) isLoading = false
                    }
                }
                is Either.Value -> {
                    if (isAttached) {
                        appendTranslation(index, response.value)
                        // Only the last answer to arrive can show the snackbar, and only if no
                        // line failed. Example: with three lines where the second fails, the third
                        // answer finds the round complete but not available, so nothing is shown.
                        if (isTranslationComplete()) {
                            isLoading = false
                            if (isTranslationAvailable()) {
                                showTranslation()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun appendTranslation(index: Int, translatedText: String? = null) {
        translations[index].done = true
        translations[index].translation = translatedText
    }

    /**
     * Lines still pending do not count against availability; only an answered line without text
     * makes this false.
     */
    private fun isTranslationAvailable(): Boolean {
        when {
            translation.isNotEmpty() -> return true
            translations.isEmpty() -> return false
            else -> translations.forEach { response ->
                if (response.done) {
                    if (response.translation.isNullOrEmpty()) {
                        return false
                    }
                }
            }
        }
        return true
    }

    private fun isTranslationComplete(): Boolean {
        return translations.all { response -> response.done }
    }

    /**
     * Example: translations "Hello" and "Goodbye" give "<b>Hello</b><br /><br /><b>Goodbye</b><br
     * /><br />" followed by the attribution string in italics.
     */
    private fun getTranslation(): String {
        val translation = StringBuilder()
        translations.forEach { response ->
            translation.append("<b>${response.translation}</b><br /><br />")
        }
        translation.append("<i>${context.getString(R.string.base_translation_by_google)}</i>")
        return translation.toString()
    }

    private fun showTranslation() {
        // Built only once; later calls reuse the cached string.
        if (translation.isEmpty()) {
            translation = getTranslation()
        }
        translationsSnackBar(this, translation.fromHtml(), callback)
    }
}

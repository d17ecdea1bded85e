/*
 * Common parent of the premium dialogs. It applies the no-title dialog style on creation and gives
 * subclasses a PremiumViewModel resolved from Koin, whose web auth request and resulting URL they
 * use.
 */
package com.pelrera.app.ui.dialogs

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.pelrera.app.R
import org.koin.android.ext.android.getKoin

open class PremiumBaseDialogFragment : DialogFragment() {

    private val viewModel: PremiumViewModel = getKoin().get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AlertDialogNoTitleCustom)
    }

    protected fun getWebAuth() { viewModel.getWebAuth() }
    protected fun getWebAuthUrl(): String = viewModel.webAuthUrl
    protected fun isEnding(): Boolean =
        !isAdded || activity?.isFinishing == true || activity?.isDestroyed == true

}

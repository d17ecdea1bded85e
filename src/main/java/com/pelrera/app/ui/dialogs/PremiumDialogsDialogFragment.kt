/*
 * Premium dialog that inflates the dialog_premium_dialogs layout, wires its unlock button and
 * requests web auth when its view is created. Tapping unlock hands the current URL to the host
 * activity and dismisses the dialog.
 */
package com.pelrera.app.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.pelrera.app.R
import com.pelrera.app.interfaces.LongDelayClickListener
import com.pelrera.app.interfaces.PremiumFeatures

class PremiumDialogsDialogFragment : PremiumBaseDialogFragment() {

    companion object {

        fun newInstance(): PremiumDialogsDialogFragment =
            PremiumDialogsDialogFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(
            R.layout.dialog_premium_dialogs, container, false
        )
        setupViews(rootView)
        // This runs asynchronously, so until it succeeds getWebAuthUrl returns whatever the view
        // model last held, at first the plain subscribe URL.
        getWebAuth()
        return rootView
    }

    private fun setupViews(rootView: View) {
        val unlockButton = rootView.findViewById<Button>(R.id.unlock_button)
        unlockButton.setOnClickListener(LongDelayClickListener {
            (activity as PremiumFeatures).showPremiumInfo(getWebAuthUrl())
            dialog?.dismiss()
        })
    }

}

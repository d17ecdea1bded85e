/*
 * Dialog for unlocking premium audios. Creating its view inflates the layout, wires the unlock
 * button and starts the web auth request. By the time the button is tapped, the view model may
 * already hold the authenticated subscribe URL.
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

class PremiumAudiosDialogFragment : PremiumBaseDialogFragment() {

    companion object {

        val TAG: String = PremiumAudiosDialogFragment::class.java.name

        fun newInstance(): PremiumAudiosDialogFragment =
            PremiumAudiosDialogFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(
            R.layout.dialog_premium_audios, container, false
        )
        setupViews(rootView)
        getWebAuth()
        return rootView
    }

    private fun setupViews(rootView: View) {
        val unlockButton = rootView.findViewById<Button>(R.id.unlock_button)
        // The URL is read when the button is tapped, not when the view is created. The host
        // activity must implement PremiumFeatures or the cast throws.
        unlockButton.setOnClickListener(LongDelayClickListener {
            (activity as PremiumFeatures).showPremiumInfo(getWebAuthUrl())
            dialog?.dismiss()
        })
    }

}

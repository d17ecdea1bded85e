/*
 * Premium dialog that also shows a countdown. The caller passes the remaining seconds and an
 * optional listener through setupWaitingValues before the view is created. View creation then
 * inflates the layout, binds the three time fields, requests web auth and starts a CountDownHelper
 * on those fields. The helper gets a callback that dismisses the dialog, and the timer is
 * cancelled when the view is destroyed.
 */
package com.pelrera.app.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.pelrera.app.R
import com.pelrera.app.helpers.CountDownHelper
import com.pelrera.app.interfaces.LongDelayClickListener
import com.pelrera.app.interfaces.PremiumFeatures

class PremiumWaitDialogFragment : PremiumBaseDialogFragment() {

    companion object {

        fun newInstance(): PremiumWaitDialogFragment =
            PremiumWaitDialogFragment()
    }

    private lateinit var hoursView: TextView
    private lateinit var minutesView: TextView
    private lateinit var secondsView: TextView

    private lateinit var countDownHelper : CountDownHelper
    private var remainingSeconds : Long = 0
    private var countDownListener : CountDownHelper.CountDownListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(
            R.layout.dialog_premium_wait, container, false
        )
        setupViews(rootView)
        getWebAuth()
        // Must follow setupViews, since the helper receives the lateinit text views assigned
        // there.
        loadCountDown()
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the timer so it no longer drives text views of the discarded layout.
        countDownHelper.cancelCountDownTimer()
    }

    private fun setupViews(rootView: View) {
        hoursView = rootView.findViewById(R.id.remaining_hours)
        minutesView = rootView.findViewById(R.id.remaining_minutes)
        secondsView = rootView.findViewById(R.id.remaining_seconds)
        val unlockButton = rootView.findViewById<Button>(R.id.unlock_button)
        unlockButton.setOnClickListener(LongDelayClickListener {
            (activity as PremiumFeatures).showPremiumInfo(getWebAuthUrl())
            dialog?.dismiss()
        })
    }

    private fun loadCountDown() {
        countDownHelper = CountDownHelper()
        countDownHelper.setCountDownTimer(
            remainingSeconds, hoursView, minutesView, secondsView,
            countDownListener, dialogListener = { dialog?.dismiss() })
    }

    /**
     * Only takes effect if called before onCreateView; otherwise the countdown starts from 0 with
     * no listener.
     */
    fun setupWaitingValues(
        _remainingSeconds : Long, _countDownListener : CountDownHelper.CountDownListener?
    ) {
        remainingSeconds = _remainingSeconds
        countDownListener = _countDownListener
    }

}

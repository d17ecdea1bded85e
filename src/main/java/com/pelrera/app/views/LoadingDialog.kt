/*
 * Shows one non-cancelable loader dialog whose four circles animate in a staggered sequence, and
 * tears it down again. showLoader decides between creating, dismissing or releasing;
 * createInstance builds the circles and posts each circle's animation start on its own Handler,
 * recording the handler and animator in two shared lists. stopAnimations empties those lists, and
 * it runs after every dismissal so pending starts and running animators do not outlive the dialog.
 * The current dialog is kept through a WeakRefHolder delegate.
 */
package com.pelrera.app.views

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import com.pelrera.app.R
import com.pelrera.app.extensions.WeakRefHolder
import com.pelrera.app.extensions.getInteger
import java.lang.ref.WeakReference

object LoadingDialog {

    private const val TOTAL_ITEMS = 4

    private var instance: Dialog? by WeakRefHolder(WeakReference(null))

    /**
     * These lists grow on every createInstance call and are emptied only by stopAnimations.
     */
    private val handlers = mutableListOf<Handler>()
    private val animatorSets = mutableListOf<AnimatorSet>()

    fun showLoader(activity: Activity?, isLoading: Boolean) {
        // A missing, finishing or destroyed activity cannot host the dialog, so any existing
        // loader is torn down instead.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            releaseInstance()

            return
        }

        if (isLoading) {
            // An already visible loader is left as is, so repeated calls neither stack dialogs nor
            // add duplicate handlers and animators.
            if (instance?.isShowing == true) return
            createInstance(activity).show()
        } else if (instance?.isShowing == true) {
            instance?.dismiss()
            stopAnimations()
        }
    }

    fun hideLoader(activity: Activity?) {
        showLoader(activity, false)
    }

    private fun createInstance(activity: Activity): Dialog {
        val dialog = Dialog(activity, R.style.LoaderTheme)
        instance = dialog
        dialog.setContentView(R.layout.dialog_loader)

        val applicationContext = activity.applicationContext
        val loadingContainer: LinearLayout = dialog.findViewById(R.id.container)
        val spaceMargin = applicationContext.resources.getDimensionPixelSize(R.dimen.space_standard)
        val itemSize = applicationContext.resources.getDimensionPixelSize(R.dimen.loading_item_size)
        val totalTime = applicationContext.getInteger(R.integer.loading_time)
        var delay = 0L
        // Integer division spreads the start times evenly; for example, 1000 ms gives 250 ms
        // steps, so the circles start at 0, 250, 500 and 750 ms, and 1002 also yields 250.
        val delayIncrement = (totalTime / TOTAL_ITEMS).toLong()

        for (i in 0 until TOTAL_ITEMS) {
            val circle = View(applicationContext)
            circle.setBackgroundResource(R.drawable.loader_circle)
            val params = LinearLayout.LayoutParams(itemSize, itemSize)
            params.setMargins(spaceMargin, spaceMargin, spaceMargin, spaceMargin)
            circle.layoutParams = params
            loadingContainer.addView(circle)

            // The handler and animator for circle i share index i, which stopAnimations relies on
            // to cancel them in pairs.
            val handler = Handler()
            val animatorSet = AnimatorInflater.loadAnimator(applicationContext, R.animator.ball_animator) as AnimatorSet
            handlers.add(handler)
            animatorSets.add(animatorSet)

            // The runnable captures this circle and animator, so each circle starts its own
            // animation after its own delay.
            handler.postDelayed({
                animatorSet.setTarget(circle)
                animatorSet.start()
            }, delay)

            delay += delayIncrement
        }

        // Back presses and outside touches cannot close it; only showLoader with false or
        // releaseInstance can.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    fun releaseInstance() {
        // Any exception from dismiss is swallowed, and finally still clears the reference.
        try {
            instance?.dismiss()
        } catch (_: Exception) {
            // NO-OP
        } finally {
            instance = null
        }

        stopAnimations()
    }

    private fun stopAnimations() {
        // This loop indexes handlers by the animator's index, so both lists must stay the same
        // length.
        for (i in animatorSets.indices) {
            animatorSets[i].cancel()
            handlers[i].removeCallbacksAndMessages(null)
        }

        animatorSets.clear()
        handlers.clear()
    }

}

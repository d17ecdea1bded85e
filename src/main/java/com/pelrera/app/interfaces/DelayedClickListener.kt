/*
 * Debounces clicks: a click within delay milliseconds of the last accepted click is ignored;
 * otherwise the action runs.
 */
package com.pelrera.app.interfaces

import android.os.SystemClock
import android.view.View

abstract class DelayedClickListener(protected var delay: Int, private val action: () -> Unit = { }) : View.OnClickListener {

  // The timestamp is kept in the companion object, so it is shared by every instance: an accepted
  // click on one view blocks clicks on all others for the delay.
  companion object {
    var lastTimeClicked: Long = 0
  }

  override fun onClick(v: View) {
    if (SystemClock.elapsedRealtime() - lastTimeClicked < delay) {
      return
    }
    lastTimeClicked = SystemClock.elapsedRealtime()
    action()
  }
}

const val DELAY_SHORT = 200
const val DELAY_LONG = 400

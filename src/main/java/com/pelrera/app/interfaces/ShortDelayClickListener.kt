/*
 * Debounced click listener that always uses the 200 ms delay.
 */
package com.pelrera.app.interfaces

class ShortDelayClickListener(_action: () -> Unit = { }) : DelayedClickListener(DELAY_SHORT, _action)

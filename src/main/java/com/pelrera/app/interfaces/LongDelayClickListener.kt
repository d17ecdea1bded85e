/*
 * Debounced click listener that always uses the 400 ms delay.
 */
package com.pelrera.app.interfaces

class LongDelayClickListener(_action: () -> Unit = { }) : DelayedClickListener(DELAY_LONG, _action)

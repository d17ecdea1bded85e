/*
 * Single callback invoked when the user asks to retry a failed action.
 */
package com.pelrera.app.interfaces

interface RetryListener {
  fun onRetry()
}

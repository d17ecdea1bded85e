/*
 * Lets a screen show an error whose retry action reports back through RetryListener.
 */
package com.pelrera.app.interfaces

interface ErrorHandler {
  fun showError(listener: RetryListener)
}

/*
 * Two-outcome callback: onSuccess carries no data, and onError signals failure.
 */
package com.pelrera.app.interfaces

interface UpdateLanguageListener {
    fun onSuccess()
    fun onError()
}

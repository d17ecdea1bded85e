/*
 * Callback pair reporting a Facebook login: token string or nullable error message.
 */
package com.pelrera.app.helpers

interface FacebookListener {
    fun onSuccess(token: String)
    fun onError(message: String?)
}

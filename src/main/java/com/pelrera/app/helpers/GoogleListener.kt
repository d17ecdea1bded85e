/*
 * Callback pair for Google sign-in: signed-in account, or non-null error message.
 */
package com.pelrera.app.helpers

import com.google.android.gms.auth.api.signin.GoogleSignInAccount

interface GoogleListener {
    fun onSuccess(account: GoogleSignInAccount)
    fun onError(message: String)
}

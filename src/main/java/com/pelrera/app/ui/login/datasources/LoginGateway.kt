/*
 * Declares the suspending account operations the login screens call: email, Facebook or Google
 * sign-in, sign-out, sign-up, password reset, web auth and account removal. Each returns an Either
 * holding an XError or its result, so callers branch on the two cases.
 */
package com.pelrera.app.ui.login.datasources

import com.pelrera.app.arch.Either
import com.pelrera.app.dto.BaseDto
import com.pelrera.app.models.User
import com.pelrera.app.models.WebAuth
import com.pelrera.app.network.XError

interface LoginGateway {

    suspend fun login(
        email: String,
        password: String
    ): Either<XError, User>

    suspend fun logout(): Either<XError, Unit>

    suspend fun registration(
        fullName: String,
        email: String,
        password: String
    ): Either<XError, BaseDto>

    /**
     * PasswordRecoveryViewModel shows the returned String to the user as the success text.
     */
    suspend fun resetPassword(
        email: String
    ): Either<XError, String>

    suspend fun loginFacebook(
        token: String
    ): Either<XError, User>

    suspend fun loginGoogle(
        token: String
    ): Either<XError, User>

    suspend fun getWebAuth(): Either<XError, WebAuth>

    suspend fun removeAccount(
        password: String
    ): Either<XError, Unit>
}

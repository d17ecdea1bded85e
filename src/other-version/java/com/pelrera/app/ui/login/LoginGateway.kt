/*
 * Wraps the HTTP manager's authentication requests and turns each asynchronous result into a
 * callback on a small listener interface chosen per flow. Registration, password login and
 * password reset first store the email in the session manager. The password and social logins then
 * store the returned user and reset the HTTP manager. They decide the outcome from the session
 * manager's validity check instead of from the response alone. Every listener parameter is
 * nullable: with null, the request and its session side effects still happen, but nobody is told
 * the result.
 */
package com.pelrera.app.ui.login

import com.pelrera.app.dto.BaseDto
import com.pelrera.app.dto.UserDto
import com.pelrera.app.dto.WebAuthDto
import com.pelrera.app.managers.SessionManager
import com.pelrera.app.models.User
import com.pelrera.app.models.WebAuth
import com.pelrera.app.network.HttpManager
import com.pelrera.app.network.RequestCallback
import java.text.ParseException

/**
 * Gateway for login, registration, password reset, web auth and logout requests.
 */
class LoginGateway(private val httpManager: HttpManager, private val sessionManager: SessionManager) {

    interface RegistrationListener {
        fun onSuccess(baseDto: BaseDto)

        fun onError(message: String)
    }

    /**
     * Password login has four outcomes: a valid session, a request error, an invalid session with
     * a verified email, and an invalid session with an unverified email.
     */
    interface LoginListener {
        fun onSuccess(user: User)

        fun onError(message: String)

        fun onEmailNotVerified()

        fun onInvalidCredentials()
    }

    /**
     * The social logins report every invalid-session case through onError, using the response
     * description as the message.
     */
    interface SocialLoginListener {
        fun onSuccess(user: User)

        fun onError(message: String)
    }

    interface ResetPasswordListener {
        fun onSuccess(message: String)

        fun onError(message: String)
    }

    interface WebAuthListener {
        @Throws(ParseException::class)
        fun onSuccess(webAuth: WebAuth)

        fun onError(message: String)
    }

    interface LogoutListener {
        fun onLogout()
    }

    /**
     * The email is saved before the request is made, so it is kept even when sign-up fails.
     */
    fun registration(fullName: String, email: String, password: String, listener: RegistrationListener?) {
        /* register last known email */
        sessionManager.saveLastKnownEmail(email)

        /* Sign up request */
        httpManager.signUp(fullName, email, password, object : RequestCallback<BaseDto>() {

            override fun onSuccess(response: BaseDto) {
                listener?.onSuccess(response)
            }

            override fun onError(message: String) {
                listener?.onError(message)
            }
        })
    }

    /**
     * As in registration, the last known email is recorded before the request, whatever the
     * request's outcome.
     */
    fun login(email: String, password: String, listener: LoginListener?) {
        /* register last known email */
        sessionManager.saveLastKnownEmail(email)

        /* Login request */
        httpManager.signIn(email, password, object : RequestCallback<UserDto>() {

            // The user is saved and the HTTP manager reset before the validity check, so both
            // happen even when the listener then gets onInvalidCredentials or onEmailNotVerified.
            // The outcome comes from isSessionValid after saving, not from the response directly.
            override fun onSuccess(response: UserDto) {
                sessionManager.saveUser(response.user)

                /* Reload helper */
                httpManager.resetInstance()

                /* Valid session */
                if (sessionManager.isSessionValid()) {
                    listener?.onSuccess(response.user)
                }
                /* Invalid session */
                else {
                    /* email verified */
                    if (response.user.isEmailVerified) {
                        // A verified email with no valid session is reported as wrong credentials;
                        // an unverified one goes to onEmailNotVerified instead.
                        listener?.onInvalidCredentials()
                    }
                    /* email not verified */
                    else {
                        listener?.onEmailNotVerified()
                    }
                }
            }

            override fun onError(message: String) {
                listener?.onError(message)
            }
        })
    }

    fun loginFacebook(token: String, listener: SocialLoginListener?) {
        /* Sign in with facebook */
        httpManager.signWithFacebook(token, object : RequestCallback<UserDto>() {

            // Follows the same save, reset and validity-check order as password login, but has no
            // email-verification branch.
            override fun onSuccess(response: UserDto) {
                sessionManager.saveUser(response.user)

                /* Reload helper */
                httpManager.resetInstance()

                /* Valid session */
                if (sessionManager.isSessionValid()) {
                    listener?.onSuccess(response.user)
                }
                /* Invalid session */
                else {
                    listener?.onError(response.description)
                }
            }

            override fun onError(message: String) {
                listener?.onError(message)
            }
        })
    }

    fun loginGoogle(token: String, listener: SocialLoginListener?) {
        /* Sign in with google */
        httpManager.signWithGoogle(token, object : RequestCallback<UserDto>() {

            // Mirrors loginFacebook step for step; only the HTTP manager method it goes through
            // differs.
            override fun onSuccess(response: UserDto) {
                sessionManager.saveUser(response.user)

                /* Reload helper */
                httpManager.resetInstance()

                /* Valid session */
                if (sessionManager.isSessionValid()) {
                    listener?.onSuccess(response.user)
                }
                /* Invalid session */
                else {
                    listener?.onError(response.description)
                }
            }

            override fun onError(message: String) {
                listener?.onError(message)
            }
        })
    }

    fun resetPassword(email: String, listener: ResetPasswordListener?) {
        /* register last known email */
        sessionManager.saveLastKnownEmail(email)

        /* Reset password request */
        httpManager.resetPassword(email, object : RequestCallback<BaseDto>() {

            // On success the listener receives only the server's description text, not the whole
            // DTO.
            override fun onSuccess(response: BaseDto) {
                listener?.onSuccess(response.description)
            }

            override fun onError(message: String) {
                listener?.onError(message)
            }
        })
    }

    fun getWebAuth(listener: WebAuthListener?) {
        /* Web auth */
        httpManager.getWebAuth(object : RequestCallback<WebAuthDto>() {

            override fun onSuccess(response: WebAuthDto) {
                listener?.onSuccess(response.webAuth)
            }

            override fun onError(message: String) {
                listener?.onError(message)
            }
        })
    }

    /**
     * The remote logout is requested, the local session is cleared and the HTTP manager is reset,
     * in that order. onLogout is called as soon as these three calls return, and no server result
     * is passed to it.
     */
    fun logout(listener: LogoutListener?) {
        httpManager.logout()
        sessionManager.logout()

        /* Reload helper */
        httpManager.resetInstance()

        listener?.onLogout()
    }
}

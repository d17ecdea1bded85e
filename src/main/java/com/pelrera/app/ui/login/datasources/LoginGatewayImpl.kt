/*
 * Carries out the login flow's account calls against ApiService and keeps SessionManager in step
 * with their results. Most calls send the request through responseProcessor.run, take one field
 * from the returned DTO and wrap it in Either.Value; registration alone hands back the raw
 * response. The sign-in calls store the returned user in the session before returning it, and
 * logout and a confirmed account removal clear the session. The calls taking an email record it as
 * last known before the request, so it is stored even when the request fails.
 */
package com.pelrera.app.ui.login.datasources

import com.pelrera.app.arch.Either
import com.pelrera.app.dto.BaseDto
import com.pelrera.app.extensions.getFirstName
import com.pelrera.app.extensions.getLastName
import com.pelrera.app.helpers.LanguageHelper
import com.pelrera.app.managers.SessionManager
import com.pelrera.app.models.User
import com.pelrera.app.models.WebAuth
import com.pelrera.app.network.ApiService
import com.pelrera.app.network.ResponseProcessor
import com.pelrera.app.network.XError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Every call runs on the IO dispatcher. Any Exception is logged and, apart from logout, returned as
 * Either.Error rather than thrown.
 */
class LoginGatewayImpl(
    private val apiService: ApiService,
    private val responseProcessor: ResponseProcessor,
    private val sessionManager: SessionManager
) : LoginGateway {
    override suspend fun registration(fullName: String, email: String, password: String): Either<XError, BaseDto> = withContext(Dispatchers.IO) {
        // This call sits before the try block, so an exception it throws is not caught here and
        // reaches the caller instead of becoming Either.Error.
        sessionManager.saveLastKnownEmail(email)
        try {
            // This response is not passed through responseProcessor, so the raw BaseDto comes back
            // as the value.
            return@withContext Either.Value(
                apiService.signUp(
                    language = LanguageHelper.getDeviceLocaleId().toString(),
                    firstName = fullName.getFirstName(),
                    lastName = fullName.getLastName(),
                    email = email,
                    password = password,
                    policy = "on",
                    source = "android"
                )
            )
        } catch (e: Exception) {
            Timber.e(e, "registration()")
            return@withContext Either.Error(XError(e))
        }
    }

    override suspend fun login(email: String, password: String): Either<XError, User> = withContext(Dispatchers.IO) {
        sessionManager.saveLastKnownEmail(email)
        try {
            // If responseProcessor.run or signIn throws, control jumps to the catch and saveUser
            // is never reached, so a failed sign-in leaves the stored user as it was.
            val userDto = responseProcessor.run { apiService.signIn(email, password) }
            // The user is saved before Either.Value is built, so the session already holds it when
            // the caller receives the result.
            sessionManager.saveUser(userDto.user)
            return@withContext Either.Value(userDto.user)
        } catch (e: Exception) {
            Timber.e(e, "login()")
            return@withContext Either.Error(XError(e))
        }
    }

    override suspend fun loginFacebook(token: String): Either<XError, User> = withContext(Dispatchers.IO) {
        try {
            // Same path as login, but no last-known email is recorded because only a token is
            // given.
            val userDto = responseProcessor.run { apiService.signWithFacebook(token) }
            sessionManager.saveUser(userDto.user)
            return@withContext Either.Value(userDto.user)
        } catch (e: Exception) {
            Timber.e(e, "loginFacebook()")
            return@withContext Either.Error(XError(e))
        }
    }

    override suspend fun loginGoogle(token: String): Either<XError, User> = withContext(Dispatchers.IO) {
        try {
            val userDto = responseProcessor.run { apiService.signWithGoogle(token) }
            sessionManager.saveUser(userDto.user)
            return@withContext Either.Value(userDto.user)
        } catch (e: Exception) {
            Timber.e(e, "loginGoogle()")
            return@withContext Either.Error(XError(e))
        }
    }

    override suspend fun resetPassword(email: String): Either<XError, String> = withContext(Dispatchers.IO) {
        sessionManager.saveLastKnownEmail(email)
        try {
            // Only the description field of the response is kept as the result.
            val baseDto = responseProcessor.run { apiService.resetPassword(email, LanguageHelper.getDeviceLocaleId()) }
            return@withContext Either.Value(baseDto.description)
        } catch (e: Exception) {
            Timber.e(e, "resetPassword()")
            return@withContext Either.Error(XError(e))
        }
    }

    override suspend fun getWebAuth(): Either<XError, WebAuth> = withContext(Dispatchers.IO) {
        try {
            val webAuthDto = responseProcessor.run { apiService.getWebAuth() }
            // Only the webAuth field of the DTO is returned, and the session is left untouched.
            return@withContext Either.Value(webAuthDto.webAuth)
        } catch (e: Exception) {
            Timber.e(e, "getWebAuth()")
            return@withContext Either.Error(XError(e))
        }
    }

    /**
     * If apiService.logout throws, the exception is logged and the local session is still cleared.
     * The return type can only hold a value.
     */
    override suspend fun logout(): Either.Value<Unit> = withContext(Dispatchers.IO) {
        try {
            apiService.logout()
        } catch (e: Exception) {
            Timber.e(e, "logout()")
        }
        sessionManager.logout()
        return@withContext Either.Value(Unit)
    }

    override suspend fun removeAccount(password: String): Either<XError, Unit> = withContext(Dispatchers.IO) {
        try {
            val removeAccountDto = responseProcessor.run { apiService.removeAccount(password) }
            // Only code 1 counts as success; any other code, for example 0, yields Either.Error
            // wrapping a SecurityException, and the session is kept.
            return@withContext if (removeAccountDto.code == 1) {
                // The session is cleared only after the server has reported removal with code 1.
                sessionManager.logout()
                Either.Value(Unit)
            } else {
                Either.Error(XError(SecurityException()))
            }

        } catch (e: Exception) {
            Timber.e(e, "removeAccount()")
            return@withContext Either.Error(XError(e))
        }
    }
}

/*
 * Checks the sign-in rules against the app's own classes: the ValidatorHelper field checks, the
 * validity and persistence of the session and user kept by SessionManager, and how
 * ResponseProcessor treats a reply by its code and its deprecation flag. Several SessionManager
 * instances share the app's preferences, so a session saved through one manager is seen by a
 * manager made later. The reply test listens on LocalBroadcastManager for the unauthorized and
 * deprecation actions, then checks the stored token after each reply and the order of the
 * broadcasts heard. Two helpers build a Session and a BaseDto reply from a few values.
 */
package com.pelrera.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.pelrera.app.dto.BaseDto
import com.pelrera.app.helpers.ValidatorHelper
import com.pelrera.app.managers.SessionManager
import com.pelrera.app.models.Session
import com.pelrera.app.network.ResponseProcessor
import com.pelrera.app.receivers.DeprecationReceiver
import com.pelrera.app.receivers.UnauthorizedReceiver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the sign-in jobs rest on: sign-up field validation, session validity, reply handling. */
class LoginRulesTest : AppTest() {

    @Test
    fun signUpFieldsAreValidatedAsTheFormNeeds() {
        // checkFieldLength takes a minimum length: an empty field fails a minimum of 1, and five
        // characters fail a minimum of 6 while six pass.
        assertFalse(ValidatorHelper.checkFieldLength("", 1))
        assertTrue(ValidatorHelper.checkFieldLength("A", 1))
        assertFalse(ValidatorHelper.checkFieldLength("abcde", 6))
        assertTrue(ValidatorHelper.checkFieldLength("abcdef", 6))

        assertTrue(ValidatorHelper.isEmailValid("ana.learner+1@example.co.uk"))
        // Spaces before and after the address are accepted, while the inner space in "ana
        // @example.com" below is refused.
        assertTrue(ValidatorHelper.isEmailValid("  ana@example.com "))
        listOf("", "ana", "ana@", "ana@example", "@example.com", "ana @example.com").forEach {
            // The address is the assertion message, so a failure names the address that was
            // wrongly accepted.
            assertFalse(it, ValidatorHelper.isEmailValid(it))
        }

        assertTrue(ValidatorHelper.hasEmptySpaces("secret 1"))
        assertFalse(ValidatorHelper.hasEmptySpaces("secret1"))
        // Only the space character counts as an empty space; a tab does not.
        assertFalse(ValidatorHelper.hasEmptySpaces("secret\t1"))
    }

    @Test
    fun aSessionIsValidOnlyWhenStoredValidAndOfAUser() {
        val sessions = SessionManager(app)
        // A new manager with nothing stored has no valid session, and the stored valid flag and a
        // non-zero user id are each needed on their own.
        assertFalse(sessions.isSessionValid())
        sessions.saveSession(session(userId = 4, valid = false))
        assertFalse(sessions.isSessionValid())
        sessions.saveSession(session(userId = 0, valid = true))
        assertFalse(sessions.isSessionValid())
        sessions.saveSession(session(userId = 4, valid = true))
        assertTrue(sessions.isSessionValid())
        // Kept in the preferences: another manager (a restarted app) reads it back.
        assertEquals("token-4", SessionManager(app).session!!.token)
        sessions.saveSession(null)
        // Saving null removes the stored session, as a freshly made manager shows.
        assertFalse(SessionManager(app).isSessionValid())

        // The user: nothing to update without one; with one, the learnt language is stored.
        sessions.updateLearningLanguageByUser(2)
        // With no user stored, the update leaves user null instead of creating one.
        assertNull(sessions.user)
        // signIn goes through the shared sessionManager, so the steps below use that manager
        // rather than sessions.
        signIn("vera@example.com")
        assertTrue(sessionManager.isUserValid())
        assertFalse(sessionManager.requireUser().isLearningALanguage)
        sessionManager.updateLearningLanguageByUser(2)
        // A new manager reads back language id 2, so the update is written to the preferences, and
        // it also turns isLearningALanguage on.
        assertEquals(2, SessionManager(app).user!!.learningLanguageId)
        assertTrue(SessionManager(app).user!!.isLearningALanguage)
        sessionManager.logout()
        assertFalse(sessionManager.isSessionValid())
        assertFalse(sessionManager.isUserValid())
        // logout clears both session and user but keeps the last email used.
        assertEquals("vera@example.com", sessionManager.getLastKnownEmail())
    }

    @Test
    fun repliesAreCheckedForCodeAndDeprecationBeforeTheSessionIsKept() {
        val sessions = SessionManager(app)
        val processor = ResponseProcessor(app, sessions)
        val heard = ArrayList<String>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                heard.add(intent.action!!)
            }
        }
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, IntentFilter().apply {
            addAction(UnauthorizedReceiver.BROADCAST_UNAUTHORIZED)
            addAction(DeprecationReceiver.BROADCAST_DEPRECATION)
        })

        // Returns true when the reply is processed and false when ResponseProcessor throws
        // IllegalStateException; runBlocking lets the suspending call run on the test thread.
        fun process(code: Int, session: Session?): Boolean = try {
            runBlocking { processor.run { reply(code, session) } }
            true
        } catch (e: IllegalStateException) {
            false
        }

        assertTrue(process(1, session(userId = 5, valid = true)))
        assertEquals("token-5", sessions.session!!.token)
        // A refusal (code 2) still carries the caller's session, which is kept.
        assertTrue(process(2, session(userId = 5, valid = true, token = "token-5b")))
        assertEquals("token-5b", sessions.session!!.token)

        // Code 400 and up: unauthorized, nothing kept.
        assertFalse(process(400, session(userId = 6, valid = true)))
        // A 401 with no session is refused in the same way, and the stored token stays the one
        // kept earlier.
        assertFalse(process(401, null))
        assertEquals("token-5b", sessions.session!!.token)
        // A deprecated app version: the deprecation broadcast, nothing kept.
        assertFalse(process(1, session(userId = 7, valid = true, deprecated = true)))
        assertEquals("token-5b", sessions.session!!.token)
        // A reply without a session clears the stored one.
        assertTrue(process(1, null))
        assertNull(sessions.session)

        // Two unauthorized replies and one deprecated reply give three broadcasts; waitUntil gives
        // them time to arrive before their order is checked.
        waitUntil("the broadcasts") { heard.size == 3 }
        assertEquals(listOf(UnauthorizedReceiver.BROADCAST_UNAUTHORIZED, UnauthorizedReceiver.BROADCAST_UNAUTHORIZED,
            DeprecationReceiver.BROADCAST_DEPRECATION), heard)
        // Unregistering keeps this receiver from hearing broadcasts sent by later tests.
        LocalBroadcastManager.getInstance(app).unregisterReceiver(receiver)
    }

    /**
     * The token defaults to "token-" plus the user id, so session(userId = 5, valid = true) stores
     * "token-5"; only the user id, the valid flag, the token and the deprecated flag vary.
     */
    private fun session(userId: Int, valid: Boolean, token: String = "token-$userId", deprecated: Boolean = false) =
        Session("android-test", token, userId, "2024-01-01 00:00:00", "2024-02-01 00:00:00", valid, false, 1, deprecated, 0)

    /**
     * An anonymous BaseDto carrying only a code and a session, the two values the processor is
     * checked on.
     */
    private fun reply(code: Int, session: Session?) = object : BaseDto() {
        override val code = code
        override val session = session
    }
}

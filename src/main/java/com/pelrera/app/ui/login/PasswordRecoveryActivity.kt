/*
 * Runs a password recovery screen where the user enters an email, which is trimmed and validated
 * before the view model is asked to reset that account's password. The activity observes three
 * LiveData streams from the view model: one toggles the loader, one shows a success message in a
 * dialog that closes the screen, and one shows a failure snackbar and refocuses the email field. A
 * Ken Burns background animation is set up once and then paused and resumed with the activity
 * lifecycle. The email field is prefilled from the session manager when a last known email exists.
 */
package com.pelrera.app.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import com.flaviofaria.kenburnsview.RandomTransitionGenerator
import com.pelrera.app.R
import com.pelrera.app.base.BaseActivity
import com.pelrera.app.databinding.ActivityPasswordRecoveryBinding
import com.pelrera.app.extensions.getCompatColor
import com.pelrera.app.extensions.getInteger
import com.pelrera.app.extensions.sendEmail
import com.pelrera.app.extensions.trimSpaces
import com.pelrera.app.helpers.Constants
import com.pelrera.app.helpers.DialogHelper
import com.pelrera.app.helpers.ValidatorHelper
import com.pelrera.app.helpers.hideKeyboard
import com.pelrera.app.helpers.longSnackBar
import com.pelrera.app.ui.login.viewmodel.PasswordRecoveryViewModel
import org.koin.android.ext.android.get

class PasswordRecoveryActivity : BaseActivity() {

    companion object {
        fun getStartIntent(context: Context): Intent {
            return Intent(context, PasswordRecoveryActivity::class.java)
        }
    }

    private lateinit var binding: ActivityPasswordRecoveryBinding
    /**
     * Koin resolves the view model when the activity is constructed, so it is ready before
     * onCreate registers its observers.
     */
    private val viewModel: PasswordRecoveryViewModel = get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            ActivityPasswordRecoveryBinding.inflate(
                layoutInflater
            )
        setContentView(binding.root)
        viewModel.showLoader.observe(this, Observer { isLoading ->
            if (isLoading)
                showLoader()
            else
                hideLoader()
        })
        // Closing the success dialog calls finish(), so a successful reset always ends this
        // screen.
        viewModel.showSuccessfulReset.observe(this, Observer { message ->
            DialogHelper.showMessage(this, message = message) { finish() }
        })
        viewModel.showFailedReset.observe(this, Observer { message ->
            longSnackBar(binding.editTextEmail, message = message)
            binding.editTextEmail.requestFocus()
        })

        setupViews()
    }

    override fun onResume() {
        super.onResume()
        binding.backgroundKenBurns.resume()
    }

    override fun onPause() {
        super.onPause()
        binding.backgroundKenBurns.pause()
    }

    private fun setupViews() {
        setStatusBarColor(getCompatColor(R.color.status_bar_dark_blue))
        val generator: RandomTransitionGenerator =
            RandomTransitionGenerator(
                (getInteger(R.integer.LOGIN_BACKGROUND_ANIMATION_DURATION)).toLong(),
                AccelerateDecelerateInterpolator()
            )
        binding.backgroundKenBurns.setTransitionGenerator(generator)

        //if user has logged before, set last used email
        val lastKnownEmail: CharSequence? = sessionManager.getLastKnownEmail()
        if (!TextUtils.isEmpty(lastKnownEmail)) {
            binding.editTextEmail.setText(lastKnownEmail)
            // Moves the cursor to the end of the prefilled email so the user can keep typing after
            // it.
            binding.editTextEmail.setSelection(binding.editTextEmail.text.length)
            binding.editTextEmail.requestFocus()
        }

        binding.editTextEmail.setOnEditorActionListener { view, actionId, event ->
            if ((actionId and EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_DONE) {
                checkIfPasswordCanBeReset()
            }
            // Returning false leaves the event unconsumed, so the system's default handling for
            // the editor action still runs.
            false
        }
        binding.buttonRecoverPassword.setOnClickListener { checkIfPasswordCanBeReset() }
        binding.buttonNeedHelp.setOnClickListener {
            val email = Constants.CONTACT_EMAIL
            val subject = getString(R.string.android_customer_support_email_subject)
            sendEmail(email, subject)
        }

    }

    private fun checkIfPasswordCanBeReset() {
        val email = binding.editTextEmail.text.toString().trimSpaces()
        if (ValidatorHelper.isEmailValid(email)) {
            this.hideKeyboard(binding.editTextEmail)
            viewModel.resetPassword(email)
        } else {
            binding.editTextEmail.requestFocus()
            // Invalid input shows an inline error on the field and sends no reset request.
            binding.editTextEmail.error = getString(R.string.signup_error_3)
        }
    }
}

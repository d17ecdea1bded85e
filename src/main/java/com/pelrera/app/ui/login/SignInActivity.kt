/*
 * Runs a sign-in screen that checks the email and password fields locally, passes valid input to
 * the view model, and reacts to the view model's LiveData streams with a loader, dialogs, a
 * snackbar or navigation. onCreate inflates the binding, subscribes to all five streams and only
 * then wires the views, so every outcome of signIn is observed before a click can start one. The
 * background animation is paused and resumed with the activity lifecycle. The last known email
 * from sessionManager pre-fills the form.
 */
package com.pelrera.app.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.EditorInfo
import com.flaviofaria.kenburnsview.RandomTransitionGenerator
import com.pelrera.app.R
import com.pelrera.app.base.BaseActivity
import com.pelrera.app.databinding.ActivitySignInBinding
import com.pelrera.app.extensions.getCompatColor
import com.pelrera.app.extensions.getInteger
import com.pelrera.app.extensions.trimSpaces
import com.pelrera.app.helpers.DialogHelper
import com.pelrera.app.helpers.ValidatorHelper
import com.pelrera.app.helpers.hideKeyboard
import com.pelrera.app.helpers.longSnackBar
import com.pelrera.app.interfaces.LongDelayClickListener
import com.pelrera.app.models.User
import com.pelrera.app.ui.login.viewmodel.SignInViewModel
import com.pelrera.app.ui.wall.WallActivity
import com.pelrera.app.ui.wall.WallState
import org.koin.android.ext.android.getKoin

class SignInActivity : BaseActivity() {
    private lateinit var binding: ActivitySignInBinding
    /**
     * Resolved from Koin in a field initializer, so Koin must already be started when the activity
     * is constructed.
     */
    private val viewModel: SignInViewModel = getKoin().get()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignInBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The extra stays in the intent across recreation, so the null check shows the dialog only
        // on first creation and not again after a rotation.
        if (savedInstanceState == null && intent.getBooleanExtra(EXTRA_SHOW_EMAIL_VALIDATION, false)) {
            showEmailValidationNeededDialog()
        }

        viewModel.showLoader.observe(this) { show -> if (show) showLoader() else hideLoader() }
        viewModel.showSuccessfulSignIn.observe(this) { user -> showSuccessfulSignIn(user) }
        viewModel.showInvalidCredentialsDialog.observe(this) { showInvalidCredentialsDialog() }
        viewModel.showEmailNotVerifiedDialog.observe(this) { showEmailNotVerifiedDialog() }
        viewModel.showError.observe(this) { error -> longSnackBar(binding.editTextEmail, error) }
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

        // The integer resource is widened to Long because RandomTransitionGenerator takes its
        // duration as a long.
        val generator = RandomTransitionGenerator(getInteger(R.integer.LOGIN_BACKGROUND_ANIMATION_DURATION).toLong(), AccelerateDecelerateInterpolator())
        binding.backgroundKenBurns.setTransitionGenerator(generator)

        val lastKnownEmail = sessionManager.getLastKnownEmail()
        if (!TextUtils.isEmpty(lastKnownEmail)) {
            binding.editTextEmail.setText(lastKnownEmail)
            // Moves the cursor to the end of the pre-filled email and focuses the password, since
            // only the password is still missing.
            binding.editTextEmail.setSelection(binding.editTextEmail.text.length)
            binding.editTextPassword.requestFocus()
        }

        //handle native keyboard's action for login
        binding.editTextPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId and EditorInfo.IME_MASK_ACTION == EditorInfo.IME_ACTION_DONE) {
                // actionId is masked with IME_MASK_ACTION so that extra flag bits in it don't stop
                // a DONE action from matching.
                checkIfCanSignIn()
            }
            // Returning false leaves the action unconsumed, so the keyboard still gets its default
            // handling after the check runs.
            return@setOnEditorActionListener false
        }

        // The button and the keyboard's DONE action both route through checkIfCanSignIn, so the
        // same validation guards either path.
        binding.buttonSignIn.setOnClickListener(LongDelayClickListener { checkIfCanSignIn() })
        binding.buttonRecoverPassword.setOnClickListener(LongDelayClickListener { startActivity(PasswordRecoveryActivity.getStartIntent(this)) })
    }

    private fun showEmailValidationNeededDialog() {
        // Uses the stored last known email rather than the field text, because on a fresh launch
        // the field may not hold it yet.
        DialogHelper.showMessage(this, "${getString(R.string.signup_validate_email_text)} ${sessionManager.getLastKnownEmail()}")
    }

    /**
     * Checks run in a fixed order and stop at the first failure, focusing that field. An empty
     * email gets the mandatory error, not the format error. A valid email with an empty password
     * fails only on the password.
     */
    private fun checkIfCanSignIn() {
        val email = binding.editTextEmail.text.toString().trimSpaces()
        val password = binding.editTextPassword.text.toString().trimSpaces()

        if (!ValidatorHelper.checkFieldLength(email, 1)) {
            binding.editTextEmail.requestFocus()
            binding.editTextEmail.error = getString(R.string.android_error_field_mandatory)
            return
        }
        if (!ValidatorHelper.isEmailValid(email)) {
            binding.editTextEmail.requestFocus()
            binding.editTextEmail.error = getString(R.string.signup_error_3)
            return
        }
        if (!ValidatorHelper.checkFieldLength(password, 1)) {
            binding.editTextPassword.requestFocus()
            binding.editTextPassword.error = getString(R.string.android_error_field_mandatory)
            return
        }

        // Reached only when all three checks pass.
        hideKeyboard(binding.buttonSignIn)
        viewModel.signIn(email, password)
    }

    private fun showSuccessfulSignIn(user: User) {
        // A user already learning a language goes to the wall in its Start state. Any other user
        // is sent to language selection first.
        if (user.isLearningALanguage) {
            startActivity(WallActivity.getIntent(this, WallState(WallState.StateEnum.Start)))
        } else {
            startActivity(LanguageSelectorActivity.getStartIntent(this))
        }
    }

    private fun showInvalidCredentialsDialog() {
        // Clears only the password so a retry keeps the typed email.
        binding.editTextPassword.setText("")
        binding.editTextPassword.requestFocus()
        DialogHelper.showMessage(this, getString(R.string.login_user_password_incorrect))
    }

    private fun showEmailNotVerifiedDialog() {
        // Unlike the launch dialog, this shows the email currently typed in the field.
        DialogHelper.showMessage(this, "${getString(R.string.signup_validate_email_text)} ${binding.editTextEmail.text.toString().trimSpaces()}")
    }

    companion object {
        const val EXTRA_SHOW_EMAIL_VALIDATION = "EXTRA_SHOW_EMAIL_VALIDATION"
        /**
         * Passing true makes onCreate show the email validation dialog on first creation.
         */
        fun getStartIntent(context: Context, showEmailVerification: Boolean): Intent {
            return Intent(context, SignInActivity::class.java).apply {
                putExtra(EXTRA_SHOW_EMAIL_VALIDATION, showEmailVerification)
            }
        }
    }
}

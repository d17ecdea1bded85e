/*
 * Runs a sign-up screen. It checks the name, email and password on the device, and only asks the
 * view model to register when all of them pass and the terms box is checked. Observers for the
 * loader, success and failure LiveData are registered in onCreate, and setupViews then wires the
 * listeners. A success result is routed by its numeric code: it opens sign-in, shows the matching
 * error dialog, or offers password recovery. The background animation follows the activity's
 * resume and pause.
 */
package com.pelrera.app.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import com.flaviofaria.kenburnsview.RandomTransitionGenerator
import com.pelrera.app.R
import com.pelrera.app.base.BaseActivity
import com.pelrera.app.databinding.ActivitySignUpBinding
import com.pelrera.app.dto.BaseDto
import com.pelrera.app.extensions.fromHtml
import com.pelrera.app.extensions.getCompatColor
import com.pelrera.app.extensions.getInteger
import com.pelrera.app.extensions.trimSpaces
import com.pelrera.app.helpers.Constants
import com.pelrera.app.helpers.CustomTabs
import com.pelrera.app.helpers.DialogHelper
import com.pelrera.app.helpers.hideKeyboard
import com.pelrera.app.helpers.longSnackBar
import com.pelrera.app.helpers.ValidatorHelper
import com.pelrera.app.interfaces.LongDelayClickListener
import com.pelrera.app.ui.login.viewmodel.SignUpViewModel
import org.koin.android.ext.android.getKoin

class SignUpActivity : BaseActivity() {

    /**
     * Resolved from Koin when the activity object is constructed, not lazily.
     */
    private val viewModel: SignUpViewModel = getKoin().get()

    private lateinit var binding: ActivitySignUpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before the observers are registered, because the failure
        // observer anchors its snackbar to binding.editTextEmail.
        binding = ActivitySignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.showLoader.observe(this) { show ->
            if (show) showLoader() else hideLoader()
        }
        viewModel.showSuccessfulSignUp.observe(this) {
            processSignUpResponse(it)
        }

        // Failure messages are shown as a generic snackbar and are not mapped to a specific field.
        viewModel.showFailedSignUp.observe(this) {
            longSnackBar(binding.editTextEmail, it)
        }
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // The background animation restarts when the screen returns to the foreground, matching
        // the pause in onPause.
        binding.backgroundKenBurns.resume()
    }

    override fun onPause() {
        super.onPause()
        binding.backgroundKenBurns.pause()
    }

    private fun setupViews() {
        var duration: Int
        var interpolator: Interpolator

        setStatusBarColor(getCompatColor(R.color.status_bar_dark_blue))

        duration = getInteger(R.integer.LOGIN_BACKGROUND_ANIMATION_DURATION)
        interpolator = AccelerateDecelerateInterpolator()
        // The duration comes from an integer resource and is widened to Long for the generator.
        var generator = RandomTransitionGenerator(duration.toLong(), interpolator)
        binding.backgroundKenBurns.setTransitionGenerator(generator)

        binding.editTextPassword.setOnEditorActionListener { _, actionId, _ ->
            var handled = false
            // Masking with IME_MASK_ACTION strips flag bits, so a Done action combined with IME
            // flags still triggers the check; handled stays false, so the event is not consumed.
            if ((actionId and EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_DONE) {
                checkIfCanSignUp()
            }
            handled
        }

        binding.buttonSignUp.setOnClickListener(LongDelayClickListener {
            checkIfCanSignUp()
        })

        // The terms label is underlined through an HTML u tag, with spaces padding the text inside
        // it.
        binding.buttonTerms.text = ("<u> " + getString(R.string.apps_signup_see_terms) + "  </u>").fromHtml()
        binding.buttonTerms.setOnClickListener(LongDelayClickListener {
            val url = Constants.URL_TERMS_AND_CONDITIONS
            CustomTabs.loadCustomTab(
                this, url,
                ContextCompat.getColor(applicationContext, R.color.pelrera_blue)
            )
        })
    }

    private fun checkIfCanSignUp() {
        val name = binding.editTextFullName.text.toString().trimSpaces()
        val email = binding.editTextEmail.text.toString().trimSpaces()
        val password = binding.editTextPassword.text.toString().trimSpaces()

        // The outer condition only decides pass or fail. The inner chain reports the first failing
        // rule in the order name, email, password length, password spaces. So a password that is
        // both too short and contains a space gets only the length error.
        if (!ValidatorHelper.checkFieldLength(name, 1)
            || !ValidatorHelper.isEmailValid(email)
            || ValidatorHelper.hasEmptySpaces(password)
            || !ValidatorHelper.checkFieldLength(password, ValidatorHelper.MIN_PASSWORD_LENGTH)
        ) {
            // Only one field receives focus and an error message per attempt.
            if (!ValidatorHelper.checkFieldLength(name, 1)) {
                binding.editTextFullName.requestFocus()
                binding.editTextFullName.error = getString(R.string.signup_error_2)

            } else if (!ValidatorHelper.isEmailValid(email)) {
                binding.editTextEmail.requestFocus()
                binding.editTextEmail.error = getString(R.string.signup_error_3)

            } else if (!ValidatorHelper.checkFieldLength(password, ValidatorHelper.MIN_PASSWORD_LENGTH)) {
                binding.editTextPassword.requestFocus()
                binding.editTextPassword.error = getString(R.string.signup_error_4)

            } else if (ValidatorHelper.hasEmptySpaces(password)) {
                binding.editTextPassword.requestFocus()
                binding.editTextPassword.error =
                    getString(R.string.android_signup_fail_no_empty_spaces_in_password)
            }


        } else {
            // The terms checkbox is checked only after all fields pass. The keyboard is hidden
            // before the request starts.
            if (binding.checkBoxTerms.isChecked) {
                hideKeyboard(this, binding.buttonSignUp)
                viewModel.signUp(name, email, password)
            } else {
                DialogHelper.showMessage(this, getString(R.string.signup_error_5))
            }
        }
    }

    /**
     * Codes 1 to 6 map to fixed actions. Any other code shows the server's description text, so
     * unknown failures still reach the user.
     */
    private fun processSignUpResponse(baseDto: BaseDto) = when (baseDto.code) {
        SIGN_UP_OK -> {
            // Sign-in is started before finish so that this screen is removed from the back stack.
            startSignInScreen()
            finish()
        }
        SIGN_UP_EMPTY_NAME -> DialogHelper.showMessage(this, getString(R.string.signup_error_2))

        SIGN_UP_INCORRECT_EMAIL -> DialogHelper.showMessage(this, getString(R.string.signup_error_3))

        SIGN_UP_WEAK_PASSWORD -> DialogHelper.showMessage(this, getString(R.string.signup_error_4))

        SIGN_UP_MUST_ACCEPT_POLICIES -> DialogHelper.showMessage(this, getString(R.string.signup_error_5))

        SIGN_UP_EMAIL_ALREADY_EXISTS -> showEmailAlreadyExistDialog()

        else -> DialogHelper.showMessage(this, baseDto.description)
    }

    private fun startSignInScreen() {
        startActivity(SignInActivity.getStartIntent(this, true))
    }

    private fun showEmailAlreadyExistDialog() {
        // Only the confirm action opens password recovery and closes this screen; otherwise the
        // user stays on sign-up.
        DialogHelper.showConfirmation(
            this,
            getString(R.string.login_forgot_passw),
            getString(R.string.signup_error_6),
            {
                startPasswordRecoveryScreen()
                finish()
            }
        )
    }

    private fun startPasswordRecoveryScreen() {
        startActivity(PasswordRecoveryActivity.getStartIntent(this))
    }

    companion object {

        /**
         * These values are compared against BaseDto.code in processSignUpResponse.
         */
        private const val SIGN_UP_OK = 1
        private const val SIGN_UP_EMPTY_NAME = 2
        private const val SIGN_UP_INCORRECT_EMAIL = 3
        private const val SIGN_UP_WEAK_PASSWORD = 4
        private const val SIGN_UP_MUST_ACCEPT_POLICIES = 5
        private const val SIGN_UP_EMAIL_ALREADY_EXISTS = 6

        fun getStartIntent(context: Context): Intent {
            return Intent(context, SignUpActivity::class.java)
        }

    }

}

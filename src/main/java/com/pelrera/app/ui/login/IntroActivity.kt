/*
 * Presents the sign-in screen with Facebook, Google, email sign-up and sign-in buttons over a Ken
 * Burns background. On first creation it checks any stored session and sends a valid user on to
 * the language selector or the wall, or logs out otherwise. The view model's LiveData drive the
 * loader, error snackbars and post-login routing through processSignInResponse. The playAnimation
 * flag survives recreation, so the logo and button fade-in plays once. Later recreations show the
 * views at once. Auth results from onActivityResult are passed on to FacebookAuth and GoogleAuth.
 */
package com.pelrera.app.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.Observer
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.flaviofaria.kenburnsview.RandomTransitionGenerator
import com.pelrera.app.MainApplication
import com.pelrera.app.R
import com.pelrera.app.base.BaseActivity
import com.pelrera.app.databinding.ActivityIntroBinding
import com.pelrera.app.extensions.fromHtml
import com.pelrera.app.extensions.getCompatColor
import com.pelrera.app.extensions.getInteger
import com.pelrera.app.extensions.getLongInteger
import com.pelrera.app.helpers.FacebookAuth
import com.pelrera.app.helpers.GoogleAuth
import com.pelrera.app.helpers.longSnackBar
import com.pelrera.app.interfaces.LongDelayClickListener
import com.pelrera.app.managers.DeprecationManager
import com.pelrera.app.models.User
import com.pelrera.app.ui.login.viewmodel.IntroViewModel
import com.pelrera.app.ui.wall.WallActivity
import com.pelrera.app.ui.wall.WallState
import org.koin.android.ext.android.getKoin
import java.util.Locale

class IntroActivity : BaseActivity() {

    private lateinit var binding: ActivityIntroBinding

    /**
     * Starts true and is cleared as soon as the intro animation is scheduled. It is saved in
     * onSaveInstanceState and restored in onCreate.
     */
    var playAnimation = true

    private val viewModel: IntroViewModel = getKoin().get()

    //region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel.showLoader.observe(this) {
            if (it) {
                showLoader()
            } else {
                hideLoader()
            }
        }

        // Null messages are ignored. The snackbar is anchored to the button container.
        viewModel.showErrorSnack.observe(this) { ss ->
            ss?.let { s -> longSnackBar(binding.containerButtons, s) }
        }

        viewModel.processSuccessfulLogin.observe(this, Observer { processSignInResponse(it) })

        // Set by getStartIntent. When it is true, the deprecation dialog is shown and the session
        // check below is skipped.
        val isDeprecated = intent.getBooleanExtra("EXTRA_DEPRECATION", false)
        if (isDeprecated) DeprecationManager.showDeprecatedAppDialog(this)

        setupViews()

        // A missing key restores false, so a recreated screen without the saved flag shows its
        // views without animating.
        if (savedInstanceState != null)
            playAnimation = savedInstanceState.getBoolean(STATE_INTRO_ANIMATION, false)

        playIntroAnimation(playAnimation)

        // Runs only on first creation, so rotation or other recreation does not route the user
        // again.
        if (savedInstanceState == null && !isDeprecated)
            checkSession()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_INTRO_ANIMATION, playAnimation)
    }

    override fun onResume() {
        super.onResume()
        binding.backgroundKenBurns.resume()
    }

    override fun onPause() {
        super.onPause()
        binding.backgroundKenBurns.pause()
    }

    /**
     * Every result goes to both auth helpers. No requestCode filtering happens here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        FacebookAuth.onActivityResult(requestCode, resultCode, data)
        GoogleAuth.onActivityResult(requestCode, resultCode, data, this)
    }


    //region Setup Views

    private fun setupViews() {
        setStatusBarColor(getCompatColor(R.color.status_bar_dark_blue))

        // The transition length comes from an integer resource. The view is paused and resumed
        // with the activity in onPause and onResume.
        binding.backgroundKenBurns.setTransitionGenerator(RandomTransitionGenerator(
            getInteger(R.integer.LOGIN_BACKGROUND_ANIMATION_DURATION).toLong(),
            AccelerateDecelerateInterpolator()
        ))

        // The bold service name is formatted into the template, the whole string is uppercased,
        // and then it is parsed as HTML. HTML tags are case-insensitive, so the uppercased bold
        // tags still apply.
        binding.buttonFacebook.text =
            getString(R.string.login_login_with, "<b> ${getString(R.string.facebook)} </b>").uppercase(Locale.getDefault()).fromHtml()
        binding.buttonFacebook.setOnClickListener(LongDelayClickListener { viewModel.launchFacebookApi(this) })

        binding.buttonGoogle.text =
            getString(R.string.login_login_with, "<b> ${getString(R.string.google)} </b>").uppercase(Locale.getDefault()).fromHtml()
        binding.buttonGoogle.setOnClickListener(LongDelayClickListener { viewModel.launchGoogleApi(this) })

        binding.buttonSignUp.text =
            getString(R.string.signup_with_service, "<b> ${getString(R.string.base_email)} </b>").uppercase(Locale.getDefault()).fromHtml()
        binding.buttonSignUp.setOnClickListener(LongDelayClickListener { startActivity(SignUpActivity.getStartIntent(this)) })

        binding.buttonSignIn.setOnClickListener(LongDelayClickListener { startActivity(SignInActivity.getStartIntent(this, false)) })
    }

    private fun playIntroAnimation(animate: Boolean) {
        if (animate) {
            // Cleared before the delay starts. If the activity is recreated during the delay, the
            // saved state holds false and the animation does not replay.
            playAnimation = false

            Handler().postDelayed({

                // The delayed block can run after the activity has started ending. In that case it
                // returns without touching the views.
                if (isEnding) return@postDelayed

                val length = getLongInteger(R.integer.animation_length_long)

                binding.containerLogo.visibility = View.VISIBLE
                YoYo.with(Techniques.FadeInDown).duration(length).playOn(binding.containerLogo)

                binding.containerButtons.visibility = View.VISIBLE
                YoYo.with(Techniques.FadeInUp).duration(length).playOn(binding.containerButtons)

            }, animationDelay)
        } else {
            // Without animation, both containers become visible immediately.
            binding.containerLogo.visibility = View.VISIBLE
            binding.containerButtons.visibility = View.VISIBLE
        }
    }

    private fun checkSession() {
        // Offline, nothing happens: the stored session is neither used nor cleared, and the user
        // stays on this screen.
        if (MainApplication.isOnline) {
            // Both the session and the user must be valid. For example, a valid session whose user
            // has isLearningALanguage false goes to the language selector.
            if (sessionManager.isSessionValid() && sessionManager.isUserValid()) {
                if (!sessionManager.requireUser().isLearningALanguage)
                    startActivity(LanguageSelectorActivity.getStartIntent(this))
                else
                    startActivity(WallActivity.getIntent(this, WallState(WallState.StateEnum.Start)))
            } else {
                // Any invalid session or user is logged out, and the intro screen stays visible
                // for a fresh sign-in.
                sessionManager.logout()
            }
        }
    }

    /**
     * Applies the same routing rule as checkSession, but to the user returned by a successful
     * login.
     */
    private fun processSignInResponse(user: User) {
        if (user.isLearningALanguage) {
            // Take user to wall page
            startActivity(WallActivity.getIntent(this, WallState(WallState.StateEnum.Start)))
        } else {
            // Take user to language selector
            startActivity(LanguageSelectorActivity.getStartIntent(this))
        }
    }

    //endregion
    //endregion

    companion object {
        private const val STATE_INTRO_ANIMATION = "STATE_INTRO_ANIMATION"

        @JvmOverloads
        fun getStartIntent(context: Context, isDeprecated: Boolean = false): Intent {
            val intent = Intent(context, IntroActivity::class.java)
            // CLEAR_TASK together with NEW_TASK clears the existing task, so this screen becomes
            // the only activity in it.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("EXTRA_DEPRECATION", isDeprecated)
            return intent
        }
    }
}

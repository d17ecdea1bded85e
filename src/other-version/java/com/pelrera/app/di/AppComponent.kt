/*
 * Singleton Dagger component that joins the listed modules into one object graph and performs
 * field injection into app classes. The Application from AppModule feeds HttpManager and
 * SessionManager. HttpManager then feeds every gateway module, and LoginGateway also takes
 * SessionManager, so all gateways share one HttpManager instance. Each inject method fills the
 * @Inject members of the object passed in. Callers therefore build the component first, handing it
 * an AppModule instance because that module has a constructor argument, and then pass their
 * objects in.
 */
package com.pelrera.app.di

import com.pelrera.app.MainApplication
import com.pelrera.app.base.BaseActivity
import com.pelrera.app.network.HttpManager
import com.pelrera.app.receivers.DeprecationReceiver
import com.pelrera.app.receivers.UnauthorizedReceiver
import com.pelrera.app.ui.block.BlockViewModel
import com.pelrera.app.ui.cards.practice.BaseCardViewModel
import com.pelrera.app.ui.checkpoint.CheckpointViewModel
import com.pelrera.app.ui.dialogs.PremiumBaseDialogFragment
import com.pelrera.app.ui.dialogs.rating.SuggestionsDialogFragment
import com.pelrera.app.ui.dialogs.rating.SuggestionsViewModel
import com.pelrera.app.ui.help.HelpViewModel
import com.pelrera.app.ui.lesson.LessonViewModel
import com.pelrera.app.ui.login.viewmodel.IntroViewModel
import com.pelrera.app.ui.login.viewmodel.LanguageSelectorViewModel
import com.pelrera.app.ui.login.viewmodel.PasswordRecoveryViewModel
import com.pelrera.app.ui.login.viewmodel.SignInViewModel
import com.pelrera.app.ui.login.viewmodel.SignUpViewModel
import com.pelrera.app.ui.practice.PracticeViewModel
import com.pelrera.app.ui.settings.adapters.LanguagesAdapter
import com.pelrera.app.ui.settings.viewmodel.LanguageManagerViewModel
import com.pelrera.app.ui.wall.WallViewModel
import com.pelrera.app.ui.wall.diploma.DiplomaViewModel
import com.pelrera.app.views.TranslatableTextView

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(
    modules = arrayOf(
        AppModule::class,
        SessionManagerModule::class,
        SettingsGatewayModule::class,
        HttpManagerModule::class,
        LanguageGatewayModule::class,
        WallGatewayModule::class,
        LessonGatewayModule::class,
        BlockGatewayModule::class,
        PracticeGatewayModule::class,
        CheckpointGatewayModule::class,
        LoginGatewayModule::class,
        TranslationsGatewayModule::class
    )
)
interface AppComponent {
    fun inject(application: MainApplication)

    // ACTIVITIES
    fun inject(activity: BaseActivity)

    // BROADCASTS
    fun inject(broadcast: DeprecationReceiver)
    fun inject(broadcast: UnauthorizedReceiver)

    fun inject(manager: HttpManager)

    fun inject(viewModel: BlockViewModel)
    /**
     * Injection follows the declared type, so passing a subclass fills only the fields declared on
     * BaseCardViewModel and its supertypes.
     */
    fun inject(viewModel: BaseCardViewModel)
    fun inject(viewModel: CheckpointViewModel)
    fun inject(dialogFragment: PremiumBaseDialogFragment)
    fun inject(dialogFragment: SuggestionsDialogFragment)
    fun inject(viewModel: SuggestionsViewModel)

    // VIEWMODELS
    fun inject(viewModel: HelpViewModel)
    fun inject(viewModel: LessonViewModel)
    fun inject(viewModel: IntroViewModel)
    fun inject(viewModel: LanguageSelectorViewModel)
    fun inject(viewModel: PasswordRecoveryViewModel)
    fun inject(viewModel: SignInViewModel)
    fun inject(viewModel: SignUpViewModel)
    fun inject(viewModel: PracticeViewModel)
    fun inject(adapter: LanguagesAdapter)
    fun inject(viewModel: LanguageManagerViewModel)
    fun inject(viewModel: WallViewModel)
    fun inject(viewModel: DiplomaViewModel)

    fun inject(translatableTextView: TranslatableTextView)

}

/*
 * Declares Koin view-model factories for the app's screens and returns them as one module from
 * getModule. Each viewModel entry is resolved by Koin when a screen asks for that view model, and
 * is then kept for that screen's lifetime. Arguments come from androidContext() and from get(),
 * which looks up other definitions by type.
 */
package com.pelrera.app.di

import com.pelrera.app.ui.block.BlockViewModel
import com.pelrera.app.ui.cards.practice.BaseCardViewModel
import com.pelrera.app.ui.checkpoint.CheckpointViewModel
import com.pelrera.app.ui.dialogs.PremiumViewModel
import com.pelrera.app.ui.dialogs.rating.SuggestionsViewModel
import com.pelrera.app.ui.help.HelpViewModel
import com.pelrera.app.ui.lesson.LessonViewModel
import com.pelrera.app.ui.login.viewmodel.IntroViewModel
import com.pelrera.app.ui.login.viewmodel.LanguageSelectorViewModel
import com.pelrera.app.ui.login.viewmodel.PasswordRecoveryViewModel
import com.pelrera.app.ui.login.viewmodel.SignInViewModel
import com.pelrera.app.ui.login.viewmodel.SignUpViewModel
import com.pelrera.app.ui.practice.PracticeViewModel
import com.pelrera.app.ui.settings.viewmodel.LanguageManagerViewModel
import com.pelrera.app.ui.settings.viewmodel.SettingsViewModel
import com.pelrera.app.ui.wall.WallViewModel
import com.pelrera.app.ui.wall.diploma.DiplomaViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object ViewModelsModuleProvider : ModuleProvider {

    /**
     * Each call builds a fresh Module, so the caller decides when and how often it is loaded.
     */
    override fun getModule(isMocked: Boolean): Module = module {
        // androidContext() only works if Koin was started with an Android context. A get() with no
        // matching definition fails when this view model is first requested, not when the module
        // loads.
        viewModel { IntroViewModel(androidContext(), get()) }
        viewModel { SignInViewModel(androidContext(), get(), get()) }
        viewModel { SignUpViewModel(androidContext(), get()) }
        // These entries receive no context, only resolved dependencies.
        viewModel { LanguageSelectorViewModel(get(), get()) }
        viewModel { PasswordRecoveryViewModel(androidContext(), get()) }
        viewModel { WallViewModel(androidContext(), get(), get()) }
        viewModel { SettingsViewModel(androidContext(), get()) }
        viewModel { LessonViewModel(androidContext(), get()) }
        viewModel { HelpViewModel(get()) }
        viewModel { PremiumViewModel(get()) }
        viewModel { CheckpointViewModel(androidContext(), get()) }
        viewModel { BaseCardViewModel(androidContext(), get()) }
        viewModel { BlockViewModel(androidContext(), get()) }
        viewModel { PracticeViewModel(androidContext(), get()) }
        viewModel { DiplomaViewModel(get()) }
        viewModel { SuggestionsViewModel(androidContext(), get()) }
        viewModel { LanguageManagerViewModel(get(), get()) }
    }
}

/*
 * Dagger module that supplies one LanguageGateway per component, built on the same shared
 * HttpManager instance that HttpManagerModule provides.
 */
package com.pelrera.app.di

import com.pelrera.app.network.HttpManager
import com.pelrera.app.ui.settings.LanguageGateway

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class LanguageGatewayModule {

    @Singleton
    @Provides
    fun providesLanguageGateway(httpManager: HttpManager): LanguageGateway {
        return LanguageGateway(httpManager)
    }
}

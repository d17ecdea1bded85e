/*
 * Dagger module that supplies one SettingsGateway per component, built on the same shared
 * HttpManager instance that HttpManagerModule provides.
 */
package com.pelrera.app.di

import com.pelrera.app.network.HttpManager
import com.pelrera.app.ui.settings.SettingsGateway

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class SettingsGatewayModule {

    @Singleton
    @Provides
    fun providesSettingsGateway(httpManager: HttpManager): SettingsGateway {
        return SettingsGateway(httpManager)
    }
}

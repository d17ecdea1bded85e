/*
 * Dagger module that supplies one PracticeGateway per component, built on the same shared
 * HttpManager instance that HttpManagerModule provides.
 */
package com.pelrera.app.di

import com.pelrera.app.network.HttpManager
import com.pelrera.app.ui.practice.PracticeGateway

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class PracticeGatewayModule {

    @Singleton
    @Provides
    fun providesPracticeGateway(httpManager: HttpManager): PracticeGateway {
        return PracticeGateway(httpManager)
    }
}

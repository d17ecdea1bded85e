/*
 * Dagger module that supplies one TranslationsGateway per component, built on the same shared
 * HttpManager instance that HttpManagerModule provides.
 */
package com.pelrera.app.di

import com.pelrera.app.network.HttpManager
import com.pelrera.app.ui.misc.TranslationsGateway

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class TranslationsGatewayModule {

    @Singleton
    @Provides
    fun providesTranslationsGateway(httpManager: HttpManager): TranslationsGateway {
        return TranslationsGateway(httpManager)
    }

}

/*
 * Dagger module that builds the single HttpManager from the Application; every gateway module in
 * the component depends on it.
 */
package com.pelrera.app.di

import android.app.Application

import com.pelrera.app.network.HttpManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class HttpManagerModule {

    @Singleton
    @Provides
    fun providesHttpManager(application: Application): HttpManager {
        return HttpManager(application)
    }

}

/*
 * Dagger module that exposes the Application given to its constructor as a singleton dependency.
 */
package com.pelrera.app.di

import android.app.Application

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppModule(val application: Application) {

    @Singleton
    @Provides
    fun providesApplication(): Application {
        return application
    }

}

/*
 * Dagger module that builds one SessionManager per component from the Application supplied by
 * AppModule.
 */
package com.pelrera.app.di

import android.app.Application

import com.pelrera.app.managers.SessionManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class SessionManagerModule {

    @Singleton
    @Provides
    fun providesSessionManager(application: Application): SessionManager {
        return SessionManager(application)
    }
}

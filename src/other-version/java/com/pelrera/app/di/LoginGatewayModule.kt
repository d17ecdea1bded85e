/*
 * Dagger module that supplies one LoginGateway per component; unlike the other gateways, it needs
 * both the shared HttpManager and the SessionManager singleton.
 */
package com.pelrera.app.di

import com.pelrera.app.managers.SessionManager
import com.pelrera.app.network.HttpManager
import com.pelrera.app.ui.login.LoginGateway

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class LoginGatewayModule {

    @Singleton
    @Provides
    fun providesLoginGateway(httpManager: HttpManager, sessionManager: SessionManager): LoginGateway {
        return LoginGateway(httpManager, sessionManager)
    }
}

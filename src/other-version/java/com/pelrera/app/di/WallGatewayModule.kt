/*
 * Dagger module that supplies one WallGateway per component, built on the shared HttpManager from
 * HttpManagerModule.
 */
package com.pelrera.app.di

import com.pelrera.app.network.HttpManager
import com.pelrera.app.ui.wall.WallGateway

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class WallGatewayModule {

    @Singleton
    @Provides
    fun providesWallGateway(httpManager: HttpManager): WallGateway {
        return WallGateway(httpManager)
    }
}

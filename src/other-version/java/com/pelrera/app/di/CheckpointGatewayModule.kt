/*
 * Dagger module that supplies one CheckpointGateway per component, built around the same
 * HttpManager instance that HttpManagerModule provides.
 */
package com.pelrera.app.di

import com.pelrera.app.network.HttpManager
import com.pelrera.app.ui.checkpoint.CheckpointGateway

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class CheckpointGatewayModule {

    @Singleton
    @Provides
    fun providesCheckpointGateway(httpManager: HttpManager): CheckpointGateway {
        return CheckpointGateway(httpManager)
    }
}

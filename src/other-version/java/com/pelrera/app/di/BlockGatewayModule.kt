/*
 * Dagger module that supplies one BlockGateway per component, built on the shared HttpManager from
 * HttpManagerModule.
 */
package com.pelrera.app.di

import com.pelrera.app.network.HttpManager
import com.pelrera.app.ui.block.BlockGateway

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class BlockGatewayModule {

    @Singleton
    @Provides
    fun providesBlockGateway(httpManager: HttpManager): BlockGateway {
        return BlockGateway(httpManager)
    }
}

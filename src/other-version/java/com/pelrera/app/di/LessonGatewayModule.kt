/*
 * Dagger module that supplies one LessonGateway per component, built on the shared HttpManager
 * from HttpManagerModule.
 */
package com.pelrera.app.di

import com.pelrera.app.network.HttpManager
import com.pelrera.app.ui.lesson.LessonGateway

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class LessonGatewayModule {

    @Singleton
    @Provides
    fun providesLessonGateway(httpManager: HttpManager): LessonGateway {
        return LessonGateway(httpManager)
    }
}

/*
 * Builds the Koin module that wires the data layer: preferences, a JSON parser, session handling,
 * response processing and one gateway per feature area. Every binding is a single, so Koin creates
 * each object once per container, lazily on first request, and hands the same instance to every
 * consumer. ResponseProcessor and the login gateway both resolve SessionManager, so they share one
 * instance. Each gateway takes the ApiService and ResponseProcessor resolved from the graph.
 */
package com.pelrera.app.di

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.pelrera.app.managers.SessionManager
import com.pelrera.app.models.InnerBasePracticeCard
import com.pelrera.app.network.ApiService
import com.pelrera.app.network.ResponseProcessor
import com.pelrera.app.network.deserializers.PracticeCardDeserializer
import com.pelrera.app.ui.block.BlockGateway
import com.pelrera.app.ui.block.BlockGatewayImpl
import com.pelrera.app.ui.checkpoint.CheckpointGateway
import com.pelrera.app.ui.checkpoint.CheckpointGatewayImpl
import com.pelrera.app.ui.lesson.LessonGateway
import com.pelrera.app.ui.lesson.LessonGatewayImpl
import com.pelrera.app.ui.login.datasources.LoginGateway
import com.pelrera.app.ui.login.datasources.LoginGatewayImpl
import com.pelrera.app.ui.misc.TranslationsGateway
import com.pelrera.app.ui.misc.TranslationsGatewayImpl
import com.pelrera.app.ui.practice.PracticeGateway
import com.pelrera.app.ui.practice.PracticeGatewayImpl
import com.pelrera.app.ui.settings.LanguageGateway
import com.pelrera.app.ui.settings.LanguageGatewayImpl
import com.pelrera.app.ui.settings.SettingsGateway
import com.pelrera.app.ui.settings.SettingsGatewayImpl
import com.pelrera.app.ui.wall.WallGateway
import com.pelrera.app.ui.wall.WallGatewayImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

object DataModuleProvider : ModuleProvider {

    override fun getModule(isMocked: Boolean): Module {
        return module {
            // Reads the app's default preferences file, so it sees the same values as any other
            // code using default shared preferences. androidContext() only works if a context was
            // registered when Koin started; otherwise resolving this binding throws.
            single<SharedPreferences> {
                PreferenceManager.getDefaultSharedPreferences(androidContext())
            }
            // Registering the adapter for InnerBasePracticeCard sends every value of that declared
            // type through PracticeCardDeserializer instead of Gson's reflective default. A Gson
            // built elsewhere with a plain constructor lacks this adapter.
            single<Gson> {
                GsonBuilder()
                    .registerTypeAdapter(InnerBasePracticeCard::class.java, PracticeCardDeserializer())
                    .create()
            }
            // The type is inferred, so callers look this binding up as SessionManager itself.
            single {
                SessionManager(androidContext())
            }
            // Takes the same SessionManager singleton that the login gateway receives.
            single {
                ResponseProcessor(
                    androidContext(),
                    get<SessionManager>()
                )
            }
            // Login is the only gateway that also needs the SessionManager. The locals are passed
            // in the constructor's order: service, processor, session.
            single<LoginGateway> {
                val sessionManager = get<SessionManager>()
                val apiService = get<ApiService>()
                val responseProcessor = get<ResponseProcessor>()
                LoginGatewayImpl(apiService, responseProcessor, sessionManager)
            }
            // Each gateway is bound to its interface type, so callers must request
            // LanguageGateway. A get of LanguageGatewayImpl would not match this definition.
            single<LanguageGateway> {
                LanguageGatewayImpl(
                    get<ApiService>(),
                    get<ResponseProcessor>()
                )
            }
            single<WallGateway> {
                WallGatewayImpl(
                    get<ApiService>(),
                    get<ResponseProcessor>()
                )
            }
            single<LessonGateway> {
                LessonGatewayImpl(
                    get<ApiService>(),
                    get<ResponseProcessor>()
                )
            }
            single<BlockGateway> {
                BlockGatewayImpl(
                    get<ApiService>(),
                    get<ResponseProcessor>()
                )
            }
            single<CheckpointGateway> {
                CheckpointGatewayImpl(
                    get<ApiService>(),
                    get<ResponseProcessor>()
                )
            }
            single<PracticeGateway> {
                PracticeGatewayImpl(
                    get<ApiService>(),
                    get<ResponseProcessor>()
                )
            }
            single<SettingsGateway> {
                SettingsGatewayImpl(
                    get<ApiService>(),
                    get<ResponseProcessor>()
                )
            }
            // Like the other gateways, this one shares the single ResponseProcessor instance.
            single<TranslationsGateway> {
                TranslationsGatewayImpl(
                    get<ApiService>(),
                    get<ResponseProcessor>()
                )
            }
        }
    }

}

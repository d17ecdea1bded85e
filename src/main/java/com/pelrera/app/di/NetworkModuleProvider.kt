/*
 * Builds the Koin networking module: one shared OkHttp client, a new Retrofit for each requested
 * base URL, and a single ApiService created from a Retrofit pointed at the production server.
 */
package com.pelrera.app.di

import com.pelrera.app.network.ApiService
import com.pelrera.app.network.NetworkProvider
import com.pelrera.app.network.Server
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import retrofit2.Retrofit

object NetworkModuleProvider : ModuleProvider {

    override fun getModule(isMocked: Boolean): Module {

        return module {

            single { NetworkProvider.getOkHttpClient() }

            // This is a factory, so each lookup must pass the base URL as a parameter.
            factory { (url: String) ->

                NetworkProvider.getRetrofit(url, get(), get())
            }

            single {

                val retrofit = get<Retrofit> {

                    parametersOf(Server.PRO.url)
                }
                retrofit.create(ApiService::class.java)
            }
        }
    }
}

/*
 * Sets up the process when the app starts. On create it starts Koin with the network, data and
 * view-model modules, then initialises analytics. On every configuration change it reapplies the
 * locale from the system default language. The companion holds process-wide mutable flags and a
 * helper that reaches this instance from any context.
 */
package com.pelrera.app

import android.content.Context
import android.content.res.Configuration

import androidx.multidex.MultiDexApplication

import com.pelrera.app.di.DataModuleProvider
import com.pelrera.app.di.NetworkModuleProvider
import com.pelrera.app.di.ViewModelsModuleProvider
import com.pelrera.app.helpers.Analytics
import com.pelrera.app.helpers.LanguageHelper
import com.pelrera.app.helpers.LocaleHelper

import java.util.Locale

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module

class MainApplication : MultiDexApplication() {
    override fun onCreate() {
        super.onCreate()

        initKoin()
        initTimber()
        initAnalytics()

    }

    private fun initKoin() {
        val modules = arrayListOf<Module>().apply {
            add(NetworkModuleProvider.getModule())
            add(DataModuleProvider.getModule())
            add(ViewModelsModuleProvider.getModule())
        }

        // startKoin may run only once per process, so all three modules are registered together in
        // this single call.
        startKoin {
            androidContext(this@MainApplication)
            modules(modules)
        }
    }

    private fun initTimber() {
    }

    private fun initAnalytics() {
        Analytics.init()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleHelper.setLocale(this, Locale.getDefault().language)
    }

    companion object {
        var isOnline = true
        var deviceLocale = LanguageHelper.LANGUAGE_ENGLISH

        /**
         * Throws ClassCastException if the application context is not this class.
         */
        fun get(context: Context): MainApplication {
            return context.applicationContext as MainApplication
        }
    }
}

/*
 * Contract for objects that supply a Koin module, possibly null, optionally mocked.
 */
package com.pelrera.app.di

import org.koin.core.module.Module

interface ModuleProvider {

    fun getModule(isMocked: Boolean = false): Module?
}

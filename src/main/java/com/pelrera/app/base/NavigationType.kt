/*
 * Source-only marker on the Int navigation kind ToolbarActivity takes: back or close.
 */
package com.pelrera.app.base

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class NavigationType

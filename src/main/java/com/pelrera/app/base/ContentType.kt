/*
 * Declares a marker annotation kept only in source, discarded before bytecode.
 */
package com.pelrera.app.base

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class ContentType

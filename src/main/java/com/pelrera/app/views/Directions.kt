/*
 * Marker annotation with source retention, dropped at compile time, declaring no members.
 */
package com.pelrera.app.views

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class Directions

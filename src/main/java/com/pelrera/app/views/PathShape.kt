/*
 * Source-only marker for Int parameters that take a PathSteps shape constant.
 */
package com.pelrera.app.views

@Retention(AnnotationRetention.SOURCE)
annotation class PathShape

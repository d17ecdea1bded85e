/*
 * String constants that name path shapes and kinds of graph cells. JvmName fixes the generated
 * class name to GraphKt, so Java callers reach these constants as GraphKt members.
 */
@file:JvmName("GraphKt")

package com.pelrera.app.models

/**
 * Paths
 */
const val PATH_VERTICAL     = "vertical"

const val PATH_HORIZONTAL   = "horizontal"

const val PATH_TOP_LEFT     = "top-left"

const val PATH_TOP_RIGHT    = "top-right"

const val PATH_LEFT_BOTTOM  = "left-bottom"

const val PATH_RIGHT_BOTTOM = "right-bottom"

const val NONE              = "none"

const val EMPTY             = "empty"

const val ITEM              = "item"

const val PRACTICE          = "practice"

const val CHECKPOINT        = "checkpoint"

const val DIPLOMA           = "diploma"

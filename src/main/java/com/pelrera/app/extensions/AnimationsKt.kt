/*
 * View extensions that first make a view visible and then animate its entrance, using either a
 * platform circular reveal or a YoYo zoom or fade that lasts the short animation length resource.
 */
@file:JvmName("AnimationsKt")

package com.pelrera.app.extensions

import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.AccelerateDecelerateInterpolator

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.pelrera.app.R

fun View.enterReveal() {

    // The reveal grows from the measured centre to half the larger laid-out side. For a 200 by 100
    // view, the radius goes from 0 to 100, with integer division.
    val anim = ViewAnimationUtils.createCircularReveal(this, this.measuredWidth / 2, this.measuredHeight / 2, 0f, (Math.max(this.width, this.height) / 2).toFloat())
    this.visibility = View.VISIBLE
    anim.start()
}

fun View.enterZoomIn() {

    this.visibility = View.VISIBLE
    YoYo.with(Techniques.ZoomIn)
        .duration(context.getLongInteger(R.integer.animation_length_short))
        .interpolate(AccelerateDecelerateInterpolator())
        .playOn(this)
}

fun View.enterFadeIn() {

    this.visibility = View.VISIBLE
    YoYo.with(Techniques.FadeIn)
        .duration(context.getLongInteger(R.integer.animation_length_short))
        .playOn(this)
}

fun View.enterRevealCompat() {

    enterReveal()
}

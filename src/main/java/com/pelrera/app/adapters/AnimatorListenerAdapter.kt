/*
 * Implements every Animator.AnimatorListener callback with an empty body, so subclasses override
 * only the events they need.
 */
package com.pelrera.app.adapters

import android.animation.Animator

abstract class AnimatorListenerAdapter : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}

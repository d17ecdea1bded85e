/*
 * Callbacks fired before an unlock animation is scheduled and after its zoom-out ends.
 */
package com.pelrera.app.misc

interface AnimatorListener {
    fun onBeforeAnimationStart()
    
    fun onAnimationEnd()
}

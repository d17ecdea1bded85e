/*
 * Gives both attach-state callbacks empty bodies so subclasses override just one.
 */
package com.pelrera.app.adapters

import android.view.View

abstract class OnAttachStateChangeListenerAdapter: View.OnAttachStateChangeListener{
    override fun onViewDetachedFromWindow(v: View) {

    }

    override fun onViewAttachedToWindow(v: View) {

    }
}

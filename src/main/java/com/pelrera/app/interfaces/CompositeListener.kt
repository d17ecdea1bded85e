/*
 * Fans one click out to several listeners, so a view with a single click slot triggers every
 * registered handler, in the order they were registered.
 */
package com.pelrera.app.interfaces

import android.view.View

class CompositeListener : View.OnClickListener {

    private val listeners: MutableList<View.OnClickListener> = mutableListOf()

    /**
     * Null is ignored, and the same listener added twice runs twice per click.
     */
    fun registerListener(listener: View.OnClickListener?) {
        if (listener != null) {
            listeners.add(listener)
        }
    }

    fun removeListeners() {
        listeners.clear()
    }

    fun hasOnClickListeners(): Boolean {
        return listeners.isNotEmpty()
    }

    override fun onClick(view: View) {
        for (listener in listeners) {
            listener.onClick(view)
        }
    }

}

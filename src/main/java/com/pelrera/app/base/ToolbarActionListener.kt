/*
 * Callback that ToolbarActivity's navigation button runs instead of finishing the activity.
 */
package com.pelrera.app.base

interface ToolbarActionListener {
    fun onToolbarAction()
}

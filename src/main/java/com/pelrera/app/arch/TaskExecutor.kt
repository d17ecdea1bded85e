/*
 * Defines the three targets on which AppTaskExecutor runs Runnables.
 */
package com.pelrera.app.arch

interface TaskExecutor {
    fun executeOnMainThread(runnable: Runnable)
    fun executeOnDiskIO(runnable: Runnable)
    fun executeOnNetworkIO(runnable: Runnable)
}

/*
 * Runs work in three places: on the main thread through a handler, on one disk thread, and on a
 * three-thread network pool. The top-level functions wrap lambdas for each of these.
 */
package com.pelrera.app.arch

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

fun network(task: () -> Unit) {
    AppTaskExecutor.executeOnNetworkIO { task.invoke() }
}

fun disk(task: () -> Unit) {
    AppTaskExecutor.executeOnDiskIO { task.invoke() }
}

fun ui(task: () -> Unit) {
    AppTaskExecutor.executeOnMainThread { task.invoke() }
}

object AppTaskExecutor : TaskExecutor {

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Having one thread means disk tasks run one at a time, in the order they were submitted.
     */
    private val diskIO = Executors.newSingleThreadExecutor()
    private val networkIO = Executors.newFixedThreadPool(3)

    override fun executeOnMainThread(runnable: Runnable) {
        mainHandler.post(runnable)
    }

    override fun executeOnDiskIO(runnable: Runnable) {
        diskIO.execute(runnable)
    }

    override fun executeOnNetworkIO(runnable: Runnable) {
        networkIO.execute(runnable)
    }
}

package com.pelrera.app.arch

/**
 * These helpers pass a lambda to the matching AppTaskExecutor method.
 */
fun network(task: () -> Unit) {
    AppTaskExecutor.executeOnNetworkIO { task.invoke() }
}

fun disk(task: () -> Unit) {
    AppTaskExecutor.executeOnDiskIO { task.invoke() }
}

fun ui(task: () -> Unit) {
    AppTaskExecutor.executeOnMainThread { task.invoke() }
}

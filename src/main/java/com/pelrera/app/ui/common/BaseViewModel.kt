/*
 * Base view model that doubles as a coroutine scope on the main dispatcher. Subclasses can call
 * launch directly, and every such coroutine is cancelled when the view model is cleared.
 */
package com.pelrera.app.ui.common

import androidx.lifecycle.ViewModel
import com.pelrera.app.arch.SingleLiveEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

open class BaseViewModel : ViewModel(), CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private var job: Job = SupervisorJob()

    val showLoader = SingleLiveEvent<Boolean>()

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

}

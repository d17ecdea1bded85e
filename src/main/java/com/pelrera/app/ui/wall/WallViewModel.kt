/*
 * Loads the wall graph through the gateway and publishes it via LiveData, with one-shot events for
 * error text and the intro redirect. Each load raises the loader flag, caches a successful graph
 * and routes it to the normal or updated stream; a failure logs and emits a localized message. An
 * updated graph reaches wallGraphData only once updateWallGraphData is called.
 */
package com.pelrera.app.ui.wall

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.pelrera.app.arch.Either
import com.pelrera.app.arch.SingleLiveEvent
import com.pelrera.app.models.wall.WallGraph
import com.pelrera.app.ui.common.BaseViewModel
import com.pelrera.app.ui.login.datasources.LoginGateway
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class WallViewModel(
    private val context: Context,
    private val wallGateway: WallGateway,
    private val loginGateway: LoginGateway
) : BaseViewModel() {

    /**
     * Holds the last successfully loaded graph; a failed request leaves the previous one in place.
     */
    var wallGraph: WallGraph? = null

    val showMessage = SingleLiveEvent<String>()

    val showErrorMessage = SingleLiveEvent<String>()

    val redirectToIntroScreen = SingleLiveEvent<Unit>()

    val wallGraphData = MutableLiveData<WallGraph>()

    val updatedWallGraphData = MutableLiveData<WallGraph>()

    // The request type decides which LiveData receives the loaded graph.
    fun requestWall(type: WallRequestTypeEnum): Job = launch {
        showLoader.value = true
        when (val wall = wallGateway.getWall()) {
            is Either.Value -> {
                wallGraph = wall.value
                if (type == WallRequestTypeEnum.Normal) {
                    wallGraphData.value = wall.value
                } else if (type == WallRequestTypeEnum.Updated) {
                    updatedWallGraphData.value = wall.value
                }
                showLoader.value = false
            }
            is Either.Error -> {
                Timber.e(wall.error, "Fail -> Get wall")
                showErrorMessage.value = wall.error.getMessage(context)
                showLoader.value = false
            }
        }
    }

    /**
     * Throws if no request has succeeded yet, so call it only after a load.
     */
    fun getWallGraphValue(): WallGraph = wallGraph!!

    fun updateWallGraphData() {
        // If no updated graph has been loaded, this sets the main stream to null.
        wallGraphData.value = updatedWallGraphData.value
    }

    fun logout(): Job = launch {
        // The redirect fires only after logout returns.
        loginGateway.logout()
        redirectToIntroScreen.call(Unit)
    }
}

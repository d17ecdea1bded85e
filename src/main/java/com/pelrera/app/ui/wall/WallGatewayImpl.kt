/*
 * Fetches the wall graph on the IO dispatcher, turning any exception from the call into a logged
 * error value so callers branch on the result instead of catching.
 */
package com.pelrera.app.ui.wall

import com.pelrera.app.arch.Either
import com.pelrera.app.models.wall.WallGraph
import com.pelrera.app.network.ApiService
import com.pelrera.app.network.ResponseProcessor
import com.pelrera.app.network.XError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class WallGatewayImpl(
    private val apiService: ApiService,
    private val responseProcessor: ResponseProcessor
) : WallGateway {

    override suspend fun getWall(): Either<XError, WallGraph> = withContext(Dispatchers.IO) {
        try {
            // Only the graph field of the processed response is kept; anything thrown here goes to
            // the catch below.
            val response = responseProcessor.run { apiService.getWall() }
            Either.Value(response.wallGraph)
        } catch (it: Exception) {
            Timber.e(it, "getWall()")
            Either.Error(XError(it))
        }
    }
}

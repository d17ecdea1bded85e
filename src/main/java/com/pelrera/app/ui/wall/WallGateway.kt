/*
 * Contract for loading the wall graph, returning either an error or the graph.
 */
package com.pelrera.app.ui.wall

import com.pelrera.app.arch.Either
import com.pelrera.app.models.wall.WallGraph
import com.pelrera.app.network.XError

interface WallGateway {
    suspend fun getWall(): Either<XError, WallGraph>
}

/*
 * Selects which LiveData in the wall view model receives a loaded graph.
 */
package com.pelrera.app.ui.wall

enum class WallRequestTypeEnum {
    Normal,
    Updated,
}

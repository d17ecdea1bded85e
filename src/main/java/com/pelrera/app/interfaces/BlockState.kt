package com.pelrera.app.interfaces

/**
 * Implemented by the activity that shows the cards of a block, so its fragments can move on.
 */
interface BlockState {
    /**
     * Loads the next card of the block, or the same card again when repeatCard is true.
     */
    fun loadNextCard(repeatCard: Boolean = false)
}

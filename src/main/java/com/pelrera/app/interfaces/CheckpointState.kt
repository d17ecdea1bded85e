/*
 * Contract for a checkpoint flow: record an answer, advance a card, or start over.
 */
package com.pelrera.app.interfaces

interface CheckpointState {
  fun addAnswer(answer: String)
  fun loadNextCard()
  fun resetCheckpoint()
}

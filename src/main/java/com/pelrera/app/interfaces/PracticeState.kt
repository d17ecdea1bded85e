/*
 * Contract for a practice flow: apply an answer to concept state, reset learnt concepts, advance
 * cards.
 */
package com.pelrera.app.interfaces

import com.pelrera.app.models.LinguAnswer

interface PracticeState {
  fun updateConceptState(linguAnswer: LinguAnswer)
  fun resetLearntConcepts()
  fun loadNextCard()
}

package com.pelrera.app.ui.practice

/**
 * An answer of a practice card as shown on screen: index is its answer id (the key in the
 * card's answers) and value is its text.
 */
class CorrectAnswer(val index: Int, val value: String)

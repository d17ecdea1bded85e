/*
 * Maps a lesson block's type, format and representation to the practice card fragment that shows
 * it, and turns the answer objects of grammar, phonetics and vocabulary cards into numbered
 * options and a correct answer. cardSelector builds a card and passes the caller's Bundle
 * unchanged to the chosen fragment's newInstance. isSentencePuzzle tells apart grammar blocks
 * whose format shares a fragment with another format. The getSortedAnswers and getCorrectAnswer
 * overloads read the same fields of each answer type, order, answers and correctAnswer, and the
 * object holds no state between calls.
 */
package com.pelrera.app.ui.practice

import android.os.Bundle

import androidx.collection.SparseArrayCompat
import androidx.core.util.Pair
import androidx.fragment.app.Fragment

import com.pelrera.app.enums.LessonBlockFormatTypeEnum
import com.pelrera.app.enums.LessonBlockRandomRepresentationEnum
import com.pelrera.app.enums.LessonBlockTypeEnum
import com.pelrera.app.models.InnerGrammarPracticeCard
import com.pelrera.app.models.InnerPhoneticsPracticeCard
import com.pelrera.app.models.InnerVocabularyPracticeCard
import com.pelrera.app.ui.cards.practice.Card1def1puzFragment
import com.pelrera.app.ui.cards.practice.Card1gap1puzFragment
import com.pelrera.app.ui.cards.practice.Card1gap4ansFragment
import com.pelrera.app.ui.cards.practice.Card1img1puzFragment
import com.pelrera.app.ui.cards.practice.Card1img2ansFragment
import com.pelrera.app.ui.cards.practice.Card1img4ansFragment
import com.pelrera.app.ui.cards.practice.Card4ansFragment
import com.pelrera.app.ui.cards.practice.Card4defFragment
import com.pelrera.app.ui.cards.practice.Card4imgFragment
import com.pelrera.app.ui.cards.practice.CardPuzzleFragment

object PracticeCardManager {

    /**
     * Picks a fragment by nested when on type, then formatType, then randomRepresentation, which
     * is read only for vocabulary and grammar FORMAT_TYPE_1. Every combination not listed throws
     * IllegalStateException instead of returning, so callers must handle or avoid unsupported
     * blocks. For example, Vocabulary with FORMAT_TYPE_1 and REPRESENTATION_5 gives
     * Card4ansFragment, and Vocabulary with FORMAT_TYPE_3 gives the same fragment whatever the
     * representation.
     */
    fun cardSelector(
        type: LessonBlockTypeEnum,
        formatType: LessonBlockFormatTypeEnum,
        randomRepresentation: LessonBlockRandomRepresentationEnum,
        args: Bundle
    ): Fragment {
        return when (type) {
            LessonBlockTypeEnum.Reading -> {
                // Reading blocks have no practice card, so this branch always throws.
                throw IllegalStateException("No reading cards found")
            }
            LessonBlockTypeEnum.Phonetics -> {
                // Phonetics ignores randomRepresentation and supports FORMAT_TYPE_1 only.
                when (formatType) {
                    LessonBlockFormatTypeEnum.FORMAT_TYPE_1 -> {
                        Card1img2ansFragment.newInstance(args)
                    }
                    else -> throw IllegalStateException("No phonetics card found")
                }
            }
            LessonBlockTypeEnum.Vocabulary -> {
                when (formatType) {
                    LessonBlockFormatTypeEnum.FORMAT_TYPE_1 -> {
                        when (randomRepresentation) {
                            LessonBlockRandomRepresentationEnum.REPRESENTATION_1 -> {
                                Card1img4ansFragment.newInstance(args)
                            }
                            LessonBlockRandomRepresentationEnum.REPRESENTATION_2 -> {
                                Card4defFragment.newInstance(args)
                            }
                            // REPRESENTATION_3 and REPRESENTATION_4 both yield Card4imgFragment,
                            // so the two can't be told apart by the returned fragment type.
                            LessonBlockRandomRepresentationEnum.REPRESENTATION_3 -> {
                                Card4imgFragment.newInstance(args)
                            }
                            LessonBlockRandomRepresentationEnum.REPRESENTATION_4 -> {
                                Card4imgFragment.newInstance(args)
                            }
                            LessonBlockRandomRepresentationEnum.REPRESENTATION_5 -> {
                                Card4ansFragment.newInstance(args)
                            }
                            LessonBlockRandomRepresentationEnum.REPRESENTATION_8 -> {
                                Card1gap4ansFragment.newInstance(args)
                            }
                            LessonBlockRandomRepresentationEnum.REPRESENTATION_9 -> {
                                Card1img1puzFragment.newInstance(args)
                            }
                            LessonBlockRandomRepresentationEnum.REPRESENTATION_10 -> {
                                Card1gap1puzFragment.newInstance(args)
                            }
                            LessonBlockRandomRepresentationEnum.REPRESENTATION_11 -> {
                                Card1def1puzFragment.newInstance(args)
                            }
                            LessonBlockRandomRepresentationEnum.REPRESENTATION_12 -> {
                                CardPuzzleFragment.newInstance(args)
                            }
                            else -> {
                                // Any representation not matched above ends here for vocabulary
                                // FORMAT_TYPE_1.
                                throw IllegalStateException("No vocabulary card found")
                            }
                        }
                    }
                    // FORMAT_TYPE_2 and FORMAT_TYPE_3 choose the fragment without reading
                    // randomRepresentation.
                    LessonBlockFormatTypeEnum.FORMAT_TYPE_2 -> {
                        Card1img4ansFragment.newInstance(args)
                    }
                    LessonBlockFormatTypeEnum.FORMAT_TYPE_3 -> {
                        Card4ansFragment.newInstance(args)
                    }
                    else -> {
                        throw IllegalStateException("No vocabulary card found")
                    }
                }
            }
            LessonBlockTypeEnum.Grammar -> {
                when (formatType) {
                    LessonBlockFormatTypeEnum.FORMAT_TYPE_1 -> {
                        when (randomRepresentation) {
                            LessonBlockRandomRepresentationEnum.REPRESENTATION_1 -> {
                                Card1img4ansFragment.newInstance(args)
                            }
                            LessonBlockRandomRepresentationEnum.REPRESENTATION_2 -> {
                                Card1img1puzFragment.newInstance(args)
                            }
                            else -> {
                                throw IllegalStateException("No grammar card found")
                            }
                        }
                    }
                    LessonBlockFormatTypeEnum.FORMAT_TYPE_2 -> {
                        Card1img4ansFragment.newInstance(args)
                    }
                    // Grammar FORMAT_TYPE_3 and FORMAT_TYPE_4 share Card1img1puzFragment, and
                    // isSentencePuzzle is how the two are told apart afterwards.
                    LessonBlockFormatTypeEnum.FORMAT_TYPE_3,
                    LessonBlockFormatTypeEnum.FORMAT_TYPE_4 -> {
                        Card1img1puzFragment.newInstance(args)
                    }
                    else -> {
                        throw IllegalStateException("No grammar card found")
                    }
                }
            }
            else -> {
                // Any lesson type other than the four handled above ends here.
                throw IllegalStateException("Practice card was not found")
            }
        }
    }

    /**
     * True only for grammar blocks in FORMAT_TYPE_4; every other type or format gives false,
     * including grammar FORMAT_TYPE_3, which uses the same fragment.
     */
    fun isSentencePuzzle(type: LessonBlockTypeEnum, formatType: LessonBlockFormatTypeEnum): Boolean {
        return (type == LessonBlockTypeEnum.Grammar && (formatType == LessonBlockFormatTypeEnum.FORMAT_TYPE_4))
    }

    /**
     * Builds numbered options keyed from 1: for each i from 1 to order.size, order[i] gives an
     * answer id, answers gives that id's text, and the pair (id, text) is stored under key i. For
     * example, if order[1] is 7 and order[2] is 3, key 1 holds (7, answers[7]) and key 2 holds (3,
     * answers[3]), so display position follows order rather than the ids.
     */
    fun getSortedAnswers(answer: InnerGrammarPracticeCard.Answer): SparseArrayCompat<Pair<Int, String>> {
        val sortedAnswers = SparseArrayCompat<Pair<Int, String>>()
        for (i in 1..answer.order.size) {
            sortedAnswers.put(i, Pair(answer.order[i], answer.answers[answer.order[i]]))
        }
        return sortedAnswers
    }

    /**
     * Pairs the correct answer's id with its text; the !! throws NullPointerException if answers
     * has no entry for that id.
     */
    fun getCorrectAnswer(answer: InnerGrammarPracticeCard.Answer): CorrectAnswer {
        return CorrectAnswer(answer.correctAnswer, answer.answers[answer.correctAnswer]!!)
    }

    /**
     * Walks order the same way as the grammar overload but wraps each entry in CorrectAnswer; the
     * !! on both lookups throws if order or answers yields null for a position.
     */
    fun getSortedAnswers(answer: InnerPhoneticsPracticeCard.Answer): SparseArrayCompat<CorrectAnswer> {
        val sortedAnswers = SparseArrayCompat<CorrectAnswer>()
        for (i in 1..answer.order.size) {
            sortedAnswers.put(i, CorrectAnswer(answer.order[i]!!, answer.answers[answer.order[i]]!!))
        }
        return sortedAnswers
    }

    fun getCorrectAnswer(answer: InnerPhoneticsPracticeCard.Answer): CorrectAnswer {
        return CorrectAnswer(answer.correctAnswer, answer.answers[answer.correctAnswer]!!)
    }

    /**
     * Walks order the same way again, except the text comes from toString on the stored value, so
     * no !! guards the answers lookup here.
     */
    fun getSortedAnswers(answer: InnerVocabularyPracticeCard.Answer): SparseArrayCompat<CorrectAnswer> {
        val sortedAnswers = SparseArrayCompat<CorrectAnswer>()
        for (i in 1..answer.order.size) {
            sortedAnswers.put(i, CorrectAnswer(answer.order[i]!!, answer.answers[answer.order[i]].toString()))
        }
        return sortedAnswers
    }

    /**
     * Renders the text through toString, as the vocabulary getSortedAnswers does, so both agree on
     * how a stored value becomes text.
     */
    fun getCorrectAnswer(answer: InnerVocabularyPracticeCard.Answer): CorrectAnswer {
        return CorrectAnswer(answer.correctAnswer, answer.answers[answer.correctAnswer].toString())
    }

}

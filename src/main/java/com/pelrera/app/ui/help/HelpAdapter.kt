/*
 * Pages through a list of theory cards, creating one fragment per position. The fragment class is
 * chosen by the block type, and each card is cast to that type's model. The title is passed only
 * to grammar and phonetics fragments; vocabulary fragments do not receive it.
 */
package com.pelrera.app.ui.help

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.pelrera.app.enums.LessonBlockTypeEnum
import com.pelrera.app.enums.LessonBlockTypeEnum.Grammar
import com.pelrera.app.enums.LessonBlockTypeEnum.Phonetics
import com.pelrera.app.enums.LessonBlockTypeEnum.Vocabulary
import com.pelrera.app.models.Base
import com.pelrera.app.models.TheoryGrammarCard
import com.pelrera.app.models.TheoryPhoneticCard
import com.pelrera.app.models.TheoryVocabularyCard
import com.pelrera.app.ui.cards.theory.TheoryCardGrammarFragment
import com.pelrera.app.ui.cards.theory.TheoryCardPhoneticFragment
import com.pelrera.app.ui.cards.theory.TheoryCardVocabularyFragment

class HelpAdapter(
    fm: FragmentManager,
    private val type: LessonBlockTypeEnum,
    private val cardList: List<Base>,
    private val blockTitle: String = ""
) : FragmentStatePagerAdapter(fm) {

    /**
     * A card whose class does not match the adapter's type throws a ClassCastException here. Any
     * type other than the three handled ones throws an IllegalStateException.
     */
    override fun getItem(position: Int): Fragment {
        return when (type) {
            Vocabulary -> {
                TheoryCardVocabularyFragment.newInstance(cardList[position] as TheoryVocabularyCard, true)
            }
            Grammar -> {
                TheoryCardGrammarFragment.newInstance(blockTitle, cardList[position] as TheoryGrammarCard, true)
            }
            Phonetics -> {
                TheoryCardPhoneticFragment.newInstance(blockTitle, cardList[position] as TheoryPhoneticCard, true)
            }
            else -> throw IllegalStateException("This theory card type does not exist")
        }
    }

    /**
     * The page count equals the list size, so valid positions run from 0 to size minus 1.
     */
    override fun getCount(): Int {
        return cardList.size
    }

}

package com.pelrera.app.ui.help

import com.pelrera.app.arch.Either
import com.pelrera.app.arch.SingleLiveEvent
import com.pelrera.app.enums.LessonBlockTypeEnum
import com.pelrera.app.models.HelpTheoryBlock
import com.pelrera.app.models.TheoryGrammarCard
import com.pelrera.app.models.TheoryPhoneticCard
import com.pelrera.app.models.TheoryVocabularyCard
import com.pelrera.app.ui.block.BlockGateway
import com.pelrera.app.ui.common.BaseViewModel
import kotlinx.coroutines.launch
import timber.log.Timber

class HelpViewModel(
    private val blockGateway: BlockGateway
) : BaseViewModel() {

    val displayHelp: SingleLiveEvent<Unit> = SingleLiveEvent()
    val showError: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * type and blockHash must be set before any fetch runs; reading either while uninitialized
     * throws.
     */
    lateinit var type: LessonBlockTypeEnum
    lateinit var blockHash: String

    /**
     * Each array holds one slot per card, and a null slot means that card has not arrived yet.
     */
    lateinit var vocabularyCards: Array<TheoryVocabularyCard?>
    lateinit var grammarCards: Array<TheoryGrammarCard?>
    lateinit var phoneticCards: Array<TheoryPhoneticCard?>

    var blockTitle: String? = null

    /**
     * Fetch Vocabulary card using the block hash and display it
     */
    fun getVocabularyCard() = launch {
        showLoader.value = true
        when (val result = blockGateway.getTheoryVocabularyCard(blockHash)) {
            is Either.Value -> {
                // Vocabulary help always has exactly one card, so the array is created already
                // full.
                vocabularyCards = arrayOf(checkNotNull(result.value) as TheoryVocabularyCard)
                displayHelp.call(Unit)
                showLoader.value = false
            }
            is Either.Error -> {
                Timber.e(result.error, "Fail -> Get theory card")
                showLoader.value = false
                showError.call(Unit)
            }
        }
    }

    /**
     * Returns false if there is still an empty slot in the vocabularyCards array.  True otherwise
     */
    fun isVocabularyCardListReady(): Boolean {
        return this::vocabularyCards.isInitialized && vocabularyCards.all { it != null }
    }

    /**
     * Fetch Grammar card using hash parameter and display help once all grammar cards are loaded
     */
    private fun getGrammarCard(hash: String, helpBlock: HelpBlock) = launch {
        showLoader.value = true
        when (val result = blockGateway.getTheoryGrammarCard(hash)) {
            is Either.Value -> {
                // Each fetch writes only its own index. Fetches can finish in any order, so
                // readiness is checked again after every write.
                grammarCards[helpBlock.index] = checkNotNull(result.value) as TheoryGrammarCard
                // Only the fetch that fills the last empty slot sets the title and fires
                // displayHelp. With three cards, the first two arrivals just store their card.
                if (isGrammarCardListReady()) {
                    blockTitle = helpBlock.helpTheoryBlock.title
                    displayHelp.call(Unit)
                }
                showLoader.value = false
            }
            is Either.Error -> {
                Timber.e(result.error, "Fail -> Get theory card")
                showLoader.value = false
                showError.call(Unit)
            }
        }
    }

    /**
     * Returns false if there is still an empty slot in the grammarCards array.  True otherwise
     */
    fun isGrammarCardListReady(): Boolean {
        return this::grammarCards.isInitialized && grammarCards.all { it != null }
    }

    /**
     * Fetch Phonetic card using hash parameter and display help once all phonetic cards are loaded
     */
    private fun getPhoneticCard(hash: String, helpBlock: HelpBlock) = launch {
        showLoader.value = true
        when (val result = blockGateway.getTheoryPhoneticCard(hash)) {
            is Either.Value -> {
                // Same slot rule as grammar: each fetch writes only its own index, in any order.
                phoneticCards[helpBlock.index] = checkNotNull(result.value) as TheoryPhoneticCard
                if (isPhoneticCardListReady()) {
                    blockTitle = helpBlock.helpTheoryBlock.title
                    displayHelp.call(Unit)
                }
                showLoader.value = false
            }
            is Either.Error -> {
                Timber.e(result.error, "Fail -> Get theory card")
                showLoader.value = false
                showError.call(Unit)
            }
        }
    }

    /**
     * Returns false if there is still an empty slot in the phoneticCards array.  True otherwise
     */
    fun isPhoneticCardListReady(): Boolean {
        return this::phoneticCards.isInitialized && phoneticCards.all { it != null }
    }

    /**
     * Fetch the help theory block, size the card array for its type and request each card
     */
    fun getTheoryBlock() = launch {
        showLoader.value = true
        when (val result = blockGateway.getHelpTheoryBlock(blockHash)) {
            is Either.Value -> {
                when (type) {
                    LessonBlockTypeEnum.Grammar -> {
                        // Slots come from blockConfiguration. With zero entries no card is
                        // requested, so displayHelp never fires.
                        grammarCards = arrayOfNulls(checkNotNull(result.value).blockConfiguration.size)
                    }
                    LessonBlockTypeEnum.Phonetics -> {
                        phoneticCards = arrayOfNulls(checkNotNull(result.value).blockConfiguration.size)
                    }
                    else -> error("No other theory types have multiple cards")
                }
                // The card fetches are launched, not awaited, so this line runs before any card
                // arrives. Each fetch sets the loader itself.
                requestMultipleCards(result.value)
                showLoader.value = false
            }
            is Either.Error -> {
                Timber.e(result.error, "Fail -> Get help theory block")
                showLoader.value = false
                showError.call(Unit)
            }
        }
    }

    /**
     * Loops through a list of theory card hashes and requests a card for each
     */
    private fun requestMultipleCards(helpTheoryBlock: HelpTheoryBlock) {
        // This loops over blockConfiguration's indices but reads cardHashList[i], so
        // cardHashList must have at least as many entries.
        for (i in helpTheoryBlock.blockConfiguration.indices) {
            when (type) {
                LessonBlockTypeEnum.Grammar -> {
                    val block = HelpBlock(helpTheoryBlock, i)
                    getGrammarCard(helpTheoryBlock.getCardHashList()[i], block)
                }
                LessonBlockTypeEnum.Phonetics -> {
                    val block = HelpBlock(helpTheoryBlock, i)
                    getPhoneticCard(helpTheoryBlock.getCardHashList()[i], block)
                }
                else -> error("No other theory types have multiple cards")
            }
        }
    }

    /**
     * Returns true if all the card slots are filled and false otherwise.
     */
    fun isHelpFullyLoaded(): Boolean {
        // Unlike the isXReady checks, this does not test isInitialized, so it throws if the array
        // for type is not set.
        return when (type) {
            LessonBlockTypeEnum.Grammar -> grammarCards.all { it != null }
            LessonBlockTypeEnum.Phonetics -> phoneticCards.all { it != null }
            LessonBlockTypeEnum.Vocabulary -> vocabularyCards.all { it != null }
            else -> error("There is no other type of help")
        }
    }
}

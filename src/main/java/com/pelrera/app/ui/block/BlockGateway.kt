/*
 * Declares suspend operations that each take a hash string and return an Either with XError as its
 * first type and the requested model as its second. Each operation targets one kind of block data:
 * the block configuration, each theory card variant, practice cards, help theory, or marking a
 * block done.
 */
package com.pelrera.app.ui.block

import com.pelrera.app.arch.Either
import com.pelrera.app.models.Base
import com.pelrera.app.models.BlockConfiguration
import com.pelrera.app.models.HelpTheoryBlock
import com.pelrera.app.models.PracticeCard
import com.pelrera.app.network.XError

interface BlockGateway {

    suspend fun getBlockConfiguration(
        hash: String
    ): Either<XError, BlockConfiguration>

    /**
     * Only the XError side carries information, because success is Unit.
     */
    suspend fun setBlockDone(
        hash: String
    ): Either<XError, Unit>

    suspend fun getTheoryVocabularyCard(
        hash: String
    ): Either<XError, Base>

    suspend fun getTheoryGrammarCard(
        hash: String
    ): Either<XError, Base>

    suspend fun getTheoryDialogCard(
        hash: String
    ): Either<XError, Base>

    suspend fun getTheoryPhoneticCard(
        hash: String
    ): Either<XError, Base>

    suspend fun getPracticeCard(
        hash: String
    ): Either<XError, PracticeCard>

    suspend fun getHelpTheoryBlock(
        hash: String
    ): Either<XError, HelpTheoryBlock>
}

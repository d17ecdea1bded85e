/*
 * Pairs a help theory block and an index with an optional card.
 */
package com.pelrera.app.ui.help

import com.pelrera.app.models.Base
import com.pelrera.app.models.HelpTheoryBlock

class HelpBlock(
    val helpTheoryBlock: HelpTheoryBlock,
    val index: Int,
    var card: Base? = null
)

/*
 * Models one lesson as a graph of blocks. Gson fills it from JSON by the @SerializedName keys, and
 * Android Parcel passes it between components. Each Block names its neighbours by hash in
 * adjacents. mandatoryNodes lists the hashes on the required path, and every other block counts as
 * optional. The lookup methods resolve hashes against blocks by linear search. For each of the
 * three Parcelable classes, the write order in writeToParcel must match the read order in its
 * CREATOR field for field, or later fields are read from the wrong bytes.
 */
package com.pelrera.app.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.pelrera.app.R
import com.pelrera.app.enums.GraphNodeStateEnum
import com.pelrera.app.enums.LessonBlockSubtypeEnum
import com.pelrera.app.enums.LessonBlockTypeEnum

/**
 * The JSON key "nodes" fills blocks. The three private booleans are exposed only through read-only
 * getters below.
 */
data class LessonGraph(

    @SerializedName("hash")
    val hash: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("lessonNumber")
    val lessonNumber: Int,

    @SerializedName("nodes")
    val blocks: List<Block> = emptyList(),

    @SerializedName("mandatoryNodes")
    val mandatoryNodes: List<String> = emptyList(),

    @SerializedName("theoryState")
    val theoryState: GraphNodeStateEnum,

    @SerializedName("theoryCurr")
    private val _isCurrent: Boolean,

    @SerializedName("theoryDone")
    private val _isDone: Boolean,

    @SerializedName("practicePercentage")
    val practicePercentage: Int,

    @SerializedName("checkpointScore")
    val checkpointScore: Int,

    @SerializedName("checkpointPassed")
    val isCheckpointPassed: Boolean,

    @SerializedName("lessonLocked")
    private val _isLocked: Boolean,

    @SerializedName("theoryBlocksTotal")
    val totalTheoryBlocks: Int,

    @SerializedName("theoryBlocksDone")
    val theoryBlocksDone: Int,

    @SerializedName("premiumQuota")
    val premiumQuota: PremiumQuota

) : Base(), Parcelable {

    /**
     * Read-only view of the lessonLocked flag, kept apart from Block.isLocked, which is derived
     * from a block's own state.
     */
    val isLocked: Boolean
        get() = _isLocked

    val isCurrent: Boolean
        get() = _isCurrent

    val isDone: Boolean
        get() = _isDone

    // Property to filter optional nodes (excluding mandatory nodes)
    val optionalNodes: List<String>
        get() = blocks.filter { !mandatoryNodes.contains(it.hash) }.map { it.hash }

    // Function to retrieve a block by its hash
    fun getBlock(hash: String): Block {
        // first throws NoSuchElementException when no block has this hash. If several blocks share
        // a hash, the earliest in list order wins.
        return blocks.first { it.hash == hash }
    }

    fun getMandatoryBlock(index: Int): Block {
        // Two steps can fail here: an index outside mandatoryNodes throws
        // IndexOutOfBoundsException, and a listed hash with no matching block throws
        // NoSuchElementException. Example: with mandatoryNodes ["a","b"], index 1 returns the
        // block whose hash is "b".
        return blocks.first { it.hash == mandatoryNodes[index] }
    }

    fun getOptionalChildBlock(block: Block): Block? {
        // Fetch first adjacent node that is in the optional nodes
        val adjacentOptionalBlocks = block.adjacents.filter { optionalNodes.contains(it) }.map { getBlock(it) }
        // null when the block has no adjacents or all of them are mandatory.
        return adjacentOptionalBlocks.firstOrNull()
    }

    fun getBlockByType(type: LessonBlockTypeEnum): Block {
        // Returns the first block of this type in list order and throws NoSuchElementException
        // when none exists.
        return blocks.first { it.type == type }
    }

    /**
     * Booleans go out as 1 or 0 ints and enums as their name strings, so CREATOR can rebuild them
     * with != 0 and valueOf.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hash)
        parcel.writeString(title)
        parcel.writeInt(lessonNumber)
        // The count comes before the blocks so the reader knows how many Block records to consume
        // before mandatoryNodes begins.
        parcel.writeInt(blocks.size)
        blocks.forEach { it.writeToParcel(parcel, flags) } // Write blocks
        parcel.writeStringList(mandatoryNodes) // Write mandatory nodes
        parcel.writeString(theoryState.name) // Write GraphNodeStateEnum
        parcel.writeInt(if (_isCurrent) 1 else 0) // Write isCurrent (boolean)
        parcel.writeInt(if (_isDone) 1 else 0) // Write isDone (boolean)
        parcel.writeInt(practicePercentage) // Write Practice Percentage
        parcel.writeInt(checkpointScore) // Write Checkpoint Score
        parcel.writeInt(if (isCheckpointPassed) 1 else 0) // Write Is Checkpoint Passed
        parcel.writeInt(if (_isLocked) 1 else 0) // Write Is Locked
        parcel.writeInt(totalTheoryBlocks) // Write Total Theory Blocks
        parcel.writeInt(theoryBlocksDone) // Write Theory Blocks Done
        // Written last, so it must also be read last in createFromParcel.
        premiumQuota.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * One node of the lesson graph. state is a var, so a block's state can change after parsing
     * without building a new Block.
     */
    data class Block(

        @SerializedName("id")
        private val id: Int,

        @SerializedName("hash")
        val hash: String,

        @SerializedName("title")
        val title: String?,

        @SerializedName("type")
        val type: LessonBlockTypeEnum,

        @SerializedName("subtype")
        val subtype: LessonBlockSubtypeEnum,

        @SerializedName("adjacents")
        val adjacents: List<String> = emptyList(),

        @SerializedName("state")
        var state: GraphNodeStateEnum

    ) : Base(), Parcelable {

        val isLocked: Boolean
            get() {
                // isLocked, isCurrent and isDone each compare state to one enum value, so at most
                // one of them is true at a time.
                return (state == GraphNodeStateEnum.Locked)
            }

        val isOptional: Boolean
            get() {
                // Based only on whether the block has outgoing edges, not on the graph's
                // mandatoryNodes. A leaf block counts as optional here even if its hash is
                // mandatory.
                return adjacents.isEmpty()
            }

        val isCurrent: Boolean
            get() {
                return (state == GraphNodeStateEnum.Current)
            }

        val isDone: Boolean
            get() {
                return (state == GraphNodeStateEnum.Done)
            }

        fun getBlockBgDrawableRes(locked: Boolean): Int {
            // A locked block always gets block_locked, whatever its type. Otherwise the type picks
            // a selector or drawable, and a type outside the five listed throws
            // IllegalStateException.
            return if (locked) {
                R.drawable.block_locked
            } else when (type) {
                LessonBlockTypeEnum.Grammar -> R.drawable.selector_block_grammar
                LessonBlockTypeEnum.Vocabulary -> R.drawable.selector_block_vocabulary
                LessonBlockTypeEnum.Dialog -> R.drawable.selector_block_dialog
                LessonBlockTypeEnum.Phonetics -> R.drawable.selector_block_phonetic
                LessonBlockTypeEnum.Writing -> R.drawable.block_writing
                else -> throw IllegalStateException("Undefined lesson block type")
            }
        }

        fun getBlockTypeDrawableRes(isOptional: Boolean, isLocked: Boolean): Int {
            // The flags are passed in rather than read from this block's properties. The surprise
            // icon appears only when both are true, and otherwise the type decides as in
            // getBlockBgDrawableRes.
            return if (isOptional && isLocked) {
                R.drawable.ic_surprise
            } else when (type) {
                LessonBlockTypeEnum.Grammar -> R.drawable.ic_grammar_block
                LessonBlockTypeEnum.Vocabulary -> R.drawable.ic_vocabulary_block
                LessonBlockTypeEnum.Dialog -> R.drawable.ic_dialog_block
                LessonBlockTypeEnum.Phonetics -> R.drawable.ic_phonetic_block
                LessonBlockTypeEnum.Writing -> R.drawable.ic_writing_basic
                else -> throw IllegalStateException("Undefined lesson block type")
            }
        }

        val blockTypeTitleRes: Int
            get() {
                // Maps the five known types to their title strings. Any other type throws, like
                // the drawable methods above.
                return when (type) {
                    LessonBlockTypeEnum.Grammar -> R.string.learn_block_type_grammar
                    LessonBlockTypeEnum.Vocabulary -> R.string.learn_block_type_vocabulary
                    LessonBlockTypeEnum.Dialog -> R.string.learn_block_type_dialog
                    LessonBlockTypeEnum.Phonetics -> R.string.learn_block_type_phonetics
                    LessonBlockTypeEnum.Writing -> R.string.learn_block_type_writing
                    else -> throw IllegalStateException("Undefined lesson block type")
                }
            }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Block> {

                override fun createFromParcel(parcel: Parcel): Block {
                    // Fields are read in the same order writeToParcel writes them. The !! calls
                    // throw if a string is null, and valueOf throws IllegalArgumentException for a
                    // name the enum lacks. title stays nullable.
                    return Block(
                        parcel.readInt(),  // id
                        parcel.readString()!!,  // hash
                        parcel.readString(),  // title
                        LessonBlockTypeEnum.valueOf(parcel.readString()!!),  // type
                        LessonBlockSubtypeEnum.valueOf(parcel.readString()!!),  // subtype
                        parcel.createStringArrayList()!!,  // adjacents
                        GraphNodeStateEnum.valueOf(parcel.readString()!!)  // state
                    )
                }

                override fun newArray(size: Int): Array<Block?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(hash)
            parcel.writeString(title)
            parcel.writeString(type.name)
            parcel.writeString(subtype.name)
            // writeStringList pairs with createStringArrayList in CREATOR, so an empty adjacents
            // list comes back empty.
            parcel.writeStringList(adjacents)
            parcel.writeString(state.name)
        }
    }

    /**
     * Premium access limits for the lesson, carried as three flags and a long.
     */
    data class PremiumQuota(

        @SerializedName("isPremium")
        val isPremium: Boolean,

        @SerializedName("canDoBlock")
        val canDoBlock: Boolean,

        @SerializedName("canDoRound")
        val canDoRound: Boolean,

        @SerializedName("timeToUnlock")
        val timeToUnlock: Long

    ) : Base(), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The three booleans go out as 1 or 0 ints, followed by timeToUnlock as a long.
            parcel.writeInt(if (isPremium) 1 else 0)
            parcel.writeInt(if (canDoBlock) 1 else 0)
            parcel.writeInt(if (canDoRound) 1 else 0)
            parcel.writeLong(timeToUnlock)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<PremiumQuota> {
                override fun createFromParcel(parcel: Parcel): PremiumQuota {
                    return PremiumQuota(
                        parcel.readInt() != 0,  // isPremium
                        parcel.readInt() != 0,  // canDoBlock
                        parcel.readInt() != 0,  // canDoRound
                        parcel.readLong()       // timeToUnlock
                    )
                }

                override fun newArray(size: Int): Array<PremiumQuota?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<LessonGraph> {

            // Each read here mirrors the matching write in LessonGraph.writeToParcel, position by
            // position.
            override fun createFromParcel(parcel: Parcel): LessonGraph {
                // Parsing the Parcel into a LessonGraph object
                return LessonGraph(
                    parcel.readString()!!, // Lesson hash
                    parcel.readString()!!, // Lesson title
                    parcel.readInt(), // Lesson number
                    mutableListOf<Block>().apply {
                        // A count of 0 leaves blocks empty. Each Block.CREATOR call consumes
                        // exactly one block record from the parcel.
                        repeat(parcel.readInt()) { // List of blocks
                            add(Block.CREATOR.createFromParcel(parcel)) // Read block
                        }
                    },
                    parcel.createStringArrayList()!!, // List of mandatory nodes
                    GraphNodeStateEnum.valueOf(parcel.readString()!!), // Theory State
                    parcel.readInt() != 0, // Is Theory Current
                    parcel.readInt() != 0, // Is Theory Done
                    parcel.readInt(), // Practice Percentage
                    parcel.readInt(), // Checkpoint Score
                    parcel.readInt() != 0, // Is Checkpoint Passed
                    parcel.readInt() != 0, // Is Locked
                    parcel.readInt(), // Total Theory Blocks
                    parcel.readInt(),  // Theory Blocks Done
                    PremiumQuota.CREATOR.createFromParcel(parcel)
                )
            }

            // Used by Android when it unparcels arrays. The slots start as null until filled.
            override fun newArray(size: Int): Array<LessonGraph?> {
                return arrayOfNulls(size)
            }
        }
    }
}

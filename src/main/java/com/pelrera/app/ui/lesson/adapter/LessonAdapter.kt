/*
 * Builds a three-column grid of a lesson's blocks from a JSON template that is chosen by how many
 * mandatory blocks the lesson has. addItems rebuilds gridItems through createGraph. For each
 * template section, createGraph adds a header and then three cells per row, turning each cell into
 * a theory, practice, checkpoint, path or empty item. A second pass links each path to the blocks
 * before and after it by pathIndex, which sets the path's lock state and direction.
 * getItemViewType, onCreateViewHolder and onBindViewHolder must map item classes to holders the
 * same way. The lookups at the end return items with their grid positions.
 */
package com.pelrera.app.ui.lesson.adapter

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.pelrera.app.R
import com.pelrera.app.databinding.GridLessonCheckpointItemBinding
import com.pelrera.app.databinding.GridLessonPracticeItemBinding
import com.pelrera.app.databinding.GridLessonTheoryItemBinding
import com.pelrera.app.databinding.GridWallEmptyItemBinding
import com.pelrera.app.databinding.GridWallHeaderItemBinding
import com.pelrera.app.databinding.GridWallPathItemBinding
import com.pelrera.app.enums.LessonBlockTypeEnum
import com.pelrera.app.extensions.readAssetFile
import com.pelrera.app.models.Graph
import com.pelrera.app.models.LessonGraph
import com.pelrera.app.views.PathSteps
import com.pelrera.app.views.graph.GraphEmptyViewHolder
import com.pelrera.app.views.graph.GraphHeaderViewHolder
import com.pelrera.app.views.graph.GraphPathViewHolder
import com.pelrera.app.views.graph.lesson.GraphCheckpointViewHolder
import com.pelrera.app.views.graph.lesson.GraphPracticeViewHolder
import com.pelrera.app.views.graph.lesson.GraphTheoryViewHolder

/**
 * The listener may be null and is handed unchanged to the theory, practice and checkpoint holders;
 * metrics is read only once, to size the columns.
 */
class LessonAdapter(val context: Context, metrics: DisplayMetrics, val listener: LessonListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Column count of the grid; it sets the column width and matches the three cells added for
         * each template row in createGraph.
         */
        private const val NUM_COLUMNS = 3
        /**
         * These codes link getItemViewType to onCreateViewHolder; VIEW_TYPE_EMPTY has no branch of
         * its own there and is served by the else branch.
         */
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_EMPTY = 1
        const val VIEW_TYPE_PATH = 2
        const val VIEW_TYPE_THEORY = 3
        const val VIEW_TYPE_PRACTICE = 4
        const val VIEW_TYPE_CHECKPOINT = 5
    }

    /**
     * Highest position animated so far by setAnimation; starting at -1 lets position 0 animate the
     * first time it is shown.
     */
    private var lastPosition = -1
    /**
     * Flat list in grid order: a header, then three cells per template row, for each section; it
     * is rebuilt from scratch on every addItems call.
     */
    private val gridItems: ArrayList<GridItem> = ArrayList()
    /**
     * Integer division drops the remainder: 1080 px gives 360 per column, and 1081 px also gives
     * 360.
     */
    private val columnWidth: Int = metrics.widthPixels / NUM_COLUMNS

    /**
     * Every type except the header receives columnWidth, so each cell can be sized to one column.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> GraphHeaderViewHolder(
                GridWallHeaderItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            VIEW_TYPE_PATH -> GraphPathViewHolder(
                GridWallPathItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), columnWidth
            )

            VIEW_TYPE_THEORY -> GraphTheoryViewHolder(
                GridLessonTheoryItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), columnWidth
            )

            VIEW_TYPE_PRACTICE -> GraphPracticeViewHolder(
                GridLessonPracticeItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), columnWidth
            )

            VIEW_TYPE_CHECKPOINT -> GraphCheckpointViewHolder(
                GridLessonCheckpointItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), columnWidth
            )

            else -> GraphEmptyViewHolder(
                GridWallEmptyItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), columnWidth
            )
        }
    }

    override fun getItemCount() = gridItems.size

    /**
     * The casts rely on the holder having been created from getItemViewType for this same
     * position; if the two mappings disagree, a ClassCastException is thrown here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val gridItem = gridItems[position]) {
            is GridItemHeader -> {
                (holder as GraphHeaderViewHolder).bind(gridItem.sectionName, gridItem.locked)
            }

            is GridItemTheory -> {
                (holder as GraphTheoryViewHolder).bind(gridItem.block, listener)
            }

            is GridItemPractice -> {
                (holder as GraphPracticeViewHolder).bind(gridItem.block, gridItem.percentageDone, listener)
            }

            is GridItemCheckpoint -> {
                (holder as GraphCheckpointViewHolder).bind(
                    gridItem.block,
                    gridItem.score,
                    listener
                )
            }

            is GridItemPath -> {
                (holder as GraphPathViewHolder).bind(gridItem.shape, gridItem.locked)
            }

            is GridItemEmpty -> (holder as GraphEmptyViewHolder).bind()
        }
    }

    /**
     * Throws for any GridItem subclass not listed, so a new item kind needs a branch here, in
     * onCreateViewHolder and in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            gridItems[position] is GridItemHeader -> VIEW_TYPE_HEADER
            gridItems[position] is GridItemTheory -> VIEW_TYPE_THEORY
            gridItems[position] is GridItemPractice -> VIEW_TYPE_PRACTICE
            gridItems[position] is GridItemCheckpoint -> VIEW_TYPE_CHECKPOINT
            gridItems[position] is GridItemPath -> VIEW_TYPE_PATH
            gridItems[position] is GridItemEmpty -> VIEW_TYPE_EMPTY
            else -> throw IllegalStateException("The grid type does not exist")
        }
    }

    /**
     * The whole list is replaced, so the notification covers the full data set rather than a
     * range.
     */
    fun addItems(lessonGraph: LessonGraph) {
        createGraph(lessonGraph)
        notifyDataSetChanged()
    }

    /**
     * A view is animated only when its position is beyond the highest one animated so far, so
     * scrolling back up does not replay the slide-in.
     */
    private fun setAnimation(viewToAnimate: View, position: Int) {
        if (position > lastPosition) {
            viewToAnimate.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_from_bottom))
            lastPosition = position
        }
    }

    private fun createGraph(lessonGraph: LessonGraph) {
        // Clearing first makes a repeated call rebuild the grid instead of appending to it.
        gridItems.clear()
        val mandatoryBlocks = lessonGraph.mandatoryNodes.size

        // Templates exist only for 3 to 6 mandatory nodes; for example, 4 loads
        // lesson_graph_4.json from the assets.
        if (mandatoryBlocks !in 3..6) throw IllegalStateException("Lesson must have 3 to 6 mandatory nodes.")

        //Construct graph based on mandatory blocks
        val json = context.readAssetFile("lesson_graph_$mandatoryBlocks.json")
        val lessonGraphSchema = Gson().fromJson(json, Graph::class.java)
        //Section index is the grid position of the section header
        var graphIndex = 0
        // blockItems holds the item count of the previous section and is added to graphIndex
        // before each header. For example, a first section of 2 rows has 1 + 6 = 7 items, so the
        // second header sits at position 7.
        var blockItems = 0
        var blockIndex = 0

        lessonGraphSchema.graph.forEach { gridMapBlock ->
            graphIndex += blockItems

            // Sections are titled by their order: theory, practice, exam. A template with more
            // than three sections throws here.
            val content = when (blockIndex) {
                0 -> {
                    context.getString(R.string.learn_map_theory)
                }

                1 -> {
                    context.getString(R.string.learn_map_practice)
                }

                2 -> {
                    context.getString(R.string.base_exam)
                }

                else -> throw IllegalStateException("")
            }

            // Every cell of this section is created with the same graphIndex, which ties it to
            // this header.
            gridItems.add(GridItemHeader(graphIndex, content, lessonGraph.isLocked))

            //Header plus three items per row
            var itemCount = 1
            // Cells are added left, center, right so they land in the three grid columns in that
            // order.
            gridMapBlock.block.forEach { gridRowBlock ->
                createGraphItem(graphIndex, lessonGraphSchema, gridRowBlock.left, lessonGraph)
                createGraphItem(graphIndex, lessonGraphSchema, gridRowBlock.center, lessonGraph)
                createGraphItem(graphIndex, lessonGraphSchema, gridRowBlock.right, lessonGraph)
                itemCount += 3
            }
            blockIndex++
            blockItems = itemCount
        }

        // This pass runs only after every cell exists, because a path's ends are looked up across
        // the whole list by pathIndex.
        gridItems.forEach {
            if (it is GridItemPath) {
                val gridPathItem: GridItemPath = it

                //Find the blocks connected by the path
                val origin: GridItemBlock = getPathOrigin(gridPathItem)
                // A path is locked when its origin block is locked or still current, or when its
                // destination block is locked.
                val destination: GridItemBlock = getPathDestination(gridPathItem)

                //Define locked path
                gridPathItem.locked = origin.block.isLocked || origin.block.isCurrent || destination.block.isLocked

                //Define path direction from origin to destination
                if (gridPathItem.shape == PathSteps.SHAPE_HORIZONTAL) {
                    // A horizontal path points forward when its origin block lies earlier in the
                    // grid than the path cell, and backward otherwise; every other shape points
                    // forward.
                    val initialIndex = gridItems.indexOf(origin)
                    val finalIndex = gridItems.indexOf(gridPathItem)
                    gridPathItem.direction = when (initialIndex < finalIndex) {
                        true -> PathSteps.DIRECTION_FORWARD
                        else -> PathSteps.DIRECTION_BACKWARD
                    }
                } else {
                    gridPathItem.direction = PathSteps.DIRECTION_FORWARD
                }
            }
        }
    }

    /**
     * Appends one item per template cell; a missing optional block can also turn an earlier path
     * into an empty cell.
     */
    private fun createGraphItem(
        graphIndex: Int,
        lessonGraphSchema: Graph,
        graphItem: Graph.GraphItem,
        lesson: LessonGraph
    ) {
        when (graphItem.content) {
            "empty" -> gridItems.add(GridItemEmpty(graphIndex))
            "item" -> {
                // A mandatory cell maps by contentIndex to a mandatory block. An optional cell
                // takes the optional child of its template parent's mandatory block.
                if (graphItem.isMandatory){
                    gridItems.add(GridItemTheory(graphIndex, lesson.getMandatoryBlock(graphItem.contentIndex), graphItem.pathIndex, true))
                }else{
                    val parent = lessonGraphSchema.getParentFromOptionalItem(graphItem)
                    val nodeParent = lesson.getMandatoryBlock(parent.contentIndex)
                    val nodeChild = lesson.getOptionalChildBlock(nodeParent)
                    // A missing child, or a child of type Writing, is not shown, and the cell
                    // becomes empty.
                    if (nodeChild != null && nodeChild.type != LessonBlockTypeEnum.Writing) {
                        gridItems.add(GridItemTheory(graphIndex, nodeChild, graphItem.pathIndex, false))
                    } else {
                        gridItems.add(GridItemEmpty(graphIndex))
                        // The path leading into this cell has a pathIndex one lower. For example,
                        // an optional cell with pathIndex 5 blanks the first optional path with
                        // pathIndex 4. Only paths already added, earlier in the grid, can be
                        // found. A path replaced here is no longer seen by the lock and direction
                        // pass.
                        val unusedPath = getUnusedPath(graphItem.pathIndex -1)
                        //Check if path exists
                        if(unusedPath > -1){
                            gridItems[unusedPath] = (GridItemEmpty(graphIndex)) //Replace valid path by empty
                        }
                    }
                }
            }

            "practice" -> {
                // Practice and checkpoint cells take whatever block getBlockByType returns for
                // their type, together with the lesson's progress figure for the holder.
                val nodePractice = lesson.getBlockByType(LessonBlockTypeEnum.Practice)
                gridItems.add(
                    GridItemPractice(graphIndex, nodePractice, lesson.practicePercentage, graphItem.pathIndex)
                )
            }

            "checkpoint" -> {
                val nodeCheckpoint = lesson.getBlockByType(LessonBlockTypeEnum.Checkpoint)
                gridItems.add(
                    GridItemCheckpoint(graphIndex, nodeCheckpoint, lesson.checkpointScore, graphItem.pathIndex)
                )
            }

            else -> {
                // Any other content string is read as the name of a path shape.
                gridItems.add(
                    GridItemPath(
                        graphIndex,
                        PathSteps.getShapeByName(graphItem.content),
                        graphItem.pathIndex,
                        graphItem.isMandatory
                    )
                )
            }
        }
    }

    /**
     * Returns -1 when no matching optional path has been added yet, and the caller checks for
     * that.
     */
    private fun getUnusedPath(pathIndex: Int): Int {
        return gridItems.indexOfFirst { it is GridItemPath && it.pathIndex == pathIndex && !(it.isMandatory) }
    }

    /**
     * Always searches mandatory items at pathIndex - 1, even for an optional path. A header or
     * empty item found there would fail the cast.
     */
    private fun getPathOrigin(itemPath: GridItemPath): GridItemBlock {
        val item = getItem((itemPath.pathIndex - 1), true)
        return when (item is GridItemTheory || item is GridItemPractice || item is GridItemCheckpoint) {
            true -> item as GridItemBlock
            else -> getPathOrigin(item as GridItemPath)
        }
    }

    /**
     * Unlike getPathOrigin, this uses the path's own mandatory flag, so an optional path leads on
     * to an optional item at pathIndex + 1.
     */
    private fun getPathDestination(itemPath: GridItemPath): GridItemBlock {
        val item = getItem((itemPath.pathIndex + 1), itemPath.isMandatory)
        return when (item is GridItemTheory || item is GridItemPractice || item is GridItemCheckpoint) {
            true -> item as GridItemBlock
            else -> getPathDestination(item as GridItemPath)
        }
    }

    /**
     * first returns the earliest match in grid order and throws NoSuchElementException when
     * nothing matches.
     */
    private fun getItem(pathIndex: Int, isMandatory: Boolean): GridItem {
        return gridItems.first { it.pathIndex == pathIndex && it.isMandatory == isMandatory }
    }

    /**
     * The strings practice and checkpoint are reserved and find the first item of that kind; any
     * other value is matched against theory block hashes. The returns inside forEachIndexed leave
     * the whole method, so the final throw runs only when nothing matched.
     */
    fun getBlockByHash(hash: String): GridItemInfo {
        when (hash) {
            "practice" -> gridItems.forEachIndexed { index, gridItem ->
                if (gridItem is GridItemPractice) {
                    return GridItemInfo(index, gridItem)
                }
            }

            "checkpoint" -> gridItems.forEachIndexed { index, gridItem ->
                if (gridItem is GridItemCheckpoint) {
                    return GridItemInfo(index, gridItem)
                }
            }

            else -> gridItems.forEachIndexed { index, gridItem ->
                if (gridItem is GridItemTheory && gridItem.block.hash == hash) {
                    return GridItemInfo(index, gridItem)
                }
            }
        }
        throw IllegalStateException("Block with hash '$hash' must exist")
    }

    /**
     * Headers and empty cells are skipped. Returns the first block or path with this pathIndex and
     * flag, together with its grid position.
     */
    fun getNextAnimatableItem(pathIndex: Int, isMandatory: Boolean): GridItemInfo {
        gridItems.forEachIndexed { index, gridItem ->
            if ((gridItem is GridItemTheory || gridItem is GridItemPath || gridItem is GridItemPractice || gridItem is GridItemCheckpoint)
                && gridItem.pathIndex == pathIndex && gridItem.isMandatory == isMandatory
            ) {
                return GridItemInfo(index, gridItem)
            }
        }

        throw IllegalStateException("Item must exist")
    }

    /**
     * Matches both mandatory and optional paths; an empty list means no path has this pathIndex.
     */
    fun getFollowingPaths(pathIndex: Int): List<GridItemInfo> {
        return gridItems.mapIndexedNotNull { index, gridItem ->
            if (gridItem is GridItemPath && gridItem.pathIndex == pathIndex) {
                GridItemInfo(index, gridItem)
            } else {
                null
            }
        }
    }
}

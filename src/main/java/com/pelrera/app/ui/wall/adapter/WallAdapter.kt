/*
 * Turns a list of units into a three-column RecyclerView grid of headers, lessons, connecting
 * paths, empty cells and a diploma, laid out by the block and row description read from the
 * unit_graph.json asset. Call setLevel before addItems: building the items reads isAllCompleted,
 * and creating the diploma holder reads level. addItems rebuilds gridItems from scratch. A second
 * pass then sets each path's lock and direction from the lesson it starts at, and the diploma's
 * lock from the lesson two path steps before it. The view type and the binding both follow the
 * Kotlin class of each item.
 */
package com.pelrera.app.ui.wall.adapter

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.RecyclerView

import com.pelrera.app.R
import com.pelrera.app.databinding.GridWallDiplomaItemBinding
import com.pelrera.app.databinding.GridWallEmptyItemBinding
import com.pelrera.app.databinding.GridWallHeaderItemBinding
import com.pelrera.app.databinding.GridWallLessonItemBinding
import com.pelrera.app.databinding.GridWallPathItemBinding
import com.pelrera.app.extensions.readAssetFile
import com.pelrera.app.managers.GsonManager
import com.pelrera.app.models.Graph
import com.pelrera.app.models.wall.Lesson
import com.pelrera.app.models.wall.Level
import com.pelrera.app.models.wall.Unit
import com.pelrera.app.views.PathSteps
import com.pelrera.app.views.graph.GraphEmptyViewHolder
import com.pelrera.app.views.graph.GraphHeaderViewHolder
import com.pelrera.app.views.graph.GraphPathViewHolder
import com.pelrera.app.views.graph.wall.GraphDiplomaViewHolder
import com.pelrera.app.views.graph.wall.GraphLessonViewHolder

class WallAdapter(val context: Context, metrics: DisplayMetrics, val listener: WallListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    companion object
    {
        private const val NUM_COLUMNS = 3

        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_EMPTY = 1
        const val VIEW_TYPE_PATH = 2
        const val VIEW_TYPE_LESSON = 3
        const val VIEW_TYPE_DIPLOMA = 4
    }

    private lateinit var level: Level
    private var isAllCompleted = false
    private val gridItems = ArrayList<GridItem>()
    /**
     * Each cell gets an equal third of the screen width, with the remainder dropped: 1080 px gives
     * 360, and 1081 px also gives 360.
     */
    private val columnWidth = metrics.widthPixels / NUM_COLUMNS
    /**
     * The highest position that setAnimation has already animated; it starts at -1 so that
     * position 0 qualifies.
     */
    private var lastPosition = -1

    // ---------------------------------------------------------------------------------------------
    // Recycler View Implementations
    // ---------------------------------------------------------------------------------------------
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            VIEW_TYPE_HEADER -> {
                val binding = GridWallHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                GraphHeaderViewHolder(binding)
            }
            VIEW_TYPE_PATH -> {
                val binding = GridWallPathItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                GraphPathViewHolder(binding, columnWidth)
            }
            VIEW_TYPE_LESSON -> {
                val binding = GridWallLessonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                GraphLessonViewHolder(binding, columnWidth)
            }
            VIEW_TYPE_DIPLOMA -> {
                val binding = GridWallDiplomaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // This reads the lateinit level, so setLevel must have run before a diploma holder
                // is created, or this throws.
                GraphDiplomaViewHolder(binding, level, columnWidth)
            }
            else -> { // VIEW_TYPE_EMPTY
                // Any view type other than the four above, VIEW_TYPE_EMPTY included, gets an empty
                // cell.
                val binding = GridWallEmptyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                GraphEmptyViewHolder(binding, columnWidth)
            }
        }
    }

    override fun getItemCount(): Int { return gridItems.size }

    /**
     * The casts rely on getItemViewType mapping each item class to the holder created for that
     * type; a plain GridItem never gets here, because getItemViewType throws on it first.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(val item = gridItems[position]) {
            is GridItemHeader -> {
                val viewHolder = holder as GraphHeaderViewHolder
                viewHolder.bind(item.unitName, item.locked)
            }
            is GridItemPath -> {
                val viewHolder = holder as GraphPathViewHolder
                viewHolder.bind(item.shape, item.locked)
            }
            is GridItemLesson -> {
                val viewHolder = holder as GraphLessonViewHolder
                viewHolder.bind(item.lesson, listener)
            }
            is GridItemDiploma -> {
                val viewHolder = holder as GraphDiplomaViewHolder
                viewHolder.bind(item.locked, listener)
            }
            is GridItemEmpty -> {
                val viewHolder = holder as GraphEmptyViewHolder
                viewHolder.bind()
            }
        }
    }

    /**
     * The is checks run in this order; an item of the base GridItem class matches none of them and
     * raises IllegalStateException.
     */
    override fun getItemViewType(position: Int): Int {
        return when(gridItems[position]) {
            is GridItemHeader -> VIEW_TYPE_HEADER
            is GridItemPath -> VIEW_TYPE_PATH
            is GridItemLesson -> VIEW_TYPE_LESSON
            is GridItemDiploma -> VIEW_TYPE_DIPLOMA
            is GridItemEmpty -> VIEW_TYPE_EMPTY
            else -> throw IllegalStateException("Item type is not valid")
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Public Functions
    // ---------------------------------------------------------------------------------------------
    fun setLevel(_level: Level, _isAllCompleted: Boolean) {
        // This must run before addItems and before any diploma holder is created: createGraphItem
        // reads isAllCompleted, and onCreateViewHolder reads level.
        level = _level
        isAllCompleted = _isAllCompleted
    }

    /**
     * The lesson lists inside units are emptied from the front as lessons are placed. A second
     * call with the same lists therefore fails on the first lesson cell.
     */
    fun addItems(units: ArrayList<Unit>) {
        createGraph(units)
        // Refreshes the whole list, because createGraph throws away and rebuilds every item.
        notifyDataSetChanged()
    }

    // ---------------------------------------------------------------------------------------------
    // Private Functions
    // ---------------------------------------------------------------------------------------------
    private fun setAnimation(view: View, position: Int) {
        // Each position animates only once while scrolling forward; positions at or below the
        // highest one seen are left as they are.
        if(position > lastPosition) {
            val animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_from_bottom)
            view.startAnimation(animation)
            lastPosition = position
        }
    }

    /**
     * Builds gridItems in two passes: first the layout from the asset, then lock and direction for
     * paths and the diploma. The second pass needs the whole list in place, because an origin
     * lesson can sit anywhere in it.
     */
    private fun createGraph(units: ArrayList<Unit>) {
        gridItems.clear()

        // The layout is read from assets again on every call.
        val json = context.readAssetFile("unit_graph.json")
        val graph = GsonManager.gson.fromJson(json, Graph::class.java)

        // unitIndex is the list position of the current block's header, and pathIndex counts
        // blocks and picks the unit. headerPathIndex gives the headers 0, 10, 20 and so on.
        var unitIndex = 0
        var pathIndex = 0
        var unitSize = 0
        var headerPathIndex = 0
        graph.graph.forEach { block ->
            // Size of this block: the header plus three cells per row
            var blockSize = 1
            // Example: a first block of four rows fills 1 + 12 = 13 cells, so the second header
            // gets unitIndex 13, which is its own position in the list.
            unitIndex += unitSize
            // Blocks take units one each, in order; if there are fewer units than blocks, this
            // throws IndexOutOfBoundsException.
            val unit = units[pathIndex]
            // The label is the unit string, two spaces, then the block number counted from 1.
            gridItems.add(GridItemHeader(unitIndex, headerPathIndex, context.getString(R.string.wall_unit) + "  ${pathIndex + 1}", unit.isLocked()))

            // Each row always adds exactly three cells, which keeps the list aligned to
            // NUM_COLUMNS.
            block.block.forEach { row ->
                createGraphItem(unitIndex, row.left, unit.lessons)
                createGraphItem(unitIndex, row.center, unit.lessons)
                createGraphItem(unitIndex, row.right, unit.lessons)
                blockSize += 3
            }

            pathIndex++
            headerPathIndex += 10
            unitSize = blockSize
        }

        gridItems.forEach { item ->
            if(item is GridItemPath) {
                val predecessor = getPathOrigin(item)
                // A path is unlocked only when its origin lesson is neither current nor locked.
                item.locked = predecessor.lesson.isCurrent() || predecessor.lesson.isLocked()

                if(item.shape == PathSteps.SHAPE_HORIZONTAL) {
                    // indexOf compares with equals, which none of the grid item classes override,
                    // so it finds these exact instances.
                    val predecessorIndex = gridItems.indexOf(predecessor)
                    val itemIndex = gridItems.indexOf(item)
                    // DIRECTION_FORWARD when the origin lesson comes earlier in the grid,
                    // DIRECTION_BACKWARD when it comes later.
                    item.direction = if (predecessorIndex < itemIndex) PathSteps.DIRECTION_FORWARD else PathSteps.DIRECTION_BACKWARD
                }
                else item.direction = PathSteps.DIRECTION_FORWARD
            }
        }

        // This throws NoSuchElementException if the layout has no diploma cell.
        val diploma = getDiploma()
        val predecessor = getDiplomaOrigin(diploma.pathIndex)
        // The same lock rule as for paths, applied to the lesson two path steps before the
        // diploma.
        diploma.locked = predecessor.lesson.isCurrent() || predecessor.lesson.isLocked()
    }

    /**
     * Content strings other than item, diploma and empty are treated as path shape names. Each
     * item cell takes the first remaining lesson and removes it, so lessons are placed in list
     * order. If the layout has more item cells than the unit has lessons, this throws
     * IndexOutOfBoundsException.
     */
    private fun createGraphItem(section: Int, graphItem: Graph.GraphItem, lessons: ArrayList<Lesson>) {
        when(graphItem.content) {
            "item" -> { gridItems.add(GridItemLesson(section, graphItem.pathIndex, lessons[0])); lessons.removeAt(0) }
            "diploma" -> gridItems.add(GridItemDiploma(section, graphItem.pathIndex, isAllCompleted))
            "empty" -> gridItems.add(GridItemEmpty(section))
            else -> gridItems.add(GridItemPath(section, graphItem.pathIndex, PathSteps.getShapeByName(graphItem.content)))
        }
    }

    /**
     * Returns the first item in list order that has this path index, and throws
     * NoSuchElementException if no item has it.
     */
    private fun getItem(pathIndex: Int): GridItem {
        return gridItems.first { item -> item.pathIndex == pathIndex }
    }

    private fun getDiploma(): GridItemDiploma {
        return gridItems.first { item -> item is GridItemDiploma } as GridItemDiploma
    }

    /**
     * Walks back one path index at a time: for a path at 7 it looks at 6, and if that is another
     * path it looks at 5, until it reaches a lesson. A found item that is neither a lesson nor a
     * path fails the cast.
     */
    private fun getPathOrigin(itemPath: GridItemPath): GridItemLesson {
        val item = getItem(itemPath.pathIndex - 1)
        var itemLesson = item as? GridItemLesson
        if(itemLesson == null) itemLesson = getPathOrigin(item as GridItemPath)
        return itemLesson
    }

    private fun getDiplomaOrigin(pathIndex: Int): GridItemLesson {
        // Example: a diploma at path index 30 is tied to the lesson at 28; if no such lesson
        // exists, this throws NoSuchElementException.
        return gridItems.first { item -> item is GridItemLesson && item.pathIndex == pathIndex - 2 } as GridItemLesson
    }

    // ---------------------------------------------------------------------------------------------
    // Public Functions
    // ---------------------------------------------------------------------------------------------
    fun getLessonByHash(hash: String): GridItemInfo {
        // A linear scan that returns the first lesson with this hash together with its adapter
        // position, and throws IllegalStateException when none matches.
        gridItems.forEachIndexed { index, item ->
            if(item is GridItemLesson && item.lesson.hash == hash) {
                return GridItemInfo(index, item)
            }
        }
        throw IllegalStateException("Lesson with hash '$hash' must exist")
    }

    fun getNextAnimatableItem(pathIndex: Int): GridItemInfo {
        // Empty cells are skipped, and they keep path index -1 in any case. The first match in
        // list order wins, so a header that shares a path index with a later item is the one
        // returned.
        gridItems.forEachIndexed { index, item ->
            val isAnimatable = item is GridItemHeader || item is GridItemLesson || item is GridItemPath || item is GridItemDiploma
            if(isAnimatable && item.pathIndex == pathIndex) {
                return GridItemInfo(index, item)
            }
        }
        throw IllegalStateException("Item must exist")
    }
}

package com.pelrera.app.models

import com.google.gson.annotations.SerializedName

/**
 * Lessons graph. This graph is a board of nodes and nodes paths.
 * @property graph The blocks of graph rows
 */
data class Graph(

    @SerializedName("graph")
    val graph: List<GraphBlock> = listOf()

) : Base()
{
    //After finding an optional item, pick its mandatory parent
    fun getParentFromOptionalItem(child: GraphItem): GraphItem
    {
        // The parent sits two path positions before the child; for example, a child at pathIndex 7
        // matches a mandatory item at pathIndex 5. With no match, including an empty graph,
        // IllegalStateException is thrown.
        var itemPathIndex: Int
        graph.forEach { graphBlock ->

            graphBlock.block.forEach { graphRow ->

                itemPathIndex = child.pathIndex - 2
                // Within a row, left is checked before center and right, and the first matching
                // row in graph order wins. The contentIndex >= 0 test passes over items with a
                // negative index, such as the -1 default.
                when {

                    graphRow.left.pathIndex == itemPathIndex && graphRow.left.contentIndex >= 0 && graphRow.left.isMandatory -> {
                        return graphRow.left
                    }

                    graphRow.center.pathIndex == itemPathIndex && graphRow.center.contentIndex >= 0 && graphRow.center.isMandatory -> {
                        return graphRow.center
                    }

                    graphRow.right.pathIndex == itemPathIndex && graphRow.right.contentIndex >= 0 && graphRow.right.isMandatory -> {
                        return graphRow.right
                    }
                }
            }
        }

        //Parent not found
        throw IllegalStateException("GraphItem must have a mandatory item parent")
    }

    data class GraphBlock(

        @SerializedName("block")
        val block: List<GraphRow> = listOf()

    ) : Base()
    {

    }

    data class GraphRow(
        @SerializedName("left")
        val left: GraphItem,

        @SerializedName("center")
        val center: GraphItem,

        @SerializedName("right")
        val right: GraphItem

    ) : Base()
    {

    }

    data class GraphItem(

        //Item basic properties:
        @SerializedName("content")
        val content: String,

        @SerializedName("path-index")
        val pathIndex: Int = -1,

        @SerializedName("content-index")
        val contentIndex: Int = -1,

        //False for optional lesson items
        @SerializedName("mandatory")
        private val _isMandatory: Boolean = false

    ) : Base()
    {
        //False for optional lesson items
        val isMandatory : Boolean
            get() = _isMandatory
    }
}

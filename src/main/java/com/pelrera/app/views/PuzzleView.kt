/*
 * Builds a tap-to-arrange puzzle in which setupPuzzle fills a source row with one tappable piece
 * per string and a result row with the same number of empty slots. Tapping a filled piece moves
 * its text into the first empty slot of the other row and blanks the tapped piece. Each piece's
 * Boolean tag records whether it holds a word. After each move, the joined result is copied into
 * the bottom answer panel and the listener is told whether the puzzle may be submitted.
 */
package com.pelrera.app.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import com.google.android.flexbox.FlexboxLayout
import com.pelrera.app.R
import com.pelrera.app.extensions.getCompatDrawable
import com.pelrera.app.extensions.trimSpaces

class PuzzleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    /**
     * Pieces as given to setupPuzzle; their index order fixes the starting order of the source
     * row.
     */
    private lateinit var puzzlePieces: List<String>
    private lateinit var correctAnswer: String
    /**
     * Selects how getSortedResult joins the result slots: with spaces when true, directly when
     * false.
     */
    private var isSentence = false
    /**
     * Horizontal padding in pixels, reapplied after every background swap because a background
     * drawable can bring its own padding.
     */
    private val padding: Int
    /**
     * Stays null until addStateListener is called; until then readiness updates are dropped.
     */
    private var listener: OnPuzzleChange? = null

    private val puzzleSource: FlexboxLayout
    private val puzzleResult: FlexboxLayout
    private val resultTop: FrameLayout
    private val resultBottom: FrameLayout

    private val textTop: TextView
    private val textBottom: TextView

    init {
        val layout = LayoutInflater.from(context).inflate(R.layout.view_puzzle, this)

        puzzleSource = layout.findViewById(R.id.container_puzzle_source)
        resultTop = layout.findViewById(R.id.container_answer_1)
        // The answer text is taken as the second child (index 1) of each frame in view_puzzle, so
        // reordering that layout breaks this cast.
        textTop = resultTop.getChildAt(1) as TextView
        puzzleResult = layout.findViewById(R.id.container_puzzle_result)
        resultBottom = layout.findViewById(R.id.container_answer_2)
        textBottom = resultBottom.getChildAt(1) as TextView
        padding = context.resources.getDimensionPixelSize(R.dimen.space_large)
    }

    /**
     * Appends pieces and slots to the rows. For example, pieces [ca, sa] give two filled source
     * pieces and two empty result slots, so every piece always has a slot to move into.
     */
    fun setupPuzzle(
            pieces: List<String>,
            correctAnswer: String,
            isSentence: Boolean
    ) {
        this.puzzlePieces = pieces
        this.correctAnswer = correctAnswer
        this.isSentence = isSentence

        val inflater = LayoutInflater.from(context)
        for (i in puzzlePieces.indices) {
            // The tag tells whether a piece currently holds a word
            val textView = inflater.inflate(R.layout.view_puzzle_piece, puzzleSource, false) as TextView
            textView.tag = true
            textView.text = puzzlePieces[i]
            textView.setOnClickListener {
                addToResult(it as TextView)
            }
            puzzleSource.addView(textView)

            val emptyTextView = inflater.inflate(R.layout.view_puzzle_piece, puzzleResult, false) as TextView
            // Result slots start empty and are drawn with the empty-piece background.
            emptyTextView.tag = false
            emptyTextView.background = emptyTextView.context.getCompatDrawable(R.drawable.puzzle_piece_empty)
            puzzleResult.addView(emptyTextView)
        }

        // The top panel holds the expected answer both as text and as tag.
        textTop.text = correctAnswer
        textTop.tag = correctAnswer
    }

    /**
     * Because the slot count equals the piece count, an empty result slot exists whenever a filled
     * source piece is tapped.
     */
    private fun addToResult(fromPiece: TextView) {
        val pieceToUpdate = getEmptyPositionFromResult()

        pieceToUpdate.tag = true
        pieceToUpdate.text = fromPiece.text
        // White text and the selected background mark the slot as holding a chosen word.
        TextViewCompat.setTextAppearance(pieceToUpdate, R.style.WhiteText)

        pieceToUpdate.background = context.getCompatDrawable(R.drawable.puzzle_piece_selected)
        pieceToUpdate.setPadding(padding, 0, padding, 0)
        // Tapping the filled slot sends its word back to the source row.
        pieceToUpdate.setOnClickListener {
            removeFromResult(it as TextView)
        }

        val addResultAnimation = AnimationUtils.loadAnimation(context, R.anim.puzzle_add_word)
        pieceToUpdate.startAnimation(addResultAnimation)

        textBottom.text = getSortedResult()
        textBottom.tag = getSortedResult()

        fromPiece.tag = false
        fromPiece.text = ""
        fromPiece.background = context.getCompatDrawable(R.drawable.puzzle_piece_empty)
        fromPiece.setPadding(padding, 0, padding, 0)
        // The emptied piece ignores taps until a word is moved back into it.
        fromPiece.setOnClickListener(null)

        val removeResultAnimation = AnimationUtils.loadAnimation(context, R.anim.puzzle_remove_word)
        fromPiece.startAnimation(removeResultAnimation)

        // Reports true as soon as at least one result slot holds a word.
        listener?.onStateChange(isPuzzleSemiDone())
    }

    /**
     * The word goes to the first empty source position, not its original place. With pieces [A, B,
     * C], moving A then B gives source [_, _, C]; returning B first puts B at index 0.
     */
    private fun removeFromResult(fromPiece: TextView) {
        val pieceToUpdate = getEmptyPositionFromSource()

        pieceToUpdate.tag = true
        pieceToUpdate.text = fromPiece.text
        TextViewCompat.setTextAppearance(pieceToUpdate, R.style.DarkBlue)

        pieceToUpdate.background = context.getCompatDrawable(R.drawable.puzzle_piece)
        pieceToUpdate.setPadding(padding, 0, padding, 0)
        pieceToUpdate.setOnClickListener {
            addToResult(it as TextView)
        }

        val addResultAnimation = AnimationUtils.loadAnimation(context, R.anim.puzzle_add_word)
        pieceToUpdate.startAnimation(addResultAnimation)

        fromPiece.tag = false
        fromPiece.text = ""
        fromPiece.background = context.getCompatDrawable(R.drawable.puzzle_piece_empty)
        fromPiece.setPadding(padding, 0, padding, 0)
        fromPiece.setOnClickListener(null)
        fromPiece.startAnimation(AnimationUtils.loadAnimation(context, R.anim.puzzle_remove_word))

        textBottom.text = getSortedResult()
        textBottom.tag = getSortedResult()

        // Any removal reports not ready, even when other slots are still filled.
        listener?.onStateChange(isReady = false)
    }

    /**
     * Emptiness is judged by text, not by tag, scanning left to right. If result [A, B, C] loses
     * B, it becomes [A, _, C] and the next tapped piece lands between A and C.
     */
    private fun getEmptyPositionFromResult(): TextView {
        var emptyPosition: TextView? = null
        for (i in 0 until puzzleResult.childCount) {
            val textView = puzzleResult.getChildAt(i) as TextView
            if (TextUtils.isEmpty(textView.text)) {
                emptyPosition = puzzleResult.getChildAt(i) as TextView
                break
            }
        }
        return emptyPosition ?: throw IllegalStateException("It has to be a last empty position")
    }

    private fun getEmptyPositionFromSource(): TextView {
        var emptyPosition: TextView? = null
        for (i in 0 until puzzleSource.childCount) {
            val textView = puzzleSource.getChildAt(i) as TextView
            if (TextUtils.isEmpty(textView.text)) {
                emptyPosition = puzzleSource.getChildAt(i) as TextView
                break
            }
        }
        return emptyPosition ?: throw IllegalStateException("It has to be an empty position")
    }

    /**
     * Returns true only when every slot's tag is true. The cast relies on setupPuzzle giving every
     * child a Boolean tag.
     */
    private fun isPuzzleDone(): Boolean {
        for (i in 0 until puzzleResult.childCount) {
            val textView = puzzleResult.getChildAt(i)
            if (!(textView.tag as Boolean)) {
                return false
            }
        }
        return true
    }

    /**
     * Returns false for a row with no slots or with only empty slots.
     */
    private fun isPuzzleSemiDone(): Boolean {
        for (i in 0 until puzzleResult.childCount) {
            val textView = puzzleResult.getChildAt(i)
            if (textView.tag as Boolean) {
                return true
            }
        }
        return false
    }

    fun addStateListener(listener: OnPuzzleChange) {
        this.listener = listener;
    }

    /**
     * Reads only the result row, so with no slots it returns an empty string.
     */
    fun getSortedResult(): String {
        return if (isSentence) getSentence() else getWord()
    }

    /**
     * Empty slots add nothing, so gaps vanish: [ca, _, sa] gives casa.
     */
    private fun getWord(): String {
        val stringBuilder = StringBuilder()
        for (i in 0 until puzzleResult.childCount) {
            val textView = puzzleResult.getChildAt(i) as TextView
            stringBuilder.append(textView.text.toString())
        }
        return stringBuilder.toString()
    }

    /**
     * For [I, _, go], the builder holds "I", space, space, "go", space before trimSpaces is
     * applied.
     */
    private fun getSentence(): String {
        val stringBuilder = StringBuilder()
        for (i in 0 until puzzleResult.childCount) {
            val textView = puzzleResult.getChildAt(i) as TextView
            stringBuilder.append(textView.text.toString())
                    .append(" ")
        }
        return stringBuilder.toString().trimSpaces()
    }

    /**
     * Hides the source row and reveals the top answer panel, then returns that panel to the
     * caller.
     */
    fun showTopResultView(): View {
        puzzleSource.visibility = View.GONE
        resultTop.visibility = View.VISIBLE
        return resultTop
    }

    /**
     * Hides the result row and reveals the bottom answer panel, which tracks the current
     * arrangement.
     */
    fun showBottomResultView(): View {
        puzzleResult.visibility = View.GONE
        resultBottom.visibility = View.VISIBLE
        return resultBottom
    }

    /**
     * isReady is true after an addition that leaves any slot filled, and false after every
     * removal.
     */
    interface OnPuzzleChange {

        fun onStateChange(isReady: Boolean)
    }
}

/*
 * Turns one lesson block, already split into an array of strings, into a styled table view and
 * appends it to a given parent. Each public addFormatNParagraph method inflates its own table
 * layout and reads fields from fixed positions of the array: index 1 is the hint, shown as an
 * uppercased title, later indexes feed the cells in row-major order, and index 0 is never read.
 * Every method then runs the same steps: addAudioButton, title styling through titleColorByType
 * when the hint is non-empty, setRowCell for each cell, and finally parent.addView with
 * createCustomParams. All of these share the constructor's context, block type and fragment
 * manager; the type picks the title colors, and the fragment manager hosts the premium dialog
 * opened by premiumClickListener. Every array read is guarded by a length check, so a short array
 * yields empty strings instead of an index error.
 */
package com.pelrera.app.ui.cards.theory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentManager
import com.pelrera.app.R
import com.pelrera.app.enums.LessonBlockTypeEnum
import com.pelrera.app.extensions.fromHtml
import com.pelrera.app.extensions.getCompatColor
import com.pelrera.app.extensions.getCompatDrawable
import com.pelrera.app.interfaces.LongDelayClickListener
import com.pelrera.app.models.Audio
import com.pelrera.app.ui.dialogs.PremiumAudiosDialogFragment
import com.pelrera.app.views.AudioButton
import java.util.Locale

/**
 * Keeps no per-table state, because each call inflates a fresh table, so one instance can add any
 * number of paragraphs to the same or different parents. For any call whose hint is non-empty, the
 * type must be Vocabulary, Phonetics, Grammar or Dialog; otherwise titleColorByType throws.
 */
class CardFormats(private val context: Context, private val type: LessonBlockTypeEnum, private val fragmentManager: FragmentManager)
{
    /**
     * Single-cell table: splits[2] fills cell00 and splits[1] is the optional title. For example,
     * with splits = ["x", "", "Hello"] the title rows keep the layout's own visibility and only
     * row0 is revealed, showing "Hello".
     */
    fun addFormat1Paragraph(parent: ViewGroup, splits: Array<String>, audio: Audio?, blockContent: Boolean, colorRes: Int)
    {
        val inflater = LayoutInflater.from(context)
        // Inflating with a null root means the layout's root layout attributes are not applied,
        // which is why createCustomParams supplies the width, height and bottom margin when the
        // table is added to parent.
        val table = inflater.inflate(R.layout.table_format_1, null) as ViewGroup

        // Each cast to a non-null view type requires the inflated layout to contain that id; if
        // the view is missing, the cast throws at runtime instead of yielding null.
        val rowTitle = table.findViewById(R.id.row_title) as TableRow
        val textTitle = table.findViewById(R.id.text_title) as TextView

        // The separator row is only ever made visible, below, together with the title; its color
        // is set by titleColorByType.
        val rowSeparatorTitle = table.findViewById(R.id.row_separator_title) as TableRow
        val separatorTitle = table.findViewById(R.id.separator) as View

        val row0 = table.findViewById(R.id.row0) as TableRow
        val cell00 = table.findViewById(R.id.cell00) as TextView

        // Every later field read compares against this count, so an array of any length, even
        // empty, can be passed without an index error.
        val length = splits.count()

        // An index past the end yields "", which both the hint check and setRowCell treat as
        // nothing to show.
        val title = if(length > 2) splits[2] else ""
        val hint = if(length > 1) splits[1] else ""

        // Audio setup does not depend on any text field, so the button is configured even when
        // every cell stays empty.
        addAudioButton(table, blockContent, audio, colorRes)

        // Title styling happens only inside this branch, so a block with an empty hint never calls
        // titleColorByType and never reaches its throwing branch, whatever the block type.
        if(hint.isNotEmpty()) {
            titleColorByType(this.type, textTitle, separatorTitle)
            rowTitle.visibility = View.VISIBLE
            textTitle.visibility = View.VISIBLE
            // The hint is uppercased with the device locale before HTML parsing, so the
            // uppercasing applies to the raw markup string as well as to its visible text.
            textTitle.text = hint.uppercase(Locale.getDefault()).fromHtml()
            rowSeparatorTitle.visibility = View.VISIBLE
        }

        // Revealing the row and the cell is left to setRowCell, so an empty title leaves row0 as
        // the layout defines it.
        setRowCell(row0, cell00, title)

        // Appends the table after parent's existing children, so successive calls stack tables top
        // to bottom, each followed by the space_big gap.
        parent.addView(table, createCustomParams())
    }

    /**
     * Four single-cell rows in fixed order: splits[2] term, splits[3] phonetics, splits[4]
     * sentence, splits[5] translated sentence. Each row is revealed on its own, so an array of
     * length 4 shows only row0 and row1 and leaves row2 and row3 as the layout defines them.
     */
    fun addFormat2Paragraph(parent: ViewGroup, splits: Array<String>, audio: Audio?, blockContent: Boolean, colorRes: Int)
    {
        val inflater = LayoutInflater.from(context)
        val table = inflater.inflate(R.layout.table_format_2, null) as ViewGroup

        val rowTitle = table.findViewById(R.id.row_title) as TableRow
        val textTitle = table.findViewById(R.id.text_title) as TextView

        val rowSeparatorTitle = table.findViewById(R.id.row_separator_title) as TableRow
        val separatorTitle = table.findViewById(R.id.separator) as View

        val row0 = table.findViewById(R.id.row0) as TableRow
        val cell00 = table.findViewById(R.id.cell00) as TextView

        val row1 = table.findViewById(R.id.row1) as TableRow
        val cell10 = table.findViewById(R.id.cell10) as TextView

        val row2 = table.findViewById(R.id.row2) as TableRow
        val cell20 = table.findViewById(R.id.cell20) as TextView

        val row3 = table.findViewById(R.id.row3) as TableRow
        val cell30 = table.findViewById(R.id.cell30) as TextView

        val length = splits.count()

        // Declared first but read from index 5; only the index decides which row a field lands in,
        // not the order of these declarations.
        val translatedSentence = if(length > 5) splits[5] else ""
        val hint = if(length > 1) splits[1] else ""
        val term = if(length > 2) splits[2] else ""
        val phonetics = if(length > 3) splits[3] else ""
        val sentence = if(length > 4) splits[4] else ""

        addAudioButton(table, blockContent, audio, colorRes)

        if(hint.isNotEmpty()) {
            titleColorByType(this.type, textTitle, separatorTitle)
            rowTitle.visibility = View.VISIBLE
            textTitle.visibility = View.VISIBLE
            textTitle.text = hint.uppercase(Locale.getDefault()).fromHtml()
            rowSeparatorTitle.visibility = View.VISIBLE
        }

        // Each call touches only its own row, so an empty phonetics field between a term and a
        // sentence simply skips row1.
        setRowCell(row0, cell00, term)
        setRowCell(row1, cell10, phonetics)
        setRowCell(row2, cell20, sentence)
        setRowCell(row3, cell30, translatedSentence)

        parent.addView(table, createCustomParams())
    }

    /**
     * Eight rows of two cells, filled row-major from splits[2] through splits[17]; the value named
     * title is simply the last field and lands in cell71. For example, length 10 fills cells 00
     * through 31 from indexes 2 to 9, and rows 4 to 7 are never touched.
     */
    fun addFormat3Paragraph(parent: ViewGroup, splits: Array<String>, audio: Audio?, blockContent: Boolean, colorRes: Int)
    {
        val inflater = LayoutInflater.from(context)
        val table = inflater.inflate(R.layout.table_format_3, null) as ViewGroup

        // This layout's title is looked up without a title row, so only the text view and the
        // separator row are made visible below.
        val textTitle = table.findViewById(R.id.text_title) as TextView

        val rowSeparatorTitle = table.findViewById(R.id.row_separator_title) as TableRow
        val separatorTitle = table.findViewById(R.id.separator) as View

        val row0 = table.findViewById(R.id.row0) as TableRow
        val cell00 = table.findViewById(R.id.cell00) as TextView
        val cell01 = table.findViewById(R.id.cell01) as TextView

        val row1 = table.findViewById(R.id.row1) as TableRow
        val cell10 = table.findViewById(R.id.cell10) as TextView
        val cell11 = table.findViewById(R.id.cell11) as TextView

        val row2 = table.findViewById(R.id.row2) as TableRow
        val cell20 = table.findViewById(R.id.cell20) as TextView
        val cell21 = table.findViewById(R.id.cell21) as TextView

        val row3 = table.findViewById(R.id.row3) as TableRow
        val cell30 = table.findViewById(R.id.cell30) as TextView
        val cell31 = table.findViewById(R.id.cell31) as TextView

        val row4 = table.findViewById(R.id.row4) as TableRow
        val cell40 = table.findViewById(R.id.cell40) as TextView
        val cell41 = table.findViewById(R.id.cell41) as TextView

        val row5 = table.findViewById(R.id.row5) as TableRow
        val cell50 = table.findViewById(R.id.cell50) as TextView
        val cell51 = table.findViewById(R.id.cell51) as TextView

        val row6 = table.findViewById(R.id.row6) as TableRow
        val cell60 = table.findViewById(R.id.cell60) as TextView
        val cell61 = table.findViewById(R.id.cell61) as TextView

        val row7 = table.findViewById(R.id.row7) as TableRow
        val cell70 = table.findViewById(R.id.cell70) as TextView
        val cell71 = table.findViewById(R.id.cell71) as TextView

        val length = splits.count()

        // The variable names skip numbers (text0 is followed by text3), but the indexes run
        // without gaps from 2 to 16, then 17 for title; when changing the mapping, go by the
        // index, not the name.
        val title = if(length > 17) splits[17] else ""
        val hint = if(length > 1) splits[1] else ""

        val text0 = if(length > 2) splits[2] else ""
        val text3 = if(length > 3) splits[3] else ""
        val text4 = if(length > 4) splits[4] else ""
        val text5 = if(length > 5) splits[5] else ""
        val text6 = if(length > 6) splits[6] else ""
        val text7 = if(length > 7) splits[7] else ""
        val text8 = if(length > 8) splits[8] else ""
        val text9 = if(length > 9) splits[9] else ""
        val text10 = if(length > 10) splits[10] else ""
        val text11 = if(length > 11) splits[11] else ""
        val text12 = if(length > 12) splits[12] else ""
        val text13 = if(length > 13) splits[13] else ""
        val text14 = if(length > 14) splits[14] else ""
        val text15 = if(length > 15) splits[15] else ""
        val text16 = if(length > 16) splits[16] else ""

        addAudioButton(table, blockContent, audio, colorRes)

        if(hint.isNotEmpty()) {
            titleColorByType(this.type, textTitle, separatorTitle)
            textTitle.visibility = View.VISIBLE
            textTitle.text = hint.uppercase(Locale.getDefault()).fromHtml()
            rowSeparatorTitle.visibility = View.VISIBLE
        }

        // A row is revealed as soon as either of its cells has text; an empty cell inside a
        // revealed row keeps the layout's own visibility.
        setRowCell(row0, cell00, text0)
        setRowCell(row0, cell01, text3)
        setRowCell(row1, cell10, text4)
        setRowCell(row1, cell11, text5)
        setRowCell(row2, cell20, text6)
        setRowCell(row2, cell21, text7)
        setRowCell(row3, cell30, text8)
        setRowCell(row3, cell31, text9)
        setRowCell(row4, cell40, text10)
        setRowCell(row4, cell41, text11)
        setRowCell(row5, cell50, text12)
        setRowCell(row5, cell51, text13)
        setRowCell(row6, cell60, text14)
        setRowCell(row6, cell61, text15)
        setRowCell(row7, cell70, text16)
        setRowCell(row7, cell71, title)

        parent.addView(table, createCustomParams())
    }

    /**
     * One header cell from splits[2], followed by the same eight-by-two grid filled from splits[3]
     * through splits[18], with the last field in cell71. A full table therefore needs 19 entries;
     * length 11 fills the header plus cells 00 through 31.
     */
    fun addFormat4Paragraph(parent: ViewGroup, splits: Array<String>, audio: Audio?, blockContent: Boolean, colorRes: Int)
    {
        val inflater = LayoutInflater.from(context)
        val table = inflater.inflate(R.layout.table_format_4, null) as ViewGroup

        val textTitle = table.findViewById(R.id.text_title) as TextView

        val rowSeparatorTitle = table.findViewById(R.id.row_separator_title) as TableRow
        val separatorTitle = table.findViewById(R.id.separator) as View

        val rowHeader = table.findViewById(R.id.row_header) as TableRow
        val header = table.findViewById(R.id.header) as TextView

        val row0 = table.findViewById(R.id.row0) as TableRow
        val cell00 = table.findViewById(R.id.cell00) as TextView
        val cell01 = table.findViewById(R.id.cell01) as TextView

        val row1 = table.findViewById(R.id.row1) as TableRow
        val cell10 = table.findViewById(R.id.cell10) as TextView
        val cell11 = table.findViewById(R.id.cell11) as TextView

        val row2 = table.findViewById(R.id.row2) as TableRow
        val cell20 = table.findViewById(R.id.cell20) as TextView
        val cell21 = table.findViewById(R.id.cell21) as TextView

        val row3 = table.findViewById(R.id.row3) as TableRow
        val cell30 = table.findViewById(R.id.cell30) as TextView
        val cell31 = table.findViewById(R.id.cell31) as TextView

        val row4 = table.findViewById(R.id.row4) as TableRow
        val cell40 = table.findViewById(R.id.cell40) as TextView
        val cell41 = table.findViewById(R.id.cell41) as TextView

        val row5 = table.findViewById(R.id.row5) as TableRow
        val cell50 = table.findViewById(R.id.cell50) as TextView
        val cell51 = table.findViewById(R.id.cell51) as TextView

        val row6 = table.findViewById(R.id.row6) as TableRow
        val cell60 = table.findViewById(R.id.cell60) as TextView
        val cell61 = table.findViewById(R.id.cell61) as TextView

        val row7 = table.findViewById(R.id.row7) as TableRow
        val cell70 = table.findViewById(R.id.cell70) as TextView
        val cell71 = table.findViewById(R.id.cell71) as TextView

        val length = splits.count()

        // The highest index read by this format; any entries beyond splits[18] are ignored.
        val title = if(length > 18) splits[18] else ""
        val hint = if(length > 1) splits[1] else ""

        val text0 = if(length > 2) splits[2] else ""
        val text2 = if(length > 3) splits[3] else ""
        val text3 = if(length > 4) splits[4] else ""
        val text4 = if(length > 5) splits[5] else ""
        val text5 = if(length > 6) splits[6] else ""
        val text6 = if(length > 7) splits[7] else ""
        val text7 = if(length > 8) splits[8] else ""
        val text8 = if(length > 9) splits[9] else ""
        val text9 = if(length > 10) splits[10] else ""
        val text10 = if(length > 11) splits[11] else ""
        val text11 = if(length > 12) splits[12] else ""
        val text12 = if(length > 13) splits[13] else ""
        val text13 = if(length > 14) splits[14] else ""
        val text14 = if(length > 15) splits[15] else ""
        val text15 = if(length > 16) splits[16] else ""
        val text16 = if(length > 17) splits[17] else ""

        addAudioButton(table, blockContent, audio, colorRes)

        if(hint.isNotEmpty()) {
            // The header is passed as a vararg so that its background follows the block type along
            // with the title and separator. This only happens when the hint is non-empty;
            // otherwise the header keeps the layout's default background even if it shows text.
            titleColorByType(this.type, textTitle, separatorTitle, header)
            textTitle.visibility = View.VISIBLE
            textTitle.text = hint.uppercase(Locale.getDefault()).fromHtml()
            rowSeparatorTitle.visibility = View.VISIBLE
        }

        // The header row is revealed by its own text alone, independent of the hint and of the
        // grid below it.
        setRowCell(rowHeader, header, text0)
        setRowCell(row0, cell00, text2)
        setRowCell(row0, cell01, text3)
        setRowCell(row1, cell10, text4)
        setRowCell(row1, cell11, text5)
        setRowCell(row2, cell20, text6)
        setRowCell(row2, cell21, text7)
        setRowCell(row3, cell30, text8)
        setRowCell(row3, cell31, text9)
        setRowCell(row4, cell40, text10)
        setRowCell(row4, cell41, text11)
        setRowCell(row5, cell50, text12)
        setRowCell(row5, cell51, text13)
        setRowCell(row6, cell60, text14)
        setRowCell(row6, cell61, text15)
        setRowCell(row7, cell70, text16)
        setRowCell(row7, cell71, title)

        parent.addView(table, createCustomParams())
    }

    /**
     * Two header cells from splits[2] and splits[3], then an eight-by-two grid from splits[4]
     * through splits[19], with the last field in cell71. Every cell is filled only when the array
     * has 20 entries.
     */
    fun addFormat5Paragraph(parent: ViewGroup, splits: Array<String>, audio: Audio?, blockContent: Boolean, colorRes: Int)
    {
        val inflater = LayoutInflater.from(context)
        val table = inflater.inflate(R.layout.table_format_5, null) as ViewGroup

        val textTitle = table.findViewById(R.id.text_title) as TextView

        val rowSeparatorTitle = table.findViewById(R.id.row_separator_title) as TableRow
        val separatorTitle = table.findViewById(R.id.separator) as View

        val rowHeader = table.findViewById(R.id.row_header) as TableRow
        val header00 = table.findViewById(R.id.header00) as TextView
        val header01 = table.findViewById(R.id.header01) as TextView

        val row0 = table.findViewById(R.id.row0) as TableRow
        val cell00 = table.findViewById(R.id.cell00) as TextView
        val cell01 = table.findViewById(R.id.cell01) as TextView

        val row1 = table.findViewById(R.id.row1) as TableRow
        val cell10 = table.findViewById(R.id.cell10) as TextView
        val cell11 = table.findViewById(R.id.cell11) as TextView

        val row2 = table.findViewById(R.id.row2) as TableRow
        val cell20 = table.findViewById(R.id.cell20) as TextView
        val cell21 = table.findViewById(R.id.cell21) as TextView

        val row3 = table.findViewById(R.id.row3) as TableRow
        val cell30 = table.findViewById(R.id.cell30) as TextView
        val cell31 = table.findViewById(R.id.cell31) as TextView

        val row4 = table.findViewById(R.id.row4) as TableRow
        val cell40 = table.findViewById(R.id.cell40) as TextView
        val cell41 = table.findViewById(R.id.cell41) as TextView

        val row5 = table.findViewById(R.id.row5) as TableRow
        val cell50 = table.findViewById(R.id.cell50) as TextView
        val cell51 = table.findViewById(R.id.cell51) as TextView

        val row6 = table.findViewById(R.id.row6) as TableRow
        val cell60 = table.findViewById(R.id.cell60) as TextView
        val cell61 = table.findViewById(R.id.cell61) as TextView

        val row7 = table.findViewById(R.id.row7) as TableRow
        val cell70 = table.findViewById(R.id.cell70) as TextView
        val cell71 = table.findViewById(R.id.cell71) as TextView

        val length = splits.count()

        // Index 19 is the last field read; with 19 entries or fewer, cell71 stays untouched.
        val title = if(length > 19) splits[19] else ""
        val hint = if(length > 1) splits[1] else ""

        val text0 = if(length > 2) splits[2] else ""
        val text1 = if(length > 3) splits[3] else ""
        val text2 = if(length > 4) splits[4] else ""
        val text3 = if(length > 5) splits[5] else ""
        val text4 = if(length > 6) splits[6] else ""
        val text5 = if(length > 7) splits[7] else ""
        val text6 = if(length > 8) splits[8] else ""
        val text7 = if(length > 9) splits[9] else ""
        val text8 = if(length > 10) splits[10] else ""
        val text9 = if(length > 11) splits[11] else ""
        val text10 = if(length > 12) splits[12] else ""
        val text11 = if(length > 13) splits[13] else ""
        val text12 = if(length > 14) splits[14] else ""
        val text13 = if(length > 15) splits[15] else ""
        val text14 = if(length > 16) splits[16] else ""
        val text15 = if(length > 17) splits[17] else ""
        val text16 = if(length > 18) splits[18] else ""

        addAudioButton(table, blockContent, audio, colorRes)

        if(hint.isNotEmpty()) {
            // Both header cells get the type-specific background in one call, since
            // titleColorByType applies it to every vararg header.
            titleColorByType(this.type, textTitle, separatorTitle, header00, header01)
            textTitle.visibility = View.VISIBLE
            textTitle.text = hint.uppercase(Locale.getDefault()).fromHtml()
            rowSeparatorTitle.visibility = View.VISIBLE
        }

        setRowCell(rowHeader, header00, text0)
        setRowCell(rowHeader, header01, text1)
        setRowCell(row0, cell00, text2)
        setRowCell(row0, cell01, text3)
        setRowCell(row1, cell10, text4)
        setRowCell(row1, cell11, text5)
        setRowCell(row2, cell20, text6)
        setRowCell(row2, cell21, text7)
        setRowCell(row3, cell30, text8)
        setRowCell(row3, cell31, text9)
        setRowCell(row4, cell40, text10)
        setRowCell(row4, cell41, text11)
        setRowCell(row5, cell50, text12)
        setRowCell(row5, cell51, text13)
        setRowCell(row6, cell60, text14)
        setRowCell(row6, cell61, text15)
        setRowCell(row7, cell70, text16)
        setRowCell(row7, cell71, title)

        parent.addView(table, createCustomParams())
    }

    /**
     * The header row has two cells, header01 and header02, taken from splits[2] and splits[3]; the
     * body is eight rows of three cells filled row-major from splits[4] to splits[27], with cell72
     * taking the last field. For example, index 4 goes to cell00, index 7 to cell10 and index 10
     * to cell20.
     */
    fun addFormat6Paragraph(parent: ViewGroup, splits: Array<String>, audio: Audio?, blockContent: Boolean, colorRes: Int)
    {
        val inflater = LayoutInflater.from(context)
        val table = inflater.inflate(R.layout.table_format_6, null) as ViewGroup

        val textTitle = table.findViewById(R.id.text_title) as TextView

        val rowSeparatorTitle = table.findViewById(R.id.row_separator_title) as TableRow
        val separatorTitle = table.findViewById(R.id.separator) as View

        val rowHeader = table.findViewById(R.id.row_header) as TableRow
        val header01 = table.findViewById(R.id.header01) as TextView
        val header02 = table.findViewById(R.id.header02) as TextView

        val row0 = table.findViewById(R.id.row0) as TableRow
        val cell00 = table.findViewById(R.id.cell00) as TextView
        val cell01 = table.findViewById(R.id.cell01) as TextView
        val cell02 = table.findViewById(R.id.cell02) as TextView

        val row1 = table.findViewById(R.id.row1) as TableRow
        val cell10 = table.findViewById(R.id.cell10) as TextView
        val cell11 = table.findViewById(R.id.cell11) as TextView
        val cell12 = table.findViewById(R.id.cell12) as TextView

        val row2 = table.findViewById(R.id.row2) as TableRow
        val cell20 = table.findViewById(R.id.cell20) as TextView
        val cell21 = table.findViewById(R.id.cell21) as TextView
        val cell22 = table.findViewById(R.id.cell22) as TextView

        val row3 = table.findViewById(R.id.row3) as TableRow
        val cell30 = table.findViewById(R.id.cell30) as TextView
        val cell31 = table.findViewById(R.id.cell31) as TextView
        val cell32 = table.findViewById(R.id.cell32) as TextView

        val row4 = table.findViewById(R.id.row4) as TableRow
        val cell40 = table.findViewById(R.id.cell40) as TextView
        val cell41 = table.findViewById(R.id.cell41) as TextView
        val cell42 = table.findViewById(R.id.cell42) as TextView

        val row5 = table.findViewById(R.id.row5) as TableRow
        val cell50 = table.findViewById(R.id.cell50) as TextView
        val cell51 = table.findViewById(R.id.cell51) as TextView
        val cell52 = table.findViewById(R.id.cell52) as TextView

        val row6 = table.findViewById(R.id.row6) as TableRow
        val cell60 = table.findViewById(R.id.cell60) as TextView
        val cell61 = table.findViewById(R.id.cell61) as TextView
        val cell62 = table.findViewById(R.id.cell62) as TextView

        val row7 = table.findViewById(R.id.row7) as TableRow
        val cell70 = table.findViewById(R.id.cell70) as TextView
        val cell71 = table.findViewById(R.id.cell71) as TextView
        val cell72 = table.findViewById(R.id.cell72) as TextView

        val length = splits.count()

        // Index 27 is the last of 26 fields after the hint; an array of 28 entries fills both
        // header cells and all 24 body cells.
        val title = if(length > 27) splits[27] else ""
        val hint = if(length > 1) splits[1] else ""

        val text0 = if(length > 2) splits[2] else ""
        val text1 = if(length > 3) splits[3] else ""
        val text2 = if(length > 4) splits[4] else ""
        val text3 = if(length > 5) splits[5] else ""
        val text4 = if(length > 6) splits[6] else ""
        val text5 = if(length > 7) splits[7] else ""
        val text6 = if(length > 8) splits[8] else ""
        val text7 = if(length > 9) splits[9] else ""
        val text8 = if(length > 10) splits[10] else ""
        val text9 = if(length > 11) splits[11] else ""
        val text10 = if(length > 12) splits[12] else ""
        val text11 = if(length > 13) splits[13] else ""
        val text12 = if(length > 14) splits[14] else ""
        val text13 = if(length > 15) splits[15] else ""
        val text14 = if(length > 16) splits[16] else ""
        val text15 = if(length > 17) splits[17] else ""
        val text16 = if(length > 18) splits[18] else ""
        val text17 = if(length > 19) splits[19] else ""
        val text18 = if(length > 20) splits[20] else ""
        val text19 = if(length > 21) splits[21] else ""
        val text20 = if(length > 22) splits[22] else ""
        val text21 = if(length > 23) splits[23] else ""
        val text22 = if(length > 24) splits[24] else ""
        val text23 = if(length > 25) splits[25] else ""
        val text24 = if(length > 26) splits[26] else ""

        addAudioButton(table, blockContent, audio, colorRes)

        if(hint.isNotEmpty()) {
            titleColorByType(this.type, textTitle, separatorTitle, header01, header02)
            textTitle.visibility = View.VISIBLE
            textTitle.text = hint.uppercase(Locale.getDefault()).fromHtml()
            rowSeparatorTitle.visibility = View.VISIBLE
        }

        // Headers take the first two fields, so the grid starts at text2, which is splits[4], not
        // at splits[2].
        setRowCell(rowHeader, header01, text0)
        setRowCell(rowHeader, header02, text1)
        setRowCell(row0, cell00, text2)
        setRowCell(row0, cell01, text3)
        setRowCell(row0, cell02, text4)
        setRowCell(row1, cell10, text5)
        setRowCell(row1, cell11, text6)
        setRowCell(row1, cell12, text7)
        setRowCell(row2, cell20, text8)
        setRowCell(row2, cell21, text9)
        setRowCell(row2, cell22, text10)
        setRowCell(row3, cell30, text11)
        setRowCell(row3, cell31, text12)
        setRowCell(row3, cell32, text13)
        setRowCell(row4, cell40, text14)
        setRowCell(row4, cell41, text15)
        setRowCell(row4, cell42, text16)
        setRowCell(row5, cell50, text17)
        setRowCell(row5, cell51, text18)
        setRowCell(row5, cell52, text19)
        setRowCell(row6, cell60, text20)
        setRowCell(row6, cell61, text21)
        setRowCell(row6, cell62, text22)
        setRowCell(row7, cell70, text23)
        setRowCell(row7, cell71, text24)
        setRowCell(row7, cell72, title)

        parent.addView(table, createCustomParams())
    }

    /**
     * An eight-by-two grid from splits[2] through splits[17], plus one extra cell, cell02, filled
     * from splits[18]. That cell is looked up without a row, so only its own visibility changes.
     */
    fun addFormat7Paragraph(parent: ViewGroup, splits: Array<String>, audio: Audio?, blockContent: Boolean, colorRes: Int)
    {
        val inflater = LayoutInflater.from(context)
        val table = inflater.inflate(R.layout.table_format_7, null) as ViewGroup

        val textTitle = table.findViewById(R.id.text_title) as TextView

        val rowSeparatorTitle = table.findViewById(R.id.row_separator_title) as TableRow
        val separatorTitle = table.findViewById(R.id.separator) as View

        val row0 = table.findViewById(R.id.row0) as TableRow
        val cell00 = table.findViewById(R.id.cell00) as TextView
        val cell01 = table.findViewById(R.id.cell01) as TextView

        val row1 = table.findViewById(R.id.row1) as TableRow
        val cell10 = table.findViewById(R.id.cell10) as TextView
        val cell11 = table.findViewById(R.id.cell11) as TextView

        val row2 = table.findViewById(R.id.row2) as TableRow
        val cell20 = table.findViewById(R.id.cell20) as TextView
        val cell21 = table.findViewById(R.id.cell21) as TextView

        val row3 = table.findViewById(R.id.row3) as TableRow
        val cell30 = table.findViewById(R.id.cell30) as TextView
        val cell31 = table.findViewById(R.id.cell31) as TextView

        val row4 = table.findViewById(R.id.row4) as TableRow
        val cell40 = table.findViewById(R.id.cell40) as TextView
        val cell41 = table.findViewById(R.id.cell41) as TextView

        val row5 = table.findViewById(R.id.row5) as TableRow
        val cell50 = table.findViewById(R.id.cell50) as TextView
        val cell51 = table.findViewById(R.id.cell51) as TextView

        val row6 = table.findViewById(R.id.row6) as TableRow
        val cell60 = table.findViewById(R.id.cell60) as TextView
        val cell61 = table.findViewById(R.id.cell61) as TextView

        val row7 = table.findViewById(R.id.row7) as TableRow
        val cell70 = table.findViewById(R.id.cell70) as TextView
        val cell71 = table.findViewById(R.id.cell71) as TextView

        val cell02 = table.findViewById(R.id.cell02) as TextView

        val length = splits.count()

        // Index 18 goes to the standalone cell02, not to the grid, so the grid's last cell,
        // cell71, takes splits[17].
        val title = if(length > 18) splits[18] else ""
        val hint = if(length > 1) splits[1] else ""

        val text0 = if(length > 2) splits[2] else ""
        val text1 = if(length > 3) splits[3] else ""
        val text2 = if(length > 4) splits[4] else ""
        val text3 = if(length > 5) splits[5] else ""
        val text4 = if(length > 6) splits[6] else ""
        val text5 = if(length > 7) splits[7] else ""
        val text6 = if(length > 8) splits[8] else ""
        val text7 = if(length > 9) splits[9] else ""
        val text8 = if(length > 10) splits[10] else ""
        val text9 = if(length > 11) splits[11] else ""
        val text10 = if(length > 12) splits[12] else ""
        val text11 = if(length > 13) splits[13] else ""
        val text12 = if(length > 14) splits[14] else ""
        val text13 = if(length > 15) splits[15] else ""
        val text14 = if(length > 16) splits[16] else ""
        val text15 = if(length > 17) splits[17] else ""

        addAudioButton(table, blockContent, audio, colorRes)

        if(hint.isNotEmpty()) {
            titleColorByType(this.type, textTitle, separatorTitle)
            textTitle.visibility = View.VISIBLE
            textTitle.text = hint.uppercase(Locale.getDefault()).fromHtml()
            rowSeparatorTitle.visibility = View.VISIBLE
        }

        setRowCell(row0, cell00, text0)
        setRowCell(row0, cell01, text1)
        setRowCell(row1, cell10, text2)
        setRowCell(row1, cell11, text3)
        setRowCell(row2, cell20, text4)
        setRowCell(row2, cell21, text5)
        setRowCell(row3, cell30, text6)
        setRowCell(row3, cell31, text7)
        setRowCell(row4, cell40, text8)
        setRowCell(row4, cell41, text9)
        setRowCell(row5, cell50, text10)
        setRowCell(row5, cell51, text11)
        setRowCell(row6, cell60, text12)
        setRowCell(row6, cell61, text13)
        setRowCell(row7, cell70, text14)
        setRowCell(row7, cell71, text15)
        // The named arguments leave rowView at its default of null, so the safe call inside
        // setRowCell changes no row visibility for this cell.
        setRowCell(cellView = cell02, text = title)

        parent.addView(table, createCustomParams())
    }

    /**
     * Two single-cell rows: splits[2] in row0 and splits[3] in row1. Like formats 1 and 2, this
     * format also reveals row_title when there is a hint.
     */
    fun addFormat8Paragraph(parent: ViewGroup, splits: Array<String>, audio: Audio?, blockContent: Boolean, colorRes: Int)
    {
        val inflater = LayoutInflater.from(context)
        val table = inflater.inflate(R.layout.table_format_8, null) as ViewGroup

        val rowTitle = table.findViewById(R.id.row_title) as TableRow
        val textTitle = table.findViewById(R.id.text_title) as TextView

        val rowSeparatorTitle = table.findViewById(R.id.row_separator_title) as TableRow
        val separatorTitle = table.findViewById(R.id.separator) as View

        val row0 = table.findViewById(R.id.row0) as TableRow
        val cell00 = table.findViewById(R.id.cell00) as TextView

        val row1 = table.findViewById(R.id.row1) as TableRow
        val cell10 = table.findViewById(R.id.cell10) as TextView

        val length = splits.count()

        val title = if(length > 2) splits[2] else ""
        val hint = if(length > 1) splits[1] else ""
        val translatedSentence = if(length > 3) splits[3] else ""

        addAudioButton(table, blockContent, audio, colorRes)

        if(hint.isNotEmpty()) {
            titleColorByType(this.type, textTitle, separatorTitle)
            rowTitle.visibility = View.VISIBLE
            textTitle.visibility = View.VISIBLE
            textTitle.text = hint.uppercase(Locale.getDefault()).fromHtml()
            rowSeparatorTitle.visibility = View.VISIBLE
        }

        setRowCell(row0, cell00, title)
        setRowCell(row1, cell10, translatedSentence)

        parent.addView(table, createCustomParams())
    }

    /**
     * Eight rows of three cells filled row-major from splits[2] through splits[25], with cell72
     * last. There is no header row, so titleColorByType receives no headers. Length 26 fills all
     * 24 cells; length 5 fills only row0.
     */
    fun addFormat9Paragraph(parent: ViewGroup, splits: Array<String>, audio: Audio?, blockContent: Boolean, colorRes: Int)
    {
        val inflater = LayoutInflater.from(context)
        val table = inflater.inflate(R.layout.table_format_9, null) as ViewGroup

        val textTitle = table.findViewById(R.id.text_title) as TextView

        val rowSeparatorTitle = table.findViewById(R.id.row_separator_title) as TableRow
        val separatorTitle = table.findViewById(R.id.separator) as View

        val row0 = table.findViewById(R.id.row0) as TableRow
        val cell00 = table.findViewById(R.id.cell00) as TextView
        val cell01 = table.findViewById(R.id.cell01) as TextView
        val cell02 = table.findViewById(R.id.cell02) as TextView

        val row1 = table.findViewById(R.id.row1) as TableRow
        val cell10 = table.findViewById(R.id.cell10) as TextView
        val cell11 = table.findViewById(R.id.cell11) as TextView
        val cell12 = table.findViewById(R.id.cell12) as TextView

        val row2 = table.findViewById(R.id.row2) as TableRow
        val cell20 = table.findViewById(R.id.cell20) as TextView
        val cell21 = table.findViewById(R.id.cell21) as TextView
        val cell22 = table.findViewById(R.id.cell22) as TextView

        val row3 = table.findViewById(R.id.row3) as TableRow
        val cell30 = table.findViewById(R.id.cell30) as TextView
        val cell31 = table.findViewById(R.id.cell31) as TextView
        val cell32 = table.findViewById(R.id.cell32) as TextView

        val row4 = table.findViewById(R.id.row4) as TableRow
        val cell40 = table.findViewById(R.id.cell40) as TextView
        val cell41 = table.findViewById(R.id.cell41) as TextView
        val cell42 = table.findViewById(R.id.cell42) as TextView

        val row5 = table.findViewById(R.id.row5) as TableRow
        val cell50 = table.findViewById(R.id.cell50) as TextView
        val cell51 = table.findViewById(R.id.cell51) as TextView
        val cell52 = table.findViewById(R.id.cell52) as TextView

        val row6 = table.findViewById(R.id.row6) as TableRow
        val cell60 = table.findViewById(R.id.cell60) as TextView
        val cell61 = table.findViewById(R.id.cell61) as TextView
        val cell62 = table.findViewById(R.id.cell62) as TextView

        val row7 = table.findViewById(R.id.row7) as TableRow
        val cell70 = table.findViewById(R.id.cell70) as TextView
        val cell71 = table.findViewById(R.id.cell71) as TextView
        val cell72 = table.findViewById(R.id.cell72) as TextView

        val length = splits.count()

        // Index 25 is the 24th cell field; entries after it are ignored.
        val title = if(length > 25) splits[25] else ""
        val hint = if(length > 1) splits[1] else ""

        val text0 = if(length > 2) splits[2] else ""
        val text1 = if(length > 3) splits[3] else ""
        val text2 = if(length > 4) splits[4] else ""
        val text3 = if(length > 5) splits[5] else ""
        val text4 = if(length > 6) splits[6] else ""
        val text5 = if(length > 7) splits[7] else ""
        val text6 = if(length > 8) splits[8] else ""
        val text7 = if(length > 9) splits[9] else ""
        val text8 = if(length > 10) splits[10] else ""
        val text9 = if(length > 11) splits[11] else ""
        val text10 = if(length > 12) splits[12] else ""
        val text11 = if(length > 13) splits[13] else ""
        val text12 = if(length > 14) splits[14] else ""
        val text13 = if(length > 15) splits[15] else ""
        val text14 = if(length > 16) splits[16] else ""
        val text15 = if(length > 17) splits[17] else ""
        val text16 = if(length > 18) splits[18] else ""
        val text17 = if(length > 19) splits[19] else ""
        val text18 = if(length > 20) splits[20] else ""
        val text19 = if(length > 21) splits[21] else ""
        val text20 = if(length > 22) splits[22] else ""
        val text21 = if(length > 23) splits[23] else ""
        val text22 = if(length > 24) splits[24] else ""

        addAudioButton(table, blockContent, audio, colorRes)

        if(hint.isNotEmpty()) {
            titleColorByType(this.type, textTitle, separatorTitle)
            textTitle.visibility = View.VISIBLE
            textTitle.text = hint.uppercase(Locale.getDefault()).fromHtml()
            rowSeparatorTitle.visibility = View.VISIBLE
        }

        setRowCell(row0, cell00, text0)
        setRowCell(row0, cell01, text1)
        setRowCell(row0, cell02, text2)
        setRowCell(row1, cell10, text3)
        setRowCell(row1, cell11, text4)
        setRowCell(row1, cell12, text5)
        setRowCell(row2, cell20, text6)
        setRowCell(row2, cell21, text7)
        setRowCell(row2, cell22, text8)
        setRowCell(row3, cell30, text9)
        setRowCell(row3, cell31, text10)
        setRowCell(row3, cell32, text11)
        setRowCell(row4, cell40, text12)
        setRowCell(row4, cell41, text13)
        setRowCell(row4, cell42, text14)
        setRowCell(row5, cell50, text15)
        setRowCell(row5, cell51, text16)
        setRowCell(row5, cell52, text17)
        setRowCell(row6, cell60, text18)
        setRowCell(row6, cell61, text19)
        setRowCell(row6, cell62, text20)
        setRowCell(row7, cell70, text21)
        setRowCell(row7, cell71, text22)
        setRowCell(row7, cell72, title)

        parent.addView(table, createCustomParams())
    }

    /**
     * Looks up the button inside the freshly inflated table that is passed in as parent.
     * blockContent takes priority over audio: when it is true, clicking opens the premium dialog
     * and the audio path is never set, even if audio is non-null. When blockContent is false and
     * audio is null, nothing is changed, and the button keeps the layout's visibility and color.
     */
    private fun addAudioButton(parent: ViewGroup, blockContent: Boolean, audio: Audio?, colorRes: Int)
    {
        val audioButton = parent.findViewById(R.id.button_audio) as AudioButton
        // The outer check lets the color and visibility lines below run for either active case
        // while skipping both of them when there is nothing to attach.
        if(blockContent || audio != null) {
            if(blockContent) {
                audioButton.setOnClickListener(premiumClickListener)
            }
            else if(audio != null) {
                audioButton.setAudio(audio.normalAudioPath)
            }

            // Applied after either branch, so the locked button and the playable button get the
            // same icon color.
            audioButton.iconColor = colorRes
            audioButton.visibility = View.VISIBLE
        }
    }

    /**
     * Only ever reveals: non-empty text makes the optional row and the cell visible and sets the
     * cell's text parsed from HTML through fromHtml. Empty text leaves row, cell and existing text
     * untouched, so it never hides or clears anything. Each table here is newly inflated, so
     * nothing left over from an earlier call can remain visible.
     */
    private fun setRowCell(rowView: TableRow? = null, cellView: TextView, text: String)
    {
        if(text.isNotEmpty()) {
            // rowView is nullable with a default, so callers that pass only a cell skip this line
            // entirely.
            rowView?.visibility = View.VISIBLE
            cellView.visibility = View.VISIBLE
            cellView.text = text.fromHtml()
        }
    }

    /**
     * Maps the block type to three things: a small text appearance for the title, a separator
     * color and a header background drawable. The styling is the same for every header passed.
     * Only the four listed types are handled; any other value throws IllegalStateException naming
     * the type. Callers reach this only when the hint is non-empty.
     */
    private fun titleColorByType(type: LessonBlockTypeEnum, view: TextView, separator: View, vararg headers: TextView)
    {
        // The four branches differ only in the style, color and drawable resources, so a new type
        // needs its own branch with all three; otherwise the else branch throws for it.
        when(type) {
            LessonBlockTypeEnum.Vocabulary -> {
                TextViewCompat.setTextAppearance(view, R.style.VocabularyText_Small)
                separator.setBackgroundColor(context.getCompatColor(R.color.vocabulary_color))
                headers.forEach { header ->
                    header.background = context.getCompatDrawable(R.drawable.table_cell_vocabulary_header)
                }
            }
            LessonBlockTypeEnum.Phonetics -> {
                TextViewCompat.setTextAppearance(view, R.style.PhoneticsText_Small)
                separator.setBackgroundColor(context.getCompatColor(R.color.phonetic_color))
                headers.forEach { header ->
                    header.background = context.getCompatDrawable(R.drawable.table_cell_phonetics_header)
                }
            }
            LessonBlockTypeEnum.Grammar -> {
                TextViewCompat.setTextAppearance(view, R.style.GrammarText_Small)
                separator.setBackgroundColor(context.getCompatColor(R.color.grammar_color))
                headers.forEach { header ->
                    header.background = context.getCompatDrawable(R.drawable.table_cell_grammar_header)
                }
            }
            LessonBlockTypeEnum.Dialog -> {
                TextViewCompat.setTextAppearance(view, R.style.DialogText_Small)
                separator.setBackgroundColor(context.getCompatColor(R.color.dialog_color))
                headers.forEach { header ->
                    header.background = context.getCompatDrawable(R.drawable.table_cell_dialog_header)
                }
            }
            else ->
                throw IllegalStateException("Card format type '$type' does not exist")
        }
    }

    /**
     * Creates new params on each call, so every table gets its own instance and changing one
     * table's margins never affects another table.
     */
    private fun createCustomParams(): LinearLayout.LayoutParams
    {
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // getDimension returns pixels as a float, and toInt truncates it; for example, 24.75 px
        // becomes a 24 px bottom margin.
        val marginSpace = context.resources.getDimension(R.dimen.space_big).toInt()
        layoutParams.setMargins(0, 0, 0, marginSpace)
        return layoutParams
    }

    /**
     * A property initialized during construction, so it exists before any addFormat call can
     * attach it. This one listener is shared by every locked audio button this instance creates,
     * and each click creates a new dialog instance, shown under its TAG through the constructor's
     * fragment manager.
     */
    private val premiumClickListener = LongDelayClickListener {
        val premiumAudioDialog = PremiumAudiosDialogFragment.newInstance()
        premiumAudioDialog.show(fragmentManager, PremiumAudiosDialogFragment.TAG)
    }
}

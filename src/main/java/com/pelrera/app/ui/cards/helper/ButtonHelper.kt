/*
 * Restyles the answer views of a practice card for a given state and, once an answer is given,
 * locks them and marks which one is right or wrong. Each view passed in must be a ViewGroup with
 * an ImageView at child 0 and a TextView at child 1, and that TextView's tag holds the answer
 * value. setButtonState styles the whole container (background, padding, icon and text), while
 * setImageButtonState puts the frame backgrounds on the icon instead.
 * displayAnswerButtonsCorrectness reads the selected flag that the SELECTED state leaves behind,
 * then calls one of the two setters, chosen by the type, to show the result.
 */
package com.pelrera.app.ui.cards.helper

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.IntDef
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.pelrera.app.R
import com.pelrera.app.extensions.getCompatColor
import com.pelrera.app.extensions.getCompatDrawable
import com.pelrera.app.views.ClickableFrameLayout
import com.pelrera.app.views.ClickableLinearLayout
import com.pelrera.app.views.ClickableRelativeLayout

import kotlin.annotation.AnnotationRetention

object ButtonHelper {

    // Button type
    const val TYPE_BUTTON = 0
    const val TYPE_IMAGE = 1

    // Button state
    const val BUTTON_ENABLED = 0
    /**
     * These values are passed as the state argument of both setters; any other value reaches the
     * else branch and throws.
     */
    const val BUTTON_SELECTED = 1
    const val BUTTON_UNSELECTED = 2
    const val BUTTON_CORRECT = 3
    const val BUTTON_INCORRECT = 4

    /**
     * With SOURCE retention these annotations only drive lint checks at the call site, so nothing
     * restricts the value at runtime.
     */
    @IntDef(TYPE_BUTTON, TYPE_IMAGE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ButtonType

    @IntDef(BUTTON_ENABLED, BUTTON_SELECTED, BUTTON_UNSELECTED, BUTTON_CORRECT, BUTTON_INCORRECT)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ButtonState

    @SuppressWarnings("WeakerAccess")
    @Suppress("UNCHECKED_CAST")
    fun setButtonState(context: Context, @ButtonState state: Int, vararg buttons: View) {
        // Resolved in pixels and re-applied on all four sides after the background change in the
        // ENABLED, SELECTED, CORRECT and INCORRECT states. Setting a background can replace the
        // view's padding with the drawable's own.
        val padding = context.resources.getDimensionPixelSize(R.dimen.space_big)

        when (state) {
            // ENABLED resets every view passed, not only the first: neutral frame, hidden icon and
            // dark text. INVISIBLE keeps the icon's space in the layout.
            BUTTON_ENABLED -> buttons.forEach { button ->

                val rcb = button as ViewGroup
                val icon = rcb.getChildAt(0) as ImageView
                val textView = rcb.getChildAt(1) as TextView

                button.background = context.getCompatDrawable(R.drawable.practice_answer_frame)
                icon.visibility = View.INVISIBLE
                TextViewCompat.setTextAppearance(textView, R.style.DarkText)
                button.setPadding(padding, padding, padding, padding)
            }
            // buttons[0] is the chosen answer and the remaining views are shown as not chosen. For
            // example, passing (b2, b1, b3) selects b2 and grays b1 and b3. With one view the loop
            // runs zero times, and with none buttons[0] throws ArrayIndexOutOfBoundsException.
            BUTTON_SELECTED -> {

                for (i in 1 until buttons.size) {
                    val unselectedRcb = buttons[i] as ViewGroup
                    val unselectedIcon = unselectedRcb.getChildAt(0) as ImageView
                    val unselectedTextView = unselectedRcb.getChildAt(1) as TextView

                    buttons[i].isSelected = false
                    buttons[i].background = context.getCompatDrawable(R.drawable.practice_answer_frame_unselected)

                    unselectedIcon.visibility = View.INVISIBLE

                    TextViewCompat.setTextAppearance(unselectedTextView, R.style.GrayText)

                    buttons[i].setPadding(padding, padding, padding, padding)
                }

                val rcb = buttons[0] as ViewGroup
                val icon = rcb.getChildAt(0) as ImageView
                val textView = rcb.getChildAt(1) as TextView

                // displayAnswerButtonsCorrectness later relies on this flag to find the answer the
                // user picked.
                buttons[0].isSelected = true
                buttons[0].background = context.getCompatDrawable(R.drawable.practice_answer_frame_selected)
                icon.visibility = View.VISIBLE

                TextViewCompat.setTextAppearance(textView, R.style.SelectedAnswerText)

                buttons[0].setPadding(padding, padding, padding, padding)
            }
            // Only buttons[0] changes here, and only its flag and background. Its padding, icon
            // and text style stay as they were.
            BUTTON_UNSELECTED -> {
                buttons[0].isSelected = false
                buttons[0].background = ContextCompat.getDrawable(context, R.drawable.practice_answer_frame_unselected)
            }
            // CORRECT and INCORRECT change only buttons[0]. CORRECT keeps the icon's current image
            // and tints it white.
            BUTTON_CORRECT -> {
                val rcb = buttons[0] as ViewGroup
                val icon = rcb.getChildAt(0) as ImageView
                val textView = rcb.getChildAt(1) as TextView

                buttons[0].background = context.getCompatDrawable(R.drawable.practice_answer_frame_correct)
                TextViewCompat.setTextAppearance(textView, R.style.WhiteText)

                buttons[0].setPadding(padding, padding, padding, padding)
                icon.visibility = View.VISIBLE
                icon.setColorFilter(context.getCompatColor(android.R.color.white))
            }
            BUTTON_INCORRECT -> {
                val rcb = buttons[0] as ViewGroup
                val icon = rcb.getChildAt(0) as ImageView
                val textView = rcb.getChildAt(1) as TextView

                buttons[0].background = context.getCompatDrawable(R.drawable.practice_answer_frame_incorrect)
                TextViewCompat.setTextAppearance(textView, R.style.WhiteText)

                buttons[0].setPadding(padding, padding, padding, padding)
                // The icon image is swapped here rather than tinted as in CORRECT, and it stays
                // swapped until something sets the image again.
                icon.setImageDrawable(context.getCompatDrawable(R.drawable.ic_ko_white))
                icon.visibility = View.VISIBLE
            }
            else -> throw IllegalStateException("Button state does not exist")
        }
    }

    /**
     * Takes the same states as setButtonState, but every frame drawable goes on the icon's
     * background, not on the container. No padding is applied, and in ENABLED and SELECTED the
     * icon's visibility is left unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    fun setImageButtonState(context: Context, @ButtonState state: Int, vararg buttons: View) {
        when (state) {
            BUTTON_ENABLED -> buttons.forEach { button ->

                val rcb = button as ViewGroup
                val icon = rcb.getChildAt(0) as ImageView
                val textView = rcb.getChildAt(1) as TextView

                icon.background = context.getCompatDrawable(R.drawable.practice_answer_frame)
                TextViewCompat.setTextAppearance(textView, R.style.DarkText)
            }
            BUTTON_SELECTED -> {

                // The same ordering rule as in setButtonState holds: index 0 is selected and
                // indices 1 and up are unselected.
                for (i in 1 until buttons.size) {
                    val unselectedRcb = buttons[i] as ViewGroup
                    val unselectedIcon = unselectedRcb.getChildAt(0) as ImageView
                    val unselectedTextView = unselectedRcb.getChildAt(1) as TextView

                    buttons[i].isSelected = false
                    unselectedIcon.background = context.getCompatDrawable(R.drawable.practice_answer_frame_unselected)

                    TextViewCompat.setTextAppearance(unselectedTextView, R.style.GrayText)
                }

                val rcb = buttons[0] as ViewGroup
                val icon = rcb.getChildAt(0) as ImageView
                val textView = rcb.getChildAt(1) as TextView

                buttons[0].isSelected = true
                icon.background = context.getCompatDrawable(R.drawable.practice_answer_frame_selected)

                TextViewCompat.setTextAppearance(textView, R.style.SelectedAnswerText)
            }
            BUTTON_UNSELECTED -> {
                val rcb = buttons[0] as ViewGroup
                val icon = rcb.getChildAt(0) as ImageView

                buttons[0].isSelected = false
                icon.background = context.getCompatDrawable(R.drawable.practice_answer_frame_unselected)
            }
            BUTTON_CORRECT -> {
                val rcb = buttons[0] as ViewGroup
                val icon = rcb.getChildAt(0) as ImageView
                val textView = rcb.getChildAt(1) as TextView

                icon.background = context.getCompatDrawable(R.drawable.practice_answer_frame_correct)
                // The label is forced visible whatever its current visibility, so the result text
                // shows under the image.
                textView.visibility = View.VISIBLE
                TextViewCompat.setTextAppearance(textView, R.style.GreenText_Bold)
            }
            BUTTON_INCORRECT -> {
                val rcb = buttons[0] as ViewGroup
                val icon = rcb.getChildAt(0) as ImageView
                val textView = rcb.getChildAt(1) as TextView

                icon.background = context.getCompatDrawable(R.drawable.practice_answer_frame_incorrect)
                textView.visibility = View.VISIBLE

                TextViewCompat.setTextAppearance(textView, R.style.RedText_Bold)

            }
            else -> throw IllegalStateException("Button image state does not exist")
        }
    }

    /**
     * Returns false only if a selected view's tag differs from correctAnswer. If no view is
     * selected, the result is true.
     */
    @Suppress("UNCHECKED_CAST")
    fun displayAnswerButtonsCorrectness(context: Context, correctAnswer: String, @ButtonType type: Int, vararg buttons: View): Boolean{
        var good = true

        // Click handling is removed first so the views can no longer be answered or re-selected
        // once the result is shown.
        buttons.forEach { button ->
            when(button) {
                is ClickableLinearLayout -> button.removeListeners()
                is ClickableRelativeLayout -> button.removeListeners()
                is ClickableFrameLayout  -> button.removeListeners()
                else -> button.setOnClickListener(null)
            }
        }

        // The first pass marks only selected views whose answer is wrong.
        for (button in buttons) {
            // wrong answer
            if(button.isSelected) {
                val rcb = button as ViewGroup
                val textView = rcb.getChildAt(1) as TextView

                // getTag() is a platform type, so this is the member Object.toString(): a null tag
                // throws NullPointerException here.
                if (correctAnswer != textView.tag.toString()) {
                    // A type other than the two constants restyles nothing but still sets good to
                    // false.
                    when(type){
                        TYPE_BUTTON -> setButtonState(context, BUTTON_INCORRECT, button)
                        TYPE_IMAGE -> setImageButtonState(context, BUTTON_INCORRECT, button)
                    }
                    good = false
                }
            }
        }

        // This pass runs second and checks every view, so each one must have the ViewGroup and
        // TextView layout. If the selected view is correct, it gets CORRECT here and never passed
        // through INCORRECT. For example, with tags A, B and C, correctAnswer B and C selected, C
        // becomes INCORRECT, B becomes CORRECT, A is left alone and the method returns false.
        // Several views with the same matching tag are all marked CORRECT.
        for (button in buttons) {
            // good answer
            val rcb = button as ViewGroup
            val textView = rcb.getChildAt(1) as TextView

            if (correctAnswer == textView.tag.toString()) {
                when (type) {
                    TYPE_BUTTON -> setButtonState(context, BUTTON_CORRECT, button)
                    TYPE_IMAGE -> setImageButtonState(context, BUTTON_CORRECT, button)
                }
            }
        }

        return good
    }
}

package com.pelrera.app.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A medal: a text view whose background is the medal drawable and whose text is the score or
 * grade range shown on it. The screens set both.
 */
class MedalView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)

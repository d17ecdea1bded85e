/*
 * Pairs one dialog row's AudioButton with its balloon text view.
 */
package com.pelrera.app.views

import android.widget.TextView

class DialogRow(val audioButton: AudioButton, val balloon: TextView)

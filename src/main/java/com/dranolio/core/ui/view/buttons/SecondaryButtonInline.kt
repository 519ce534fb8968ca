/*
 * An AppCompatButton whose default style comes from the theme attribute
 * fl_buttonStyleInlineSecondary; XML attributes still override it.
 */
package com.dranolio.core.ui.view.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.dranolio.core.ui.R

class SecondaryButtonInline @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatButton(context, attrs, R.attr.fl_buttonStyleInlineSecondary)

/*
 * A button styled by the theme attribute fl_buttonStyleInlinePrimary, passed as its default style
 * attribute; callers cannot supply another.
 */
package com.dranolio.core.ui.view.buttons

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

import com.dranolio.core.ui.R

public class PrimaryButtonInline @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatButton(context, attrs, R.attr.fl_buttonStyleInlinePrimary)

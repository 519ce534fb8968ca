/*
 * A button whose look comes from the theme attribute fl_buttonStylePrimary, passed as its default
 * style attribute.
 */
package com.dranolio.core.ui.view.buttons

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

import com.dranolio.core.ui.R

public class PrimaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatButton(context, attrs, R.attr.fl_buttonStylePrimary)

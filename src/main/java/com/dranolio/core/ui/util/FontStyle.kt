/*
 * Maps each text style to the font resource used to render it.
 */
package com.dranolio.core.ui.util

import androidx.annotation.FontRes
import com.dranolio.core.ui.R

public enum class FontStyle(@FontRes internal val fontResId: Int) {
    BRANDED(R.font.camber_bold_italic),
    BOLD(R.font.camber_semibold)
}

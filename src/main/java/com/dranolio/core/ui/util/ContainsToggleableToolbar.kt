package com.dranolio.core.ui.util

import android.support.annotation.ColorRes

/**
 * Interface to signal containing ui can change some parts of the toolbar
 */
interface ContainsToggleableToolbar {
    fun updateToolbarTitleAlpha(alpha: Float)
    /**
     * Takes a color resource id, not a resolved color value.
     */
    fun updateToolbarBackgroundColor(@ColorRes color: Int)
}

/*
 * Extension helpers for Android views: reaching a view's context and inflater, theming an
 * inflater, resolving dimensions and tints, converting progress bars between integer progress and
 * a fraction, and toggling visibility.
 */
@file:JvmName("ViewExtensions")

package com.dranolio.core.util.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import kotlinx.android.extensions.LayoutContainer

/**
 * Context of the [LayoutContainer.containerView], e.g. in a RecyclerView ViewHolder.
 */
val LayoutContainer.context: Context
    get() = containerView!!.context

/**
 * Returns a copy of the inflater whose context wraps the original in the theme, so the original
 * inflater keeps its own theme.
 */
fun LayoutInflater.applyTheme(@StyleRes themeResId: Int): LayoutInflater = cloneInContext(
    ContextThemeWrapper(context, themeResId))

fun View.getLayoutInflater(): LayoutInflater = context.layoutInflater

inline fun View.px(dimenRes: Int) =
    context.px(dimenRes)

fun ProgressBar.setProgressFraction(fraction: Float) {
    // Truncates toward zero: with max 100 and fraction 0.456, progress becomes 45.
    progress = (max * fraction).toInt()
}

inline fun ImageView.setTint(@ColorRes colorRes: Int) {
    imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
}

/**
 * Divides in floating point, so progress 30 of max 120 gives 0.25.
 */
val ProgressBar.progressFraction
    get() = progress.toFloat() / max

inline fun ViewGroup.scene(@LayoutRes layoutId: Int) = context.scene(this, layoutId)

/** Visibility */
inline val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

inline fun View.gone() {
    visibility = View.GONE
}

inline fun View.show() {
    visibility = View.VISIBLE
}

inline fun View.setVisible(value: Boolean) {
    // False maps to GONE rather than INVISIBLE, so the hidden view also gives up its layout space.
    visibility = if (value) View.VISIBLE else View.GONE
}

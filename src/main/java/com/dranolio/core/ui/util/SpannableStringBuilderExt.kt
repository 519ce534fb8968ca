/*
 * Provides chainable helpers that wrap a String in a SpannableStringBuilder and make a range, or a
 * given substring, bold.
 */
package com.dranolio.core.ui.util

import android.graphics.Typeface.BOLD
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

public fun SpannableStringBuilder.bold(start: Int = 0, end: Int = length): SpannableStringBuilder {
    setSpan(StyleSpan(BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

public fun String.spannable(): SpannableStringBuilder = SpannableStringBuilder(this)

public fun SpannableStringBuilder.bold(stringToBold: String): SpannableStringBuilder {
    val startIndex = indexOf(
        stringToBold
    )
    // indexOf finds only the first occurrence, so only that one is bolded. Text that is not found
    // leaves the builder unchanged.
    if (startIndex < 0) return this
    return bold(startIndex, startIndex + stringToBold.length)
}

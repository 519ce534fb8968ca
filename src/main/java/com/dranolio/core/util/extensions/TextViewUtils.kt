@file:JvmName("TextViewUtils")

package com.dranolio.core.util.extensions

import android.text.SpannableString
import android.text.Spanned
import android.widget.TextView
import androidx.annotation.StringRes
import com.dranolio.core.util.view.LinkTouchMovementMethod

/**
 * Uses given [fullText] to apply [spanInfo] on it
 */
fun TextView.setupSpans(fullText: String, vararg spanInfo: SpanInfo) {
    val spannableString = SpannableString(fullText)
    spanInfo.forEach {
        val startIndex = fullText.indexOf(it.text)
        val endIndex = startIndex + it.text.length
        spannableString.setSpan(it.span, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    text = spannableString
    movementMethod = LinkTouchMovementMethod()
}

/**
 * Uses given [fullTextResourceId] to format with [SpanInfo.text]s in given [spanInfo] and
 * applies [SpanInfo]s
 */
fun TextView.setupSpans(
    @StringRes fullTextResourceId: Int,
    vararg spanInfo: SpanInfo
) = setupSpans(context.getString(fullTextResourceId, *spanInfo.map { it.text }.toTypedArray()), *spanInfo)

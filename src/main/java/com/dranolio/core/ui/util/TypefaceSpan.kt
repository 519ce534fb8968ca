/*
 * Applies a FontStyle's font to text as a span that sets both drawing and measuring paints, so
 * line layout matches the drawn glyphs. Fonts load through the application context stored by init
 * and are kept in a shared per-style cache. If a font comes back null, the span leaves the paint
 * untouched.
 */
package com.dranolio.core.ui.util

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import androidx.core.content.res.ResourcesCompat

public class TypefaceSpan(style: FontStyle) : MetricAffectingSpan() {

    /**
     * The font is resolved when the span is constructed, so building one before init fails on the
     * uninitialized appContext.
     */
    private val typeface: Typeface? = getFont(style)

    override fun updateDrawState(tp: TextPaint) {
        typeface ?: return
        tp.run {
            setTypeface(typeface)
            flags = flags or Paint.SUBPIXEL_TEXT_FLAG
        }
    }

    override fun updateMeasureState(p: TextPaint) {
        typeface ?: return
        p.run {
            setTypeface(typeface)
            flags = flags or Paint.SUBPIXEL_TEXT_FLAG
        }
    }

    companion object {

        private val fontCache = mutableMapOf<FontStyle, Typeface?>()

        private lateinit var appContext: Context

        private fun getFont(style: FontStyle): Typeface? =
            fontCache.getOrPut(
                style
            ) {
                ResourcesCompat.getFont(appContext, style.fontResId)
            }

        /**
         * Stores the application context; must be called before any [TypefaceSpan] is created.
         */
        @JvmStatic
        public fun init(context: Context) {
            appContext = context.applicationContext
        }

        @JvmStatic
        public fun apply(fontStyle: FontStyle, source: CharSequence): CharSequence =
            SpannableString(
                source
            ).apply {
                // The span covers the whole copied text, from 0 to its length.
                setSpan(TypefaceSpan(fontStyle), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
    }
}

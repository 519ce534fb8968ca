package com.dranolio.core.arch

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * A text that is turned into a string only where a [Context] is at hand, with [format].
 */
sealed class TextResource {
    companion object {
        @JvmStatic
        fun create(text: String): TextResource = SimpleTextResource(text)

        @JvmStatic
        fun create(@StringRes stringTemplateResId: Int, vararg formatArguments: Any): TextResource =
            FormattableTextResource(stringTemplateResId, arrayOf(*formatArguments))

        @JvmStatic
        fun join(elements: List<TextResource>, separator: String): TextResource =
            CompositeTextResource(elements, separator)
    }
}

internal class SimpleTextResource(val text: String) : TextResource()

internal class FormattableTextResource(
    @StringRes val stringTemplateResId: Int,
    val formatArguments: Array<Any>
) : TextResource()

internal class PluralTextResource(
    @PluralsRes val pluralTemplateResId: Int,
    val quantity: Int,
    val formatArguments: Array<Any>
) : TextResource()

internal class CompositeTextResource(val elements: List<TextResource>, val separator: String) : TextResource()

/** A [TextResource] whose arguments don't fit its template. */
class TextResourceFormatException(cause: Throwable, resource: TextResource, context: Context) :
    IllegalArgumentException("Could not format $resource with ${context.resources.configuration}", cause)

package com.dranolio.core.arch

import android.content.Context
import java.util.IllegalFormatException

private fun format(resource: FormattableTextResource, context: Context): String {
    // Nested TextResource arguments become strings first, because getString only formats plain
    // values.
    val args = formatRecursively(resource.formatArguments, context)
    return context.getString(resource.stringTemplateResId, *args)
}

/**
 * Helper function to use a formatted TextResource as a TextResource format argument for other TextResource.
 *
 * @return format arguments with TextResources replaced by the formatted strings.
 */
private fun formatRecursively(args: Array<Any>, context: Context): Array<Any> {
    return args.map {
        when (it) {
            is TextResource -> it.format(context)
            else -> it
        }
    }.toTypedArray()
}

/**
 * Joins multiple TextResources in the same way as [joinToString] works,
 * but the returned TextResource is formatted as composite.
 */
inline fun <T> Iterable<T>.joinToTextResource(
    separator: String = ", ",
    transform: (T) -> TextResource
): TextResource = TextResource.join(map(transform), separator)

/**
 * quantity only picks the plural form; it appears in the text only if also in formatArguments.
 */
private fun format(resource: PluralTextResource, context: Context): String {
    val args = formatRecursively(resource.formatArguments, context)
    return context.resources
        .getQuantityString(resource.pluralTemplateResId, resource.quantity, *args)
}

private fun format(resource: CompositeTextResource, context: Context): String {
    return resource.elements.joinToString(resource.separator) { it.format(context) }
}

/**
 * Formats `TextResource` using given context.
 */
fun TextResource.format(context: Context): String {
    try {
        // Every TextResource subtype needs a branch here, since this when has no else.
        return when (this) {
            is SimpleTextResource -> this.text
            is FormattableTextResource -> format(this, context)
            is PluralTextResource -> format(this, context)
            is CompositeTextResource -> format(this, context)
        }
    } catch (e: IllegalFormatException) {
        // Rethrown with the resource and context attached, so the failing resource can be found.
        throw TextResourceFormatException(e, this, context)
    }
}

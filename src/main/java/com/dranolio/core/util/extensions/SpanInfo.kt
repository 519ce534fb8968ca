package com.dranolio.core.util.extensions

import android.text.style.CharacterStyle

/**
 *  used to wrap span and string which we need to make a span designed text
 */
data class SpanInfo(val text: String, val span: CharacterStyle)

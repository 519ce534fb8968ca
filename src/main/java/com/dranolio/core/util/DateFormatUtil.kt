/*
 * Formats a second count as mm:ss, or h:mm:ss once it reaches an hour; e.g. 3725 gives 1:02:05.
 */
@file:JvmName("DateFormatUtil")

package com.dranolio.core.util

import java.util.Locale

fun formatElapsedTime(seconds: Long): String {
    val h = seconds / 3600
    val m = seconds % 3600 / 60
    val s = seconds % 60
    return if (h == 0L) {
        String.format(Locale.getDefault(), "%02d:%02d", m, s)
    } else {
        String.format(Locale.getDefault(), "%d:%02d:%02d", h, m, s)
    }
}

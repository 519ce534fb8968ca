/*
 * Derives a file id from a URL's last path segment and throws when there is none.
 */
package com.dranolio.core.video.manager

import android.net.Uri

fun String.getFileIdFromUrl(): String {
  val url = Uri.parse(this)
  return url.lastPathSegment ?: throw IllegalArgumentException("Failed to get file name from ${this}")
}

/*
 * Lets a type expose the URL its video is downloaded from.
 */
package com.dranolio.core.video

interface HasDownloadableVideo {
    val videoDownloadUrl: String
}

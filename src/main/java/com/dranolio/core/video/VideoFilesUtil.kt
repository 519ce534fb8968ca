/*
 * Finds stored videos in the app's media directory and turns them into playback URIs. A video is
 * looked up by its name plus the .mp4 suffix and exposed through the file provider authority. When
 * the provider rejects the file, pre-N devices get a plain file URI. Newer devices instead get a
 * copy in a cache subfolder, which is then shared through the provider. The cache folder is
 * cleared before each copy, so only the most recently copied video stays there.
 */
package com.dranolio.core.video

import android.content.Context
import android.net.Uri
import android.os.Build
import com.dranolio.core.util.Files
import com.dranolio.core.util.compat.ConfigurationCompat
import com.dranolio.core.util.fileprovider.LegacyFileProvider
import timber.log.Timber
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

object VideoFilesUtil {

    private const val CACHE_FOLDER_NAME = "video_cache"

    const val MP4_EXTENSION = ".mp4"

    @JvmStatic
    fun getVideoPlaybackUri(context: Context, videoUri: String): Uri? {
        // Returns null when no .mp4 with this name exists in the media directory.
        val videoFile = getVideoFile(context, videoUri) ?: return null

        val authority = context.getString(R.string.FILE_PROVIDER_AUTHORITY)

        var uri: Uri? = try {
            LegacyFileProvider.getUriForFile(context, authority, videoFile)
        } catch (illegalArgument: IllegalArgumentException) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                // A bug in the file provider makes it fail for pre-N devices, thinking
                // that a file has to be taken from external-files-path...
                // To avoid crashing for pre-N, we're returning a file URI
                Timber.d(illegalArgument, "Returning Uri.fromFile to avoid 'external-files-path' bug for pre-N devices")
                Uri.fromFile(videoFile)
            } else {
                // On N and later, the file is copied under cacheDir and the provider is tried
                // again with the copy.
                val cachedFile = copyFileToCache(context, videoFile)

                if (cachedFile != null) {
                    LegacyFileProvider.getUriForFile(context, authority, cachedFile)
                } else {
                    // The copy failed, so no playback URI is produced.
                    null
                }
            }
        }
        return uri
    }

    /**
     * Clears and recreates cacheDir/video_cache, then copies the source there under its own name,
     * returning the copy or null.
     */
    private fun copyFileToCache(context: Context, sourceFile: File): File? {
        val cacheFolder = File(context.cacheDir, CACHE_FOLDER_NAME)

        try {
            if (cacheFolder.exists()) {
                // Only one cached copy is kept: playing video A and then video B leaves only B's
                // file in the folder.
                Files.deleteRecursively(cacheFolder)
            }
        } catch (e: IOException) {
            Timber.d(e, "Couldn't delete cache folder. Will try to copy file anyway.")
        }

        // mkdirs returns false when the folder still exists, for example after a failed delete,
        // and that is not treated as an error.
        if (cacheFolder.mkdirs()) {
            Timber.d("Created cache directory: %s", cacheFolder)
        }

        val cachedFile = File(cacheFolder, sourceFile.name)

        // A FileNotFoundException, such as a vanished source, counts as a failed copy.
        val copied = try {
            Files.copy(sourceFile.inputStream(), cachedFile)
        } catch (e: FileNotFoundException) {
            Timber.e(e, "Error copying file.")
            false
        }

        Timber.d("Completed Android N+ file copy. Success: %b Cached file: %s", copied, cachedFile)

        return if (copied) cachedFile else null
    }

    @JvmStatic
    fun getVideoFile(context: Context, uri: String) = getLegacyVideoFile(context, uri)

    private fun getLegacyVideoFile(context: Context, name: String): File? {
        return if (Files.checkIfFileExists(context, name, MP4_EXTENSION)) {
            // The name "intro" resolves to <media dir>/intro.mp4, because the suffix is appended
            // to the absolute path.
            File(File(Files.getMediaDirectory(context), name).absolutePath + MP4_EXTENSION)
        } else {
            null
        }
    }

    /**
     * Appends the locale's language to the name, so "intro" with a locale whose language is "de"
     * looks for intro-de.mp4.
     */
    private fun getNewVideoFile(context: Context, name: String): File? {
        return getLegacyVideoFile(
            context,
            "$name-${ConfigurationCompat.getLocale(context).language}"
        )
    }
}

/*
 * Moves an existing file into destinationDirectory and records it in trackedFileStore as
 * AVAILABLE. The returned Completable does nothing until subscribed, and no scheduler is applied
 * here, so it runs on the subscribing thread. It checks the source, creates the directory if
 * needed, moves the file to the tracked file's relative path and confirms the target exists. Only
 * then does it store the record. A throw at any step reaches the subscriber as onError.
 */
package com.dranolio.downloadingfilesystem.internal

import android.os.Build

import com.dranolio.downloadingfilesystem.DownloadableFile
import com.dranolio.downloadingfilesystem.Logger
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFileState
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFileStore

import io.reactivex.Completable

import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.StandardCopyOption

internal class ImportDownloadableFileCompletableFactory(private val trackedFileStore: TrackedFileStore,
                                                        private val destinationDirectory: File,
                                                        private val logger: Logger?) {

    fun import(downloadableFile: DownloadableFile, fileToImport: File): Completable {
        return Completable.fromCallable {
            if (!fileToImport.exists()) {
                throw IllegalArgumentException("File at $fileToImport does not exist")
            }
            if (!destinationDirectory.exists()) {
                if (!destinationDirectory.mkdirs()) {
                    throw IOException("Couldn't create $destinationDirectory to move $fileToImport there")
                }
            }
            val trackedFile = downloadableFile.toTrackedFile(TrackedFileState.AVAILABLE)
            // relativeFilePath comes from the tracked record, so the file lands at the path the
            // store will hold.
            val targetFile = File(destinationDirectory, trackedFile.relativeFilePath)
            moveTo(fileToImport,targetFile)
            // Confirms the file is in place before the record is written, so the AVAILABLE entry
            // points at an existing file when stored.
            if (!targetFile.exists()){
                throw IOException("Could not move $fileToImport to $targetFile")
            }
            // If the record can't be stored, the placed file is moved back (API 26+) or deleted so the destination holds
            // no untracked file. The error is then rethrown.
            try {
                trackedFileStore.insertOrUpdate(trackedFile)
            } catch (e: Throwable) {
                logger?.error("Inserting $trackedFile into TrackedFileStore failed", e)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Files.move(targetFile.toPath(), fileToImport.toPath(), StandardCopyOption.REPLACE_EXISTING)
                } else {
                    // Below API 26 the source still exists because it was copied, so only the copy
                    // is removed.
                    targetFile.delete()
                }
                throw e
            }
            // After Files.move the source no longer exists, so this removes something only on the
            // copy path below API 26.
            fileToImport.delete()
            logger?.log("Successfully imported $fileToImport")
        }
    }

    /**
     * On API 26+ an existing target is replaced. Below that, copyTo without overwrite fails if the
     * target already exists, and the source stays until the later delete.
     */
    private fun moveTo(source:File,target:File){
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            Files.move(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING)
        } else {
            source.copyTo(target)
        }
    }
}

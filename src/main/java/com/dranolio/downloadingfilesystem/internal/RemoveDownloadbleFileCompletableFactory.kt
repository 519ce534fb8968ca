package com.dranolio.downloadingfilesystem.internal

import com.dranolio.downloadingfilesystem.DownloadScheduler
import com.dranolio.downloadingfilesystem.Logger
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFileStore
import io.reactivex.Completable
import java.io.File

/**
 * Removes a file: its download is cancelled first, then the file on disk and its record go.
 */
internal class RemoveDownloadbleFileCompletableFactory(private val downloadScheduler: DownloadScheduler,
                                                       private val trackedFileStore: TrackedFileStore,
                                                       private val downloadDir: File,
                                                       private val logger: Logger?) {

    internal fun remove(fileId: String): Completable =
        downloadScheduler.cancelDownload(fileId).andThen(Completable.fromAction {
            // Read before the transaction: the store's queries run on another thread.
            val files = trackedFileStore.getById(fileId).blockingFirst()
            trackedFileStore.executeInTransaction {
                files.forEach {
                    File(downloadDir, it.relativeFilePath).delete()
                    trackedFileStore.delete(it.id)
                    logger?.log("Removed $it")
                }
            }
        })

    internal fun removeAllWithTag(tag: String): Completable = Completable.defer {
        Completable.concat(trackedFileStore.getAllWithTag(tag).blockingFirst().map { remove(it.id) })
    }
}

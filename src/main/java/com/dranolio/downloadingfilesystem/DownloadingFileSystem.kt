/*
 * Public facade that turns one configuration into add, remove, import and query operations, each
 * delegated to an internal factory built from the same tracked-file store, download directory and
 * logger. Mutating calls return Completables and queries return Flowables; @CheckResult flags
 * callers that drop the returned stream. The add, remove and state factories are built in the
 * constructor, while the import factory is built on first use.
 */
package com.dranolio.downloadingfilesystem

import androidx.annotation.CheckResult
import com.dranolio.downloadingfilesystem.DownloadableFile.Companion.invalidTagChar
import com.dranolio.downloadingfilesystem.internal.AddDownloadableFileCompletableFactory
import com.dranolio.downloadingfilesystem.internal.FileStateFlowableFactory
import com.dranolio.downloadingfilesystem.internal.ImportDownloadableFileCompletableFactory
import com.dranolio.downloadingfilesystem.internal.RemoveDownloadbleFileCompletableFactory
import io.reactivex.Completable
import io.reactivex.Flowable
import java.io.File

class DownloadingFileSystem (configuration: DownloadingFileSystemConfiguration) {

    private val downloadStateFactory: FileStateFlowableFactory =
            FileStateFlowableFactory(
                    configuration.trackedFileStore,
                    configuration.downloadNotifier,
                    configuration.backgroundScheduler,
                    configuration.downloadDir,
                    configuration.logger
            )
    private val addFactory = AddDownloadableFileCompletableFactory(
            configuration.downloadScheduler, configuration.trackedFileStore, configuration.backgroundScheduler, configuration.logger)

    private val removeFactory = RemoveDownloadbleFileCompletableFactory(
            configuration.downloadScheduler, configuration.trackedFileStore, configuration.downloadDir, configuration.logger)

    /**
     * Built lazily, so a file system that never imports creates no import factory; Kotlin's
     * default lazy is synchronized, so concurrent first calls share one instance.
     */
    private val importDownloadableFileCompletableFactory: ImportDownloadableFileCompletableFactory by lazy {
        ImportDownloadableFileCompletableFactory(configuration.trackedFileStore, configuration.downloadDir, configuration.logger)
    }

    @CheckResult
    fun add(downloadableFile: DownloadableFile): Completable =
        addFactory.add(downloadableFile)

    @CheckResult
    fun remove(downloadableFileId: String): Completable =
            removeFactory.remove(downloadableFileId)

    /**
     * Removes all downloadables which carry the passed tag
     * @param tag must not contain the special char '\u001E' ([DownloadableFile.invalidTagChar])
     *
     * @throws IllegalArgumentException if the passed tag contains the special char '\u001E'
     */
    @CheckResult
    fun removeTagged(tag: String): Completable {
        // Validation happens on call, not on subscription: a tag containing U+001E throws at once
        // instead of producing an erroring Completable.
        if (tag.contains(invalidTagChar)) {
            throw IllegalArgumentException("The special char '$invalidTagChar' is forbidden")
        }
        return removeFactory.removeAllWithTag(tag)
    }

    /**
     * Get the [FileState] of the [DownloadableFile] with the given id.
     * With [includeDetails] the states may carry a [DownloadProgress].
     * Consecutive equal states are emitted only once.
     */
    @CheckResult
    fun get(downloadableFileId: String, includeDetails: Boolean = true): Flowable<FileState> {
        // Each state is compared with equals to the one just emitted, so a repeat is dropped,
        // while a later return to an earlier state is still emitted.
        return downloadStateFactory.createFlowableFor(downloadableFileId, includeDetails)
                .distinctUntilChanged()
    }

    @CheckResult
    fun importFile(downloadableFile: DownloadableFile, fileToImport: File): Completable {
        return importDownloadableFileCompletableFactory.import(downloadableFile, fileToImport)
    }

    /**
     * Unlike get, this list stream is not passed through distinctUntilChanged here, so equal
     * consecutive lists may reach subscribers.
     */
    @CheckResult
    fun getAll(includeDetails: Boolean = true): Flowable<List<FileState>> =
            downloadStateFactory.createFlowableForAll(includeDetails)
}

/*
 * Turns rows of the tracked-file store into streams of FileState, either for one id or for every
 * id. createFlowableFor watches the store's rows for an id. On each distinct change it passes the
 * row to collectState, which picks a state from the stored TrackedFileState. For an AVAILABLE row
 * it also checks the disk, and for an IN_PROGRESS row it asks the download notifier. When the
 * stored state does not match what it finds, it writes a corrected state on the background
 * scheduler and emits nothing, so any new state for that file has to come from the store's stream
 * emitting the changed row. createFlowableForAll merges the per-id streams into one list.
 */
package com.dranolio.downloadingfilesystem.internal

import androidx.annotation.CheckResult
import com.dranolio.downloadingfilesystem.DownloadNotifier
import com.dranolio.downloadingfilesystem.DownloadProgress
import com.dranolio.downloadingfilesystem.FileState
import com.dranolio.downloadingfilesystem.FileState.Download.InProgressWithoutDetails
import com.dranolio.downloadingfilesystem.Logger
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFile
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFileState
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFileState.AVAILABLE
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFileState.IN_PROGRESS
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFileStore
import io.reactivex.Flowable
import io.reactivex.Scheduler
import java.io.File

internal class FileStateFlowableFactory(
    private val trackedFileStore: TrackedFileStore,
    private val downloadNotifier: DownloadNotifier,
    private val backgroundScheduler: Scheduler,
    private val downloadFolderPath: File,
    private val logger: Logger?
) {

  internal fun createFlowableFor(
      downloadableFileId: String,
      granularDownloadProgressUpdates: Boolean
  ): Flowable<FileState> =
      trackedFileStore.getById(downloadableFileId)
          .distinctUntilChanged()
          .flatMap { idFoundList ->
            logger?.log("Get FileState for $downloadableFileId. Found $idFoundList")
            // Zero rows means the id is not tracked. More than one row breaks the one-row-per-id
            // rule, and flatMap passes the error on, which ends the whole stream.
            when (idFoundList.size) {
              0 -> Flowable.just(FileState.NotRequested(downloadableFileId))
              1 -> collectState(idFoundList.single(), granularDownloadProgressUpdates)
              else -> {
                val exception =
                    IllegalStateException("List of TrackedFile for $downloadableFileId " +
                        "must return exactly 1 element in the list but was ${idFoundList.size}. " +
                        "Elements returned $idFoundList")

                logger?.error("Error while getting FileState for $downloadableFileId", exception)
                Flowable.error(exception)
              }
            }
          }
          .doOnNext {
            logger?.log("FileState for id $downloadableFileId. $it")
          }

  internal fun collectState(
      trackedFile: TrackedFile,
      granularDownloadProgressUpdates: Boolean
  ): Flowable<FileState> = when (trackedFile.trackedFileState) {
    TrackedFileState.AVAILABLE -> createFileAvailableState(trackedFile)
    TrackedFileState.SCHEDULED -> Flowable.just<FileState>(FileState.Download.Enqueued(
        id = trackedFile.id,
        url = trackedFile.url,
        name = trackedFile.name))
    TrackedFileState.IN_PROGRESS -> {
      // blockingFirst blocks the calling thread until the notifier's stream emits its first map,
      // which is keyed by file id. A missing key means no download is running for this file.
      val inProgressDownloads = downloadNotifier.getAllDownloadsInProgressStream().blockingFirst()
      if (inProgressDownloads[trackedFile.id] == null) {
        // No running download for this file, so it goes back to the schedule
        logger?.log("From inProgress to scheduled")
        // The row is reset to SCHEDULED and this inner stream completes without items.
        runOnBackgroundSchedulerAndReturnEmpty {
          logger?.log("Actually scheduled")
          markFileAsScheduled(trackedFile)
        }
      } else {
        createInProgressFlowable(trackedFile, granularDownloadProgressUpdates)
      }
    }
    TrackedFileState.MISSING -> Flowable.just<FileState>(FileState.Missing(
        id = trackedFile.id,
        url = trackedFile.url,
        name = trackedFile.name))
    TrackedFileState.FAILED_STORAGE -> Flowable.just<FileState>(
        trackedFile.toFailed(FileState.Download.Failed.ErrorType.STORAGE))
    TrackedFileState.FAILED_NETWORK_CONNECTION -> Flowable.just<FileState>(
        trackedFile.toFailed(FileState.Download.Failed.ErrorType.NETWORK_CONNECTION))
    TrackedFileState.FAILED_SERVER_ERROR -> Flowable.just<FileState>(
        trackedFile.toFailed(FileState.Download.Failed.ErrorType.SERVER_ERROR))
    TrackedFileState.FAILED_UNKNOWN -> Flowable.just<FileState>(
        trackedFile.toFailed(FileState.Download.Failed.ErrorType.UNKNOWN))
    TrackedFileState.FAILED_NOT_FOUND_ON_SERVER -> Flowable.just<FileState>(
        trackedFile.toFailed(FileState.Download.Failed.ErrorType.NOT_FOUND_ON_SERVER))
    TrackedFileState.FAILED_NOT_ENOUGH_STORAGE_SPACE -> Flowable.just<FileState>(
        trackedFile.toFailed(FileState.Download.Failed.ErrorType.NOT_ENOUGH_STORAGE_SPACE))
  }

  /**
   * The path is resolved the same way as in toAvailable, so the existence check and the reported
   * absolute path refer to the same file.
   */
  private fun TrackedFile.existsFile() = File(downloadFolderPath, relativeFilePath).exists()

  /**
   * An AVAILABLE row yields Available only while the file is still on disk. Otherwise the row is
   * set to MISSING and nothing is emitted here.
   */
  private fun createFileAvailableState(trackedFile: TrackedFile): Flowable<FileState> =
      if (trackedFile.existsFile()) {
        Flowable.just(trackedFile.toAvailable())
      } else {
        // The file is gone from disk, so it is marked as missing
        runOnBackgroundSchedulerAndReturnEmpty {
          markFileAsMissing(trackedFile)
        }
      }

  private fun createInProgressFlowable(
      trackedFile: TrackedFile,
      granularDownloadProgressUpdates: Boolean
  ): Flowable<FileState> {
    // With granular updates, every progress item becomes a FileState. onBackpressureLatest keeps
    // only the newest item when the consumer is slow, so intermediate progress can be skipped.
    // Without granular updates, one InProgressWithoutDetails snapshot is emitted and the stream
    // completes.
    if (granularDownloadProgressUpdates) {
      return downloadNotifier.getDownloadProgressStream(trackedFile.id)
          .onBackpressureLatest()
          .map { downloadProgress ->
            trackedFile.toFileStateInProgress(downloadProgress)
          }
    }

    return Flowable.just(trackedFile.toInProgressWithoutDetails())
  }

  /**
   * This runs inside the background-scheduler block started by createFileAvailableState.
   */
  internal fun markFileAsMissing(trackedFile: TrackedFile) {
    trackedFileStore.updateState(trackedFile.id, TrackedFileState.MISSING)
  }

  internal fun markFileAsScheduled(trackedFile: TrackedFile) {
    trackedFileStore.updateState(trackedFile.id, TrackedFileState.SCHEDULED)
  }

  /**
   * Nothing runs until the result is subscribed. fromCallable runs the block once per
   * subscription, on backgroundScheduler because of subscribeOn, and emits Unit.
   */
  @CheckResult
  private fun runOnBackgroundScheduler(blockToRun: () -> Unit): Flowable<Unit> =
      Flowable
          .fromCallable {
            blockToRun()
          }
          .subscribeOn(backgroundScheduler)

  @CheckResult
  private fun <T> runOnBackgroundSchedulerAndReturnEmpty(blockToRun: () -> Unit): Flowable<T> =
      runOnBackgroundScheduler(blockToRun)
          .flatMap {
            Flowable.empty<T>()
          }

  /**
   * check throws IllegalStateException on a mismatch. collectState only calls this for AVAILABLE
   * rows.
   */
  private fun TrackedFile.toAvailable(): FileState.Available {
    check(trackedFileState == AVAILABLE) {
      "$this must have state $AVAILABLE but was $trackedFileState"
    }

    return FileState.Available(
        id = id,
        url = url,
        absolutePathToFile = File(downloadFolderPath, relativeFilePath).absolutePath,
        name = name)
  }

  private fun TrackedFile.toInProgressWithoutDetails(): InProgressWithoutDetails {
    check(trackedFileState == IN_PROGRESS) {
      "$this must have state $IN_PROGRESS but was $trackedFileState"
    }

    return InProgressWithoutDetails(
        id = id,
        url = url,
        name = name)
  }

  /**
   * For example, DetailsAvailable with bytesDownloaded 500 and totalBytesToDownload 2000 becomes
   * InProgress with bytesDownloaded 500 and fileSize 2000. The other two progress kinds carry only
   * id, url and name.
   */
  internal fun TrackedFile.toFileStateInProgress(details: DownloadProgress): FileState.Download {
    check(trackedFileState == IN_PROGRESS) {
      "$this must have state $IN_PROGRESS but was $trackedFileState"
    }

    return when (details) {
      is DownloadProgress.DetailsAvailable -> {
        FileState.Download.InProgress(
            id = id,
            url = url,
            name = name,
            bytesDownloaded = details.bytesDownloaded,
            fileSize = details.totalBytesToDownload)
      }
      is DownloadProgress.InProgressWithoutDetails -> InProgressWithoutDetails(id, url, name)
      is DownloadProgress.DownloadStarting -> FileState.Download.Starting(id, url, name)
    }
  }

  /**
   * This copies id, url and name and adds the error type that matches the row's FAILED_* state.
   */
  private fun TrackedFile.toFailed(errorType: FileState.Download.Failed.ErrorType) = FileState.Download.Failed(
      id = id,
      url = url,
      name = name,
      errorType = errorType)

  /**
   * switchMap drops the combined stream for the old id list whenever a new list arrives. With no
   * ids, combineLatest has no sources and emits no list for that id set.
   */
  internal fun createFlowableForAll(granularDownloadProgressUpdates: Boolean): Flowable<List<FileState>> {
    return trackedFileStore.getAllFileIds()
        .switchMap { allIds ->
          val listOfFlowables = allIds.map { id ->
            createFlowableFor(
                downloadableFileId = id,
                granularDownloadProgressUpdates = granularDownloadProgressUpdates
            )
          }
          // combineLatest emits a new list whenever any per-id stream emits, using the latest
          // item of every other id; an id whose stream emits nothing holds the list back. Items
          // arrive untyped, hence the cast.
          Flowable.combineLatest(listOfFlowables) { listOfStates ->
            listOfStates.map { it as FileState }
          }
        }
  }
}

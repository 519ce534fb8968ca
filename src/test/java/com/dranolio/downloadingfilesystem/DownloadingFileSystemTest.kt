/*
 * Drives DownloadingFileSystem through a configuration whose DownloadScheduler only records
 * requests and cancellations, so no download actually runs. Progress, completion and failure are
 * pushed by hand through the configuration's downloadNotifier, as a worker would push them, and
 * the files' states are read back from get and getAll. A file's state is taken as the first
 * emission of its stream, and a five-second timeout turns a stream that never emits into a
 * failure. Notifier calls run on an io thread and are blocked on. Thread.sleep gives a new
 * subscription time to attach before progress is sent.
 */
package com.dranolio.downloadingfilesystem

import android.app.Application
import com.dranolio.downloadingfilesystem.DownloadCriteria.ConnectionCriteria
import com.dranolio.downloadingfilesystem.DownloadScheduler.DownloadState
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The file system as the app builds it from its configuration, over the real tracked-file database:
 * added files keep their criteria and tags, the download's progress shows in the file's state, and a
 * finished file is available only while it is on disk.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadingFileSystemTest {

    /**
     * Every scheduled DownloadRequest, in order, so tests can check both the order of adds and
     * each request's criteria.
     */
    private val requests = mutableListOf<DownloadRequest>()
    /**
     * The file ids passed to cancelDownload, in order.
     */
    private val cancelled = mutableListOf<String>()

    /**
     * Extends the real configuration and replaces only the scheduler, so the tracked-file store,
     * notifier and downloadDir are the ones the app builds.
     */
    private val configuration = object : DownloadingFileSystemConfiguration(RuntimeEnvironment.getApplication()) {
        override fun provideDownloadScheduler() = object : DownloadScheduler {
            override fun scheduleDownload(request: DownloadRequest) = Completable.fromAction { requests += request }
            override fun cancelDownload(fileId: String) = Completable.fromAction { cancelled += fileId }
            override fun cancelAll() = Completable.complete()
            // The scheduler never reports a running download of its own; any progress the tests
            // see is what they pushed through the notifier.
            override fun getDownloadState(fileId: String) = Single.just(DownloadState.DOWNLOAD_NOT_SCHEDULED)
        }
    }
    private val fileSystem = DownloadingFileSystem(configuration)

    /**
     * The video has WIFI_ONLY criteria and two tags.
     */
    private val video = DownloadableFile("video-1", "http://localhost:18080/v1.mp4", "Squats", setOf("workout", "legs"),
        DownloadCriteria(ConnectionCriteria.WIFI_ONLY))
    /**
     * The picture has no title and no criteria, and its tag "workouts" starts with the video's tag
     * "workout".
     */
    private val picture = DownloadableFile("picture-1", "http://localhost:18080/p1.jpg", null, setOf("workouts"))

    /**
     * Returns the first state emitted for the id; details is passed on to get.
     */
    private fun state(id: String, details: Boolean = false) = fileSystem.get(id, details).timeout(5, TimeUnit.SECONDS).blockingFirst()

    /**
     * Runs the block on an io thread and waits for it, so the notification has been delivered
     * before the next line runs.
     */
    private fun inBackground(block: () -> Unit) = Completable.fromAction(block).subscribeOn(Schedulers.io()).blockingAwait()

    @Test
    fun addedFilesAreEnqueuedWithTheirCriteriaAndRemovedByTag() {
        fileSystem.add(video).blockingAwait()
        fileSystem.add(picture).blockingAwait()

        // A file added without criteria is requested with WIFI_OR_MOBILE_CONNECTION.
        assertEquals(listOf(DownloadRequest("video-1", DownloadCriteria(ConnectionCriteria.WIFI_ONLY)),
            DownloadRequest("picture-1", DownloadCriteria(ConnectionCriteria.WIFI_OR_MOBILE_CONNECTION))), requests)
        assertEquals(FileState.Download.Enqueued("video-1", video.url, "Squats"), state("video-1"))
        // Reads the stored row straight from the store; single() fails unless exactly one row has
        // this id.
        val stored = configuration.trackedFileStore.getById("video-1").blockingFirst().single()
        assertEquals(video.downloadCriteria, stored.downloadCriteria)
        assertEquals(video.tags, stored.tags)

        // "workout" is a whole tag of the video only, not a prefix match on the picture's "workouts".
        fileSystem.removeTagged("workout").subscribeOn(Schedulers.io()).blockingAwait()

        // Only the video is cancelled; the picture's download stays scheduled.
        assertEquals(listOf("video-1"), cancelled)
        // A removed file reads as NotRequested, not as an error.
        assertEquals(FileState.NotRequested("video-1"), state("video-1"))
        assertEquals(FileState.Download.Enqueued("picture-1", picture.url, null), state("picture-1"))
    }

    @Test
    fun progressShowsWhileDownloadingAndTheFileIsAvailableOnlyOnDisk() {
        fileSystem.add(video).blockingAwait()
        val notifier = configuration.downloadNotifier
        inBackground { notifier.notifyDownloadStarted("video-1") }
        // A started download without size details shows as InProgressWithoutDetails.
        assertEquals(FileState.Download.InProgressWithoutDetails("video-1", video.url, "Squats"), state("video-1"))

        val detailed = fileSystem.get("video-1", true).test()
        // Gives the detailed subscription time to attach before the 50 of 200 update is sent.
        Thread.sleep(300)
        inBackground { notifier.notifyDownloadProgress(DownloadProgress.DetailsAvailable("video-1", 50, 200)) }
        // With details asked for, the first value carries the byte counts, 50 of 200.
        detailed.awaitCount(1).assertValueAt(0, FileState.Download.InProgress("video-1", video.url, "Squats", 50, 200))

        // The file is written into downloadDir under its id before completion is reported, as a
        // worker would leave it.
        val file = File(configuration.downloadDir, "video-1").apply { parentFile!!.mkdirs(); writeText("mp4") }
        inBackground { notifier.notifyDownloadComplete("video-1") }
        // Available carries the absolute path of that file on disk.
        assertEquals(FileState.Available("video-1", video.url, file.absolutePath, "Squats"), state("video-1"))

        file.delete()
        // The filter skips any Available that is still emitted first, and the wait ends when the
        // deletion shows as Missing.
        val missing = fileSystem.get("video-1").filter { it is FileState.Missing }.timeout(5, TimeUnit.SECONDS).blockingFirst()
        assertEquals(FileState.Missing("video-1", video.url, "Squats"), missing)
    }

    @Test
    fun theListOfAllFilesFollowsOneDownloadWhileTheOthersStayAsTheyAre() {
        fileSystem.add(video).blockingAwait()
        fileSystem.add(picture).blockingAwait()
        val notifier = configuration.downloadNotifier
        inBackground { notifier.notifyDownloadStarted("video-1") }

        // Each emission of getAll(true) is the whole list of files.
        val all = fileSystem.getAll(true).test()
        Thread.sleep(300)
        inBackground { notifier.notifyDownloadProgress(DownloadProgress.DetailsAvailable("video-1", 50, 200)) }
        inBackground { notifier.notifyDownloadProgress(DownloadProgress.DetailsAvailable("video-1", 150, 200)) }

        // Waits for at least two lists; the newest must show the video at 150 of 200 and the
        // picture still Enqueued, compared as sets so that list order does not matter.
        all.awaitCount(2)
        assertEquals(setOf(FileState.Download.InProgress("video-1", video.url, "Squats", 150, 200),
            FileState.Download.Enqueued("picture-1", picture.url, null)), all.values().last().toSet())
    }

    @Test
    fun aFailedDownloadShowsItsCause() {
        fileSystem.add(picture).blockingAwait()
        // Start and failure are sent from one background block, so the failure always follows the
        // start.
        inBackground {
            configuration.downloadNotifier.notifyDownloadStarted("picture-1")
            configuration.downloadNotifier.notifyDownloadFailed("picture-1", FileState.Download.Failed.ErrorType.NOT_FOUND_ON_SERVER)
        }

        val failed = state("picture-1")
        // The failed state carries the error type that was reported, here NOT_FOUND_ON_SERVER.
        assertTrue(failed is FileState.Download.Failed)
        assertEquals(FileState.Download.Failed.ErrorType.NOT_FOUND_ON_SERVER, (failed as FileState.Download.Failed).errorType)
    }
}

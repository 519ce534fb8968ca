/*
 * Runs the download path end to end: a host Application hands out the downloading file system's
 * configuration through getSystemService, each test installs a real WorkManager, and files added
 * to the file system are fetched by the worker over local HTTP. The first test serves a real page
 * from BackendServer and waits until the file's state stream reports Available at the expected
 * path. The second answers from a raw ServerSocket with a cut-off body and checks that the work is
 * retried rather than finished, leaving the file Enqueued. Each test calls onlineWithWorkManager
 * before adding files and clears the WorkManager delegate in finally, because that instance is
 * process-wide.
 */
package com.dranolio.downloadingfilesystem

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import backend.BackendServer
import backend.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread

/** The README's host Application: it answers the downloading file system's configuration. */
class HostApplication : Application() {
    /**
     * The configuration is built once, on the first lookup, and the same instance is returned on
     * every later lookup.
     */
    private val downloads by lazy { DownloadingFileSystemConfiguration(this) }

    /**
     * Only the provider's service name is answered here, so a lookup of that name gets the shared
     * configuration and every other name still reaches the platform's services.
     */
    override fun getSystemService(name: String): Any? =
        if (name == DownloadingFileSystemConfiguration.SERVICE_DOWNLOADING_FILESYSTEM_PROVIDER) downloads
        else super.getSystemService(name)
}

/** The README's download example: WorkManager's DownloadWorker fetches a file of the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class DownloadHostTest {

    @Test
    fun anAddedFileIsDownloadedByTheWorkerAndItsStateTurnsAvailable() {
        val backend = BackendServer(0).start()
        // The server is stopped in finally, so it also stops when an assertion fails.
        try {
            val context = onlineWithWorkManager()
            val states = mutableListOf<FileState>()

            // The README's example.
            val fileSystem = DownloadingFileSystem(context.downloadingFileSystemConfiguration)
            // blockingAwait returns only once the add has completed, so the get on the next line
            // already finds the file.
            fileSystem.add(DownloadableFile("surveys", backend.baseUrl() + "surveys", "Surveys")).blockingAwait()
            fileSystem.get("surveys").subscribe { state -> states += state }

            // Intermediate states such as enqueued or in progress may arrive first; the wait ends
            // only when the newest collected state is Available.
            Screens.await { states.lastOrNull() is FileState.Available }
            val available = states.last() as FileState.Available
            // Downloaded files are stored under noBackupFilesDir in downloading-file-system, named
            // by id, so the id "surveys" ends in downloading-file-system/surveys.
            assertEquals(File(context.noBackupFilesDir, "downloading-file-system/surveys").absolutePath, available.absolutePathToFile)
            // Checking the content proves the bytes came from the served page, not merely that a
            // file was created.
            assertEquals(true, File(available.absolutePathToFile).readText().contains("Your meal plan"))
        } finally {
            // Unsets the process-wide WorkManager so the next test installs its own instance.
            WorkManagerImpl.setDelegate(null)
            backend.stop()
        }
    }

    @Test
    fun aConnectionThatDropsWhileTheFileIsReadIsRetriedLater() {
        // This server announces more bytes than it sends, then closes the connection.
        val server = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        // The daemon thread cannot keep the JVM alive if no client ever connects; accept blocks
        // until the worker opens the connection, and the first read consumes its request before
        // the answer is written.
        thread(isDaemon = true) {
            server.accept().use { socket ->
                socket.getInputStream().read(ByteArray(8 * 1024))
                // The header promises 100000 body bytes, but only 1000 zero bytes follow before
                // use closes the socket, so the client hits end of stream in the middle of the
                // body.
                socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100000\r\n\r\n".toByteArray() + ByteArray(1_000))
            }
        }
        try {
            val context = onlineWithWorkManager()
            val url = "http://localhost:${server.localPort}/video"
            val fileSystem = DownloadingFileSystem(context.downloadingFileSystemConfiguration)
            fileSystem.add(DownloadableFile("video", url, "Video")).blockingAwait()

            val work = WorkManager.getInstance(context)
            // The wait ends when the one work unit named after the file id has finished, or is
            // ENQUEUED again after at least one attempt; runAttemptCount > 0 separates a retry
            // from the first enqueue.
            Screens.await { work.getWorkInfosForUniqueWork("video").get().single().let { it.state.isFinished || it.state == WorkInfo.State.ENQUEUED && it.runAttemptCount > 0 } }
            // After the dropped connection the file still reads as Enqueued, with the same url and
            // title it was added with.
            assertEquals(FileState.Download.Enqueued("video", url, "Video"), fileSystem.get("video").blockingFirst())
        } finally {
            WorkManagerImpl.setDelegate(null)
            server.close()
        }
    }

    /**
     * Fakes a connected, validated Wi-Fi network and installs a WorkManager for this Application,
     * which it returns so the test can build the file system from it.
     */
    private fun onlineWithWorkManager(): Application {
        val context = RuntimeEnvironment.getApplication()
        // The device is online: the download's WorkManager constraint asks for a validated network.
        val network = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        // The arguments are: state CONNECTED, type Wi-Fi, subtype 0, available, and CONNECTED.
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        network.setNetworkCapabilities(context.getSystemService(ConnectivityManager::class.java).activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
        // What the manifest's androidx.startup provider does in the app, here for this test's Application
        // alone (WorkManager's instance is process-wide); Robolectric's application info has no process
        // name, so WorkManager is told which process runs its work.
        val configuration = Configuration.Builder().setDefaultProcessName(context.packageName).build()
        // setDelegate changes what WorkManager.getInstance returns, so the file system and the
        // test's own WorkManager lookups both reach this instance.
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
        return context
    }
}

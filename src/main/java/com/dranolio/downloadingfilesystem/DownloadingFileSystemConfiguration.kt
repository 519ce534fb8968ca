/*
 * Supplies the library's shared dependencies, creating each one only on first access through an
 * overridable provide method. A subclass replaces a dependency by overriding its provider. The
 * lazy properties cache each result, so a provider runs once per configuration instance and is
 * never called during construction. Reading the notifier also creates the store, the notification
 * builder, the logger and the download directory.
 */
package com.dranolio.downloadingfilesystem

import android.arch.persistence.room.Room
import android.content.Context
import com.dranolio.downloadingfilesystem.internal.filedownloader.WorkManagerDownloadScheduler
import com.dranolio.downloadingfilesystem.internal.trackedfile.SqliteTrackedFileStore
import com.dranolio.downloadingfilesystem.internal.trackedfile.TrackedFileDatabase
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFileStore
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import java.io.File

/**
 * Provides default implementations for various external dependencies required by `DownloadingFileSystem`.
 *
 * To override some or all of these dependencies, you may extend this class. The configuration in use is looked up
 * on the application context as the system service named [SERVICE_DOWNLOADING_FILESYSTEM_PROVIDER].
 */
@Suppress("MemberVisibilityCanBePrivate")
open class DownloadingFileSystemConfiguration(context: Context) {
    companion object {
        /**
         * The application must register its configuration under this exact name, because the
         * context extension property looks it up by this key.
         */
        const val SERVICE_DOWNLOADING_FILESYSTEM_PROVIDER =
                "com.dranolio.downloadingfilesystem.DownloadingFileSystemProvider"
    }

    internal val logger by lazy {
        provideLogger()
    }
    internal val downloadDir: File by lazy {
        provideDownloadDir(context)
    }
    internal val trackedFileStore: TrackedFileStore by lazy {
        provideTrackedFileStore(context)
    }
    internal val downloadScheduler: DownloadScheduler by lazy {
        provideDownloadScheduler()
    }
    internal val backgroundScheduler: Scheduler by lazy {
        provideBackgroundScheduler()
    }
    internal val okHttpClient: OkHttpClient by lazy {
        provideOkHttpClient()
    }
    internal val downloadNotificationBuilder: DownloadNotificationBuilder by lazy {
        provideDownloadNotificationBuilder(context)
    }
    internal val downloadNotifier: DownloadNotifier by lazy {
        // This property has no provider of its own, so it can only be changed by overriding the
        // providers for its four inputs.
        DownloadNotifier(trackedFileStore, downloadNotificationBuilder, logger, downloadDir)
    }

    protected open fun provideDownloadNotificationBuilder(context: Context): DownloadNotificationBuilder {
        return DefaultDownloadNoticiationBuilder(context)
    }

    /**
     * The default supplies no logger, so any code that reads it must handle null.
     */
    protected open fun provideLogger(): Logger? = null

    protected open fun provideDownloadDir(context: Context): File {
        // The files live under noBackupFilesDir, which Android leaves out of automatic backups.
        return File(context.noBackupFilesDir, "downloading-file-system")
    }

    protected open fun provideTrackedFileStore(context: Context): TrackedFileStore {
        // Each call opens a new Room database, but the lazy field above calls this once per
        // configuration.
        val database = Room.databaseBuilder(
                context,
                TrackedFileDatabase::class.java,
                "DownloadingFileSystem"
        ).build()
        return SqliteTrackedFileStore(database)
    }

    protected open fun provideDownloadScheduler(): DownloadScheduler = WorkManagerDownloadScheduler()

    protected open fun provideOkHttpClient() = OkHttpClient()

    /**
     * The io() scheduler is RxJava's shared thread pool for blocking work.
     */
    protected open fun provideBackgroundScheduler(): Scheduler = Schedulers.io()
}

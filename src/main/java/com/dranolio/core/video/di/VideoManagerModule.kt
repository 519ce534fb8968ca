/*
 * Dagger module that wires the video download stack. It contributes an injector for
 * VideoDownloadService in its own scope and binds DownloaderLogger as the Logger. It also provides
 * the download manager, the downloader, the downloading file system and that file system's
 * configuration. The configuration passes the injected OkHttpClient and Logger to the file system
 * and points downloads at the shared media directory, the same folder VideoFilesUtil reads videos
 * from. The downloader, the file system and the configuration are singletons, while the download
 * manager is created anew for each injection.
 */
package com.dranolio.core.video.di

import android.content.Context
import com.dranolio.core.util.Files
import com.dranolio.core.video.DownloaderLogger
import com.dranolio.core.video.VideoDownloadService
import com.dranolio.core.video.manager.DownloadManager
import com.dranolio.core.video.manager.Downloader
import com.dranolio.core.video.manager.LegacyDownloadManager
import com.dranolio.core.video.manager.LegacyDownloader
import com.dranolio.downloadingfilesystem.DownloadingFileSystem
import com.dranolio.downloadingfilesystem.DownloadingFileSystemConfiguration
import com.dranolio.downloadingfilesystem.Logger
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import java.io.File
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
abstract class VideoManagerModule {

    /**
     * Generates a subcomponent for injecting VideoDownloadService; bindings marked
     * VideoServiceScope are shared within it.
     */
    @ContributesAndroidInjector
    @VideoServiceScope
    abstract fun contribureVideoDownloadService(): VideoDownloadService

    @Binds
    @Singleton
    abstract fun bindDownloaderLogger(downloaderLogger: DownloaderLogger): Logger

    @Module
    companion object {

        /**
         * This binding is unscoped, so each injection point receives its own
         * LegacyDownloadManager.
         */
        @JvmStatic
        @Provides
        fun provideDownloadManager(
            context: Context,
            downloadingFileSystem: DownloadingFileSystem
        ): DownloadManager {
            return LegacyDownloadManager(context)
        }

        /**
         * One LegacyDownloader is shared across the component, so calls such as isVideoDownloading
         * all query the same instance.
         */
        @Singleton
        @JvmStatic
        @Provides
        fun provideDownloader(
            context: Context,
            downloadingFileSystem: DownloadingFileSystem
        ): Downloader {
            return LegacyDownloader(context)
        }

        @Singleton
        @JvmStatic
        @Provides
        fun provideDownloadingFileSystem(
            configuration: DownloadingFileSystemConfiguration
        ): DownloadingFileSystem {
            return DownloadingFileSystem(configuration)
        }

        @Singleton
        @JvmStatic
        @Provides
        fun provideDownloadingFileSystemConfiguration(
            context: Context,
            okHttpClient: OkHttpClient,
            logger: Logger
        ): DownloadingFileSystemConfiguration {
            // Anonymous subclass that returns the injected client and logger rather than building
            // its own.
            return object : DownloadingFileSystemConfiguration(context) {
                override fun provideOkHttpClient(): OkHttpClient {
                    return okHttpClient
                }

                override fun provideDownloadDir(context: Context): File {
                    return Files.getMediaDirectory(context)
                }

                override fun provideLogger(): Logger {
                    return logger
                }
            }
        }
    }
}

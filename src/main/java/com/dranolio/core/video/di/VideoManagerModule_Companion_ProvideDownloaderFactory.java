/*
 * Builds a Downloader by calling provideDownloader on a VideoManagerModule.Companion instance with
 * a Context and a DownloadingFileSystem. get() hands the stored providers to the static
 * provideInstance, which pulls one value from each and passes them to proxyProvideDownloader. That
 * method calls the module and turns a null return into an exception. Apart from the result type
 * and the module method, the construction path is the same as in the DownloadManager factory.
 */
package com.dranolio.core.video.di;

import android.content.Context;

import com.dranolio.core.video.manager.Downloader;
import com.dranolio.downloadingfilesystem.DownloadingFileSystem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoManagerModule_Companion_ProvideDownloaderFactory implements Factory<Downloader> {
  /**
   * This is the object the provideDownloader call is made on.
   */
  private final VideoManagerModule.Companion module;

  private final Provider<Context> contextProvider;

  private final Provider<DownloadingFileSystem> downloadingFileSystemProvider;

  public VideoManagerModule_Companion_ProvideDownloaderFactory(
      VideoManagerModule.Companion module, Provider<Context> contextProvider,
      Provider<DownloadingFileSystem> downloadingFileSystemProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.downloadingFileSystemProvider = downloadingFileSystemProvider;
  }

  @Override
  public Downloader get() {
    return provideInstance(module, contextProvider, downloadingFileSystemProvider);
  }

  public static Downloader provideInstance(VideoManagerModule.Companion module,
      Provider<Context> contextProvider,
      Provider<DownloadingFileSystem> downloadingFileSystemProvider) {
    // Each get() takes a fresh value from both providers, Context first, so the result is only as
    // shared as those providers make it.
    return proxyProvideDownloader(module, contextProvider.get(), downloadingFileSystemProvider.get());
  }

  public static VideoManagerModule_Companion_ProvideDownloaderFactory create(
      VideoManagerModule.Companion module, Provider<Context> contextProvider,
      Provider<DownloadingFileSystem> downloadingFileSystemProvider) {
    return new VideoManagerModule_Companion_ProvideDownloaderFactory(module, contextProvider, downloadingFileSystemProvider);
  }

  public static Downloader proxyProvideDownloader(VideoManagerModule.Companion instance,
      Context context, DownloadingFileSystem downloadingFileSystem) {
    // A null from provideDownloader becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideDownloader(context, downloadingFileSystem), "Cannot return null from a non-@Nullable @Provides method");
  }
}

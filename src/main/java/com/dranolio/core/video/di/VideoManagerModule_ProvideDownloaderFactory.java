/*
 * Produces a Downloader through the static VideoManagerModule.provideDownloader from a Context and
 * a DownloadingFileSystem. With no module object to keep, only the two providers are stored. get()
 * runs provideInstance, which takes one value from each provider and calls proxyProvideDownloader,
 * and that method wraps the static module call in a null check.
 */
package com.dranolio.core.video.di;

import android.content.Context;

import com.dranolio.core.video.manager.Downloader;
import com.dranolio.downloadingfilesystem.DownloadingFileSystem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoManagerModule_ProvideDownloaderFactory implements Factory<Downloader> {
  private final Provider<Context> contextProvider;

  private final Provider<DownloadingFileSystem> downloadingFileSystemProvider;

  public VideoManagerModule_ProvideDownloaderFactory(Provider<Context> contextProvider,
      Provider<DownloadingFileSystem> downloadingFileSystemProvider) {
    this.contextProvider = contextProvider;
    this.downloadingFileSystemProvider = downloadingFileSystemProvider;
  }

  @Override
  public Downloader get() {
    return provideInstance(contextProvider, downloadingFileSystemProvider);
  }

  public static Downloader provideInstance(Provider<Context> contextProvider,
      Provider<DownloadingFileSystem> downloadingFileSystemProvider) {
    // Both values are fetched anew on each call, in the order Context and then file system.
    return proxyProvideDownloader(contextProvider.get(), downloadingFileSystemProvider.get());
  }

  public static VideoManagerModule_ProvideDownloaderFactory create(Provider<Context> contextProvider,
      Provider<DownloadingFileSystem> downloadingFileSystemProvider) {
    return new VideoManagerModule_ProvideDownloaderFactory(contextProvider, downloadingFileSystemProvider);
  }

  public static Downloader proxyProvideDownloader(Context context,
      DownloadingFileSystem downloadingFileSystem) {
    // A null from the module fails here with a NullPointerException and this message.
    return Preconditions.checkNotNull(VideoManagerModule.provideDownloader(context, downloadingFileSystem), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Produces a DownloadManager through the static VideoManagerModule.provideDownloadManager, taking
 * a Context and a DownloadingFileSystem. Unlike the companion variant, it holds no module instance
 * because the module method is called statically. get() forwards to provideInstance, which
 * resolves both providers and hands the values to proxyProvideDownloadManager, where a null result
 * is rejected.
 */
package com.dranolio.core.video.di;

import android.content.Context;

import com.dranolio.core.video.manager.DownloadManager;
import com.dranolio.downloadingfilesystem.DownloadingFileSystem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoManagerModule_ProvideDownloadManagerFactory implements Factory<DownloadManager> {
  private final Provider<Context> contextProvider;

  private final Provider<DownloadingFileSystem> downloadingFileSystemProvider;

  public VideoManagerModule_ProvideDownloadManagerFactory(Provider<Context> contextProvider,
      Provider<DownloadingFileSystem> downloadingFileSystemProvider) {
    this.contextProvider = contextProvider;
    this.downloadingFileSystemProvider = downloadingFileSystemProvider;
  }

  @Override
  public DownloadManager get() {
    return provideInstance(contextProvider, downloadingFileSystemProvider);
  }

  public static DownloadManager provideInstance(Provider<Context> contextProvider,
      Provider<DownloadingFileSystem> downloadingFileSystemProvider) {
    // Both providers are queried on every get(), Context first, so repeated calls can yield
    // different managers.
    return proxyProvideDownloadManager(contextProvider.get(), downloadingFileSystemProvider.get());
  }

  public static VideoManagerModule_ProvideDownloadManagerFactory create(
      Provider<Context> contextProvider,
      Provider<DownloadingFileSystem> downloadingFileSystemProvider) {
    return new VideoManagerModule_ProvideDownloadManagerFactory(contextProvider, downloadingFileSystemProvider);
  }

  public static DownloadManager proxyProvideDownloadManager(Context context,
      DownloadingFileSystem downloadingFileSystem) {
    // This is a static call on VideoManagerModule; a null return throws NullPointerException here
    // instead of reaching the caller.
    return Preconditions.checkNotNull(VideoManagerModule.provideDownloadManager(context, downloadingFileSystem), "Cannot return null from a non-@Nullable @Provides method");
  }
}

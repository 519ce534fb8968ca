/*
 * Builds a DownloadManager by calling provideDownloadManager on a VideoManagerModule.Companion
 * instance, passing a Context and a DownloadingFileSystem. get() delegates to the static
 * provideInstance, which resolves both providers and passes the values to
 * proxyProvideDownloadManager. That method makes the module call and rejects a null result. The
 * static create and proxy methods let callers use this either as an object holding providers or as
 * a plain function.
 */
package com.dranolio.core.video.di;

import android.content.Context;

import com.dranolio.core.video.manager.DownloadManager;
import com.dranolio.downloadingfilesystem.DownloadingFileSystem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoManagerModule_Companion_ProvideDownloadManagerFactory implements Factory<DownloadManager> {
  /**
   * This is the instance on which provideDownloadManager is called, since that method belongs to
   * an object and is not static.
   */
  private final VideoManagerModule.Companion module;

  private final Provider<Context> contextProvider;

  private final Provider<DownloadingFileSystem> downloadingFileSystemProvider;

  public VideoManagerModule_Companion_ProvideDownloadManagerFactory(
      VideoManagerModule.Companion module, Provider<Context> contextProvider,
      Provider<DownloadingFileSystem> downloadingFileSystemProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.downloadingFileSystemProvider = downloadingFileSystemProvider;
  }

  @Override
  public DownloadManager get() {
    return provideInstance(module, contextProvider, downloadingFileSystemProvider);
  }

  public static DownloadManager provideInstance(VideoManagerModule.Companion module,
      Provider<Context> contextProvider,
      Provider<DownloadingFileSystem> downloadingFileSystemProvider) {
    // Context is requested before the file system, and both are requested again on every get();
    // nothing is cached here.
    return proxyProvideDownloadManager(module, contextProvider.get(), downloadingFileSystemProvider.get());
  }

  public static VideoManagerModule_Companion_ProvideDownloadManagerFactory create(
      VideoManagerModule.Companion module, Provider<Context> contextProvider,
      Provider<DownloadingFileSystem> downloadingFileSystemProvider) {
    return new VideoManagerModule_Companion_ProvideDownloadManagerFactory(module, contextProvider, downloadingFileSystemProvider);
  }

  public static DownloadManager proxyProvideDownloadManager(VideoManagerModule.Companion instance,
      Context context, DownloadingFileSystem downloadingFileSystem) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so callers never receive null.
    return Preconditions.checkNotNull(instance.provideDownloadManager(context, downloadingFileSystem), "Cannot return null from a non-@Nullable @Provides method");
  }
}

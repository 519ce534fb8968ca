/*
 * Creates a DownloadingFileSystem by calling provideDownloadingFileSystem on the companion module
 * with a single DownloadingFileSystemConfiguration. get() goes through provideInstance, which
 * requests one configuration from its provider, and then through
 * proxyProvideDownloadingFileSystem, which calls the module and throws on a null return.
 * DownloadingFileSystem is the input that the Downloader and DownloadManager factories in this
 * package take.
 */
package com.dranolio.core.video.di;

import com.dranolio.downloadingfilesystem.DownloadingFileSystem;
import com.dranolio.downloadingfilesystem.DownloadingFileSystemConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoManagerModule_Companion_ProvideDownloadingFileSystemFactory implements Factory<DownloadingFileSystem> {
  private final VideoManagerModule.Companion module;

  /**
   * This provider is asked once per get(); if it builds a new configuration each time, every file
   * system gets its own configuration.
   */
  private final Provider<DownloadingFileSystemConfiguration> configurationProvider;

  public VideoManagerModule_Companion_ProvideDownloadingFileSystemFactory(
      VideoManagerModule.Companion module,
      Provider<DownloadingFileSystemConfiguration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public DownloadingFileSystem get() {
    return provideInstance(module, configurationProvider);
  }

  public static DownloadingFileSystem provideInstance(VideoManagerModule.Companion module,
      Provider<DownloadingFileSystemConfiguration> configurationProvider) {
    return proxyProvideDownloadingFileSystem(module, configurationProvider.get());
  }

  public static VideoManagerModule_Companion_ProvideDownloadingFileSystemFactory create(
      VideoManagerModule.Companion module,
      Provider<DownloadingFileSystemConfiguration> configurationProvider) {
    return new VideoManagerModule_Companion_ProvideDownloadingFileSystemFactory(module, configurationProvider);
  }

  public static DownloadingFileSystem proxyProvideDownloadingFileSystem(
      VideoManagerModule.Companion instance,
      DownloadingFileSystemConfiguration configuration) {
    // A null return is turned into a NullPointerException with the message shown.
    return Preconditions.checkNotNull(instance.provideDownloadingFileSystem(configuration), "Cannot return null from a non-@Nullable @Provides method");
  }
}

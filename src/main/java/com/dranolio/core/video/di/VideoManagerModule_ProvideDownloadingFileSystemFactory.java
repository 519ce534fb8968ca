/*
 * Creates a DownloadingFileSystem through the static
 * VideoManagerModule.provideDownloadingFileSystem from a configuration. get() calls
 * provideInstance, which takes one configuration from the provider and hands it to
 * proxyProvideDownloadingFileSystem for the null-checked module call. The only stored state is the
 * configuration provider.
 */
package com.dranolio.core.video.di;

import com.dranolio.downloadingfilesystem.DownloadingFileSystem;
import com.dranolio.downloadingfilesystem.DownloadingFileSystemConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoManagerModule_ProvideDownloadingFileSystemFactory implements Factory<DownloadingFileSystem> {
  private final Provider<DownloadingFileSystemConfiguration> configurationProvider;

  public VideoManagerModule_ProvideDownloadingFileSystemFactory(
      Provider<DownloadingFileSystemConfiguration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public DownloadingFileSystem get() {
    return provideInstance(configurationProvider);
  }

  public static DownloadingFileSystem provideInstance(
      Provider<DownloadingFileSystemConfiguration> configurationProvider) {
    // The configuration is requested on every get(), so sharing depends on that provider's scope.
    return proxyProvideDownloadingFileSystem(configurationProvider.get());
  }

  public static VideoManagerModule_ProvideDownloadingFileSystemFactory create(
      Provider<DownloadingFileSystemConfiguration> configurationProvider) {
    return new VideoManagerModule_ProvideDownloadingFileSystemFactory(configurationProvider);
  }

  public static DownloadingFileSystem proxyProvideDownloadingFileSystem(
      DownloadingFileSystemConfiguration configuration) {
    // A null result ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(VideoManagerModule.provideDownloadingFileSystem(configuration), "Cannot return null from a non-@Nullable @Provides method");
  }
}

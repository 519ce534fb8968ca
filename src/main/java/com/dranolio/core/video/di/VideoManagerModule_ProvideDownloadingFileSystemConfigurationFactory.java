/*
 * Assembles a DownloadingFileSystemConfiguration through the static
 * VideoManagerModule.provideDownloadingFileSystemConfiguration, combining a Context, an
 * OkHttpClient and a Logger. Three providers are kept and no module instance, since the module
 * method is static. get() delegates to provideInstance, which unwraps the providers and passes the
 * values to proxyProvideDownloadingFileSystemConfiguration. That method performs the module call
 * and rejects a null result.
 */
package com.dranolio.core.video.di;

import android.content.Context;

import com.dranolio.downloadingfilesystem.DownloadingFileSystemConfiguration;
import com.dranolio.downloadingfilesystem.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class VideoManagerModule_ProvideDownloadingFileSystemConfigurationFactory implements Factory<DownloadingFileSystemConfiguration> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * This Logger is the downloadingfilesystem package's type, the same one the configuration is
   * built with.
   */
  private final Provider<Logger> loggerProvider;

  public VideoManagerModule_ProvideDownloadingFileSystemConfigurationFactory(
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DownloadingFileSystemConfiguration get() {
    return provideInstance(contextProvider, okHttpClientProvider, loggerProvider);
  }

  public static DownloadingFileSystemConfiguration provideInstance(
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Logger> loggerProvider) {
    // Evaluated left to right: Context, OkHttpClient, then Logger. Each get() repeats all three requests.
    return proxyProvideDownloadingFileSystemConfiguration(contextProvider.get(), okHttpClientProvider.get(), loggerProvider.get());
  }

  public static VideoManagerModule_ProvideDownloadingFileSystemConfigurationFactory create(
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Logger> loggerProvider) {
    return new VideoManagerModule_ProvideDownloadingFileSystemConfigurationFactory(contextProvider, okHttpClientProvider, loggerProvider);
  }

  public static DownloadingFileSystemConfiguration proxyProvideDownloadingFileSystemConfiguration(
      Context context, OkHttpClient okHttpClient, Logger logger) {
    // If the static module method returns null, this throws a NullPointerException with the
    // message shown, so a configuration is always returned or an exception raised.
    return Preconditions.checkNotNull(VideoManagerModule.provideDownloadingFileSystemConfiguration(context, okHttpClient, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}

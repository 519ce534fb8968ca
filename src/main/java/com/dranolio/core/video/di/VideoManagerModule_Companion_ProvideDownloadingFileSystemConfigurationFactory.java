/*
 * Assembles a DownloadingFileSystemConfiguration by calling
 * provideDownloadingFileSystemConfiguration on the companion module with a Context, an
 * OkHttpClient and a Logger. A get() call runs through provideInstance, which pulls the three
 * values from their providers, and then through proxyProvideDownloadingFileSystemConfiguration,
 * which makes the module call and refuses a null result. Its result type matches the configuration
 * provider that the DownloadingFileSystem factory in this package takes.
 */
package com.dranolio.core.video.di;

import android.content.Context;

import com.dranolio.downloadingfilesystem.DownloadingFileSystemConfiguration;
import com.dranolio.downloadingfilesystem.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Needs the companion module plus three providers. The OkHttpClient value feeds the configuration together
 * with the Context and the Logger.
 */
public final class VideoManagerModule_Companion_ProvideDownloadingFileSystemConfigurationFactory implements Factory<DownloadingFileSystemConfiguration> {
  /**
   * This is the instance that provideDownloadingFileSystemConfiguration is invoked on.
   */
  private final VideoManagerModule.Companion module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * This Logger is the type from the downloadingfilesystem package, not an Android or JDK logger.
   */
  private final Provider<Logger> loggerProvider;

  public VideoManagerModule_Companion_ProvideDownloadingFileSystemConfigurationFactory(
      VideoManagerModule.Companion module, Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DownloadingFileSystemConfiguration get() {
    // Nothing is cached, so each get() asks the module for a configuration again, and it is new
    // unless the module returns a shared one.
    return provideInstance(module, contextProvider, okHttpClientProvider, loggerProvider);
  }

  public static DownloadingFileSystemConfiguration provideInstance(
      VideoManagerModule.Companion module, Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Logger> loggerProvider) {
    // Providers are asked in argument order: Context, then OkHttpClient, then Logger. If one throws, the
    // later providers are never asked.
    return proxyProvideDownloadingFileSystemConfiguration(module, contextProvider.get(), okHttpClientProvider.get(), loggerProvider.get());
  }

  public static VideoManagerModule_Companion_ProvideDownloadingFileSystemConfigurationFactory create(
      VideoManagerModule.Companion module, Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Logger> loggerProvider) {
    return new VideoManagerModule_Companion_ProvideDownloadingFileSystemConfigurationFactory(module, contextProvider, okHttpClientProvider, loggerProvider);
  }

  public static DownloadingFileSystemConfiguration proxyProvideDownloadingFileSystemConfiguration(
      VideoManagerModule.Companion instance, Context context,
      OkHttpClient okHttpClient, Logger logger) {
    // If the module returns null, this throws a NullPointerException with the message below
    // instead of passing null on.
    return Preconditions.checkNotNull(instance.provideDownloadingFileSystemConfiguration(context, okHttpClient, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Fills the downloadManager field of a VideoDownloadService that already exists: injectMembers
 * asks the provider for a DownloadManager and hands it to the static injectDownloadManager, which
 * writes it into the field.
 */
package com.dranolio.core.video;

import com.dranolio.core.video.manager.DownloadManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoDownloadService_MembersInjector implements MembersInjector<VideoDownloadService> {
  private final Provider<DownloadManager> downloadManagerProvider;

  public VideoDownloadService_MembersInjector(
      Provider<DownloadManager> downloadManagerProvider) {
    this.downloadManagerProvider = downloadManagerProvider;
  }

  public static MembersInjector<VideoDownloadService> create(Provider<DownloadManager> downloadManagerProvider) {
    return new VideoDownloadService_MembersInjector(downloadManagerProvider);
  }

  @Override
  public void injectMembers(VideoDownloadService instance) {
    // The provider is asked on each call, so whether repeated injections share one DownloadManager
    // depends on how that provider is scoped.
    injectDownloadManager(instance, downloadManagerProvider.get());
  }

  public static void injectDownloadManager(VideoDownloadService instance,
      DownloadManager downloadManager) {
    // The field is written directly, so it must not be private for this assignment to compile.
    instance.downloadManager = downloadManager;
  }
}

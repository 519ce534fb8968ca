/*
 * Builds NewDownloadManager objects for Dagger from a DownloadingFileSystem provider. get
 * delegates to provideInstance, so each call yields a new manager; create stores the provider for
 * later calls, and newNewDownloadManager skips the provider when the file system is already at
 * hand.
 */
package com.dranolio.core.video.manager;

import com.dranolio.downloadingfilesystem.DownloadingFileSystem;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewDownloadManager_Factory implements Factory<NewDownloadManager> {
  private final Provider<DownloadingFileSystem> downloadingFileSystemProvider;

  public NewDownloadManager_Factory(Provider<DownloadingFileSystem> downloadingFileSystemProvider) {
    this.downloadingFileSystemProvider = downloadingFileSystemProvider;
  }

  @Override
  public NewDownloadManager get() {
    return provideInstance(downloadingFileSystemProvider);
  }

  /**
   * The provider is called on every invocation, so whether the same file system is shared across
   * managers is decided by that provider, not here.
   */
  public static NewDownloadManager provideInstance(Provider<DownloadingFileSystem> downloadingFileSystemProvider) {
    return new NewDownloadManager(downloadingFileSystemProvider.get());
  }

  public static NewDownloadManager_Factory create(Provider<DownloadingFileSystem> downloadingFileSystemProvider) {
    return new NewDownloadManager_Factory(downloadingFileSystemProvider);
  }

  public static NewDownloadManager newNewDownloadManager(
      DownloadingFileSystem downloadingFileSystem) {
    return new NewDownloadManager(downloadingFileSystem);
  }
}

/*
 * Supplies LegacyDownloadManager instances to Dagger: every get() resolves a Context from the
 * provider at that moment and builds a new manager from it, create wraps a provider for later use,
 * and newLegacyDownloadManager builds one straight from a Context the caller already holds.
 */
package com.dranolio.core.video.manager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyDownloadManager_Factory implements Factory<LegacyDownloadManager> {
  private final Provider<Context> contextProvider;

  public LegacyDownloadManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LegacyDownloadManager get() {
    return provideInstance(contextProvider);
  }

  public static LegacyDownloadManager provideInstance(Provider<Context> contextProvider) {
    return new LegacyDownloadManager(contextProvider.get());
  }

  public static LegacyDownloadManager_Factory create(Provider<Context> contextProvider) {
    return new LegacyDownloadManager_Factory(contextProvider);
  }

  public static LegacyDownloadManager newLegacyDownloadManager(Context context) {
    return new LegacyDownloadManager(context);
  }
}

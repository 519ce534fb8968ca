/*
 * Supplies the Play Store Uri. get reads a Context from the held provider and passes it to
 * playStoreUrl on the held RateAppModule.Companion. The result is returned after a null check.
 */
package com.dranolio.feature.rateapp.di;

import android.content.Context;
import android.net.Uri;
import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class RateAppModule_Companion_PlayStoreUrlFactory implements Factory<Uri> {

  /**
   * Set once at construction and used by every get.
   */
  private final RateAppModule.Companion module;

  private final Provider<Context> contextProvider;

  public RateAppModule_Companion_PlayStoreUrlFactory(RateAppModule.Companion module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static RateAppModule_Companion_PlayStoreUrlFactory create(RateAppModule.Companion module,
      Provider<Context> contextProvider) {
    // Each call makes a separate factory tied to the given module and provider.
    return new RateAppModule_Companion_PlayStoreUrlFactory(module, contextProvider);
  }

  /**
   * instance must be non-null. The Uri it produces is returned unchanged after
   * Preconditions.checkNotNull.
   */
  public static Uri playStoreUrl(RateAppModule.Companion instance, Context context) {
    Uri uri = instance.playStoreUrl(context);
    Preconditions.checkNotNull(uri, "Cannot return null from a non-@Nullable @Provides method");
    return uri;
  }

  @Override
  public Uri get() {
    // The Context is resolved on every call, and the Uri is rebuilt each time rather than cached.
    return playStoreUrl(module, contextProvider.get());
  }
}

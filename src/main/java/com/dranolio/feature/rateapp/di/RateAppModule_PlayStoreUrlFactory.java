/*
 * Supplies the Play Store Uri from the static RateAppModule.playStoreUrl, given a Context from the
 * held provider on each get.
 */
package com.dranolio.feature.rateapp.di;

import android.content.Context;
import android.net.Uri;
import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class RateAppModule_PlayStoreUrlFactory implements Factory<Uri> {

  private final Provider<Context> contextProvider;

  public RateAppModule_PlayStoreUrlFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static RateAppModule_PlayStoreUrlFactory create(Provider<Context> contextProvider) {
    return new RateAppModule_PlayStoreUrlFactory(contextProvider);
  }

  /**
   * Can be called directly with a Context. A null Uri from the module fails checkNotNull with the
   * non-null message.
   */
  public static Uri playStoreUrl(Context context) {
    Uri uri = RateAppModule.playStoreUrl(context);
    Preconditions.checkNotNull(uri, "Cannot return null from a non-@Nullable @Provides method");
    return uri;
  }

  @Override
  public Uri get() {
    // The Context provider is read on every call, so nothing is kept between calls.
    return playStoreUrl(contextProvider.get());
  }
}

/*
 * Supplies the app name String from the static RateAppModule.appName, given a Context read from
 * the held provider.
 */
package com.dranolio.feature.rateapp.di;

import android.content.Context;
import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class RateAppModule_AppNameFactory implements Factory<String> {

  private final Provider<Context> contextProvider;

  public RateAppModule_AppNameFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static RateAppModule_AppNameFactory create(Provider<Context> contextProvider) {
    return new RateAppModule_AppNameFactory(contextProvider);
  }

  /**
   * The String goes to Preconditions.checkNotNull with the non-null message. The name
   * itself is returned unchanged.
   */
  public static String appName(Context context) {
    String name = RateAppModule.appName(context);
    Preconditions.checkNotNull(name, "Cannot return null from a non-@Nullable @Provides method");
    return name;
  }

  @Override
  public String get() {
    // The Context is fetched and the name recomputed on every call; a null name fails checkNotNull
    // instead of being returned.
    return appName(contextProvider.get());
  }
}

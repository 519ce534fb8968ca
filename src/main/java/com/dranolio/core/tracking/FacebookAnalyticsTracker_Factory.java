/*
 * Dagger factory for FacebookAnalyticsTracker: create() keeps the context, app-id and
 * Index1EventHelper providers, and each get() resolves all three and passes them to newInstance,
 * which calls the constructor; no instance is kept here, so each get() yields a new tracker.
 */
package com.dranolio.core.tracking;

import android.content.Context;

import dagger.internal.Factory;

import com.dranolio.core.tracking.misc.Index1EventHelper;

import javax.inject.Provider;

public final class FacebookAnalyticsTracker_Factory implements Factory<FacebookAnalyticsTracker> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the String passed as the tracker's appId argument.
   */
  private final Provider<String> appIdProvider;

  private final Provider<Index1EventHelper> index1EventHelperProvider;

  public FacebookAnalyticsTracker_Factory(Provider<Context> contextProvider,
      Provider<String> appIdProvider,
      Provider<Index1EventHelper> index1EventHelperProvider) {
    this.contextProvider = contextProvider;
    this.appIdProvider = appIdProvider;
    this.index1EventHelperProvider = index1EventHelperProvider;
  }

  @Override
  public FacebookAnalyticsTracker get() {
    // Resolution order is context, then app id, then helper.
    return newInstance(contextProvider.get(), appIdProvider.get(), index1EventHelperProvider.get());
  }

  public static FacebookAnalyticsTracker_Factory create(
      Provider<Context> contextProvider, Provider<String> appIdProvider,
      Provider<Index1EventHelper> index1EventHelperProvider) {
    return new FacebookAnalyticsTracker_Factory(contextProvider, appIdProvider, index1EventHelperProvider);
  }

  public static FacebookAnalyticsTracker newInstance(Context context, String appId,
      Index1EventHelper index1EventHelper) {
    return new FacebookAnalyticsTracker(context, appId, index1EventHelper);
  }
}

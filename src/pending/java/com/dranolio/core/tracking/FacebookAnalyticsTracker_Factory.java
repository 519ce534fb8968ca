package com.dranolio.core.tracking;

import android.content.Context;

import b5.b_2;

import com.dranolio.core.tracking.misc.Index1EventHelper;

import g6.a_2;

/**
 * Each get() pulls fresh values from all three providers and builds a new tracker; no instance is
 * cached.
 */
public final class FacebookAnalyticsTracker_Factory implements b_2<FacebookAnalyticsTracker> {
  private final a_2<Context> contextProvider;

  private final a_2<String> appIdProvider;

  private final a_2<Index1EventHelper> index1EventHelperProvider;

  public FacebookAnalyticsTracker_Factory(a_2<Context> contextProvider,
      a_2<String> appIdProvider,
      a_2<Index1EventHelper> index1EventHelperProvider) {
    this.contextProvider = contextProvider;
    this.appIdProvider = appIdProvider;
    this.index1EventHelperProvider = index1EventHelperProvider;
  }

  @Override
  public FacebookAnalyticsTracker get() {
    return newInstance(contextProvider.get(), appIdProvider.get(), index1EventHelperProvider.get());
  }

  public static FacebookAnalyticsTracker_Factory create(
      a_2<Context> contextProvider, a_2<String> appIdProvider,
      a_2<Index1EventHelper> index1EventHelperProvider) {
    return new FacebookAnalyticsTracker_Factory(contextProvider, appIdProvider, index1EventHelperProvider);
  }

  /**
   * Builds the tracker directly from already-resolved values, without going through the providers.
   */
  public static FacebookAnalyticsTracker newInstance(Context context, String appId,
      Index1EventHelper index1EventHelper) {
    return new FacebookAnalyticsTracker(context, appId, index1EventHelper);
  }
}

package com.dranolio.core.tracking.appsflyer;

import b5.b_2;

import com.dranolio.core.tracking.misc.Index1EventHelper;
import com.dranolio.thirdparty.appsflyer.AppsFlyerLibProvider;

import g6.a_2;

/**
 * Builds an AppsFlyerTracker from four held sources. Each get() reads all four again and makes a
 * new tracker, so nothing is cached here.
 */
public final class AppsFlyerTracker_Factory implements b_2<AppsFlyerTracker> {
  private final a_2<AppsFlyerLibProvider> appsFlyerLibProvider;

  private final a_2<String> gcmSenderIdProvider;

  private final a_2<Boolean> useTrackRegistrationProvider;

  private final a_2<Index1EventHelper> index1EventHelperProvider;

  public AppsFlyerTracker_Factory(
      a_2<AppsFlyerLibProvider> appsFlyerLibProvider,
      a_2<String> gcmSenderIdProvider,
      a_2<Boolean> useTrackRegistrationProvider,
      a_2<Index1EventHelper> index1EventHelperProvider) {
    this.appsFlyerLibProvider = appsFlyerLibProvider;
    this.gcmSenderIdProvider = gcmSenderIdProvider;
    this.useTrackRegistrationProvider = useTrackRegistrationProvider;
    this.index1EventHelperProvider = index1EventHelperProvider;
  }

  @Override
  public AppsFlyerTracker get() {
    // The Boolean is unboxed into the boolean parameter, so a null from
    // useTrackRegistrationProvider throws NullPointerException before any tracker is built.
    return newInstance(
        appsFlyerLibProvider.get(),
        gcmSenderIdProvider.get(),
        useTrackRegistrationProvider.get(),
        index1EventHelperProvider.get());
  }

  /**
   * Same as the constructor. The sources are only stored here and are not read until get().
   */
  public static AppsFlyerTracker_Factory create(
      a_2<AppsFlyerLibProvider> appsFlyerLibProvider,
      a_2<String> gcmSenderIdProvider,
      a_2<Boolean> useTrackRegistrationProvider,
      a_2<Index1EventHelper> index1EventHelperProvider) {
    return new AppsFlyerTracker_Factory(
        appsFlyerLibProvider,
        gcmSenderIdProvider,
        useTrackRegistrationProvider,
        index1EventHelperProvider);
  }

  /**
   * Proxies {@link AppsFlyerTracker#AppsFlyerTracker(AppsFlyerLibProvider, String, boolean,
   * Index1EventHelper)}.
   */
  public static AppsFlyerTracker newInstance(
      AppsFlyerLibProvider appsFlyerLibProvider,
      String gcmSenderId,
      boolean useTrackRegistration,
      Index1EventHelper index1EventHelper) {
    return new AppsFlyerTracker(
        appsFlyerLibProvider, gcmSenderId, useTrackRegistration, index1EventHelper);
  }
}

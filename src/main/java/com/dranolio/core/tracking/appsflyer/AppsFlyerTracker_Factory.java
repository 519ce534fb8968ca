/*
 * Creates AppsFlyerTracker objects for Dagger from four injected providers. Each get() call asks
 * every provider for a value, in constructor-parameter order, and hands the values to
 * newInstance(), which calls the tracker constructor directly. Nothing is cached, so every call
 * builds a new tracker. create() only wraps the providers, and newInstance() can also be called
 * with plain values when no providers exist.
 */
package com.dranolio.core.tracking.appsflyer;

import dagger.internal.Factory;

import com.dranolio.core.tracking.misc.Index1EventHelper;
import com.dranolio.thirdparty.appsflyer.AppsFlyerLibProvider;

import javax.inject.Provider;

public final class AppsFlyerTracker_Factory implements Factory<AppsFlyerTracker> {
  private final Provider<AppsFlyerLibProvider> appsFlyerLibProvider;

  private final Provider<String> gcmSenderIdProvider;

  /**
   * The Boolean from this provider is unboxed into the constructor's boolean parameter, so a null
   * value throws NullPointerException inside get().
   */
  private final Provider<Boolean> useTrackRegistrationProvider;

  private final Provider<Index1EventHelper> index1EventHelperProvider;

  public AppsFlyerTracker_Factory(
      Provider<AppsFlyerLibProvider> appsFlyerLibProvider,
      Provider<String> gcmSenderIdProvider,
      Provider<Boolean> useTrackRegistrationProvider,
      Provider<Index1EventHelper> index1EventHelperProvider) {
    this.appsFlyerLibProvider = appsFlyerLibProvider;
    this.gcmSenderIdProvider = gcmSenderIdProvider;
    this.useTrackRegistrationProvider = useTrackRegistrationProvider;
    this.index1EventHelperProvider = index1EventHelperProvider;
  }

  @Override
  public AppsFlyerTracker get() {
    // Provider.get() runs here on every call, so any scoping or reuse of the dependencies is up to
    // the providers, not this factory.
    return newInstance(
        appsFlyerLibProvider.get(),
        gcmSenderIdProvider.get(),
        useTrackRegistrationProvider.get(),
        index1EventHelperProvider.get());
  }

  public static AppsFlyerTracker_Factory create(
      Provider<AppsFlyerLibProvider> appsFlyerLibProvider,
      Provider<String> gcmSenderIdProvider,
      Provider<Boolean> useTrackRegistrationProvider,
      Provider<Index1EventHelper> index1EventHelperProvider) {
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

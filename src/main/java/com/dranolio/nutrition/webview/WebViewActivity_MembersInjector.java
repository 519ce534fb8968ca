package com.dranolio.nutrition.webview;

import com.dranolio.nutrition.tracking.InAppTracker;
import com.dranolio.nutrition.util.network.NetworkManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the activity's tracker and networkManager fields. injectMembers calls get on each provider
 * whenever it runs. The static setters let a component assign a known instance directly. Fields
 * are package-visible for this reason, and both must be set before onCreate uses them.
 */
public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<InAppTracker> trackerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public WebViewActivity_MembersInjector(Provider<InAppTracker> trackerProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.trackerProvider = trackerProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<InAppTracker> trackerProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new WebViewActivity_MembersInjector(trackerProvider, networkManagerProvider);
  }

  public static void injectNetworkManager(WebViewActivity instance, NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }

  public static void injectTracker(WebViewActivity instance, InAppTracker tracker) {
    instance.tracker = tracker;
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    injectTracker(instance, trackerProvider.get());
    injectNetworkManager(instance, networkManagerProvider.get());
  }
}

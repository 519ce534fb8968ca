package com.dranolio.nutrition.webview;

import com.dranolio.nutrition.tracking.InAppTracker;
import com.dranolio.nutrition.util.network.NetworkManager;

import injectors.PresenterInjector;
import providers.DependencyProvider;

/**
 * Sets WebViewActivity's package-private tracker and networkManager fields from the two providers.
 */
public final class WebViewActivity_MembersInjector implements PresenterInjector<WebViewActivity> {
  private final DependencyProvider<InAppTracker> trackerProvider;

  private final DependencyProvider<NetworkManager> networkManagerProvider;

  public WebViewActivity_MembersInjector(DependencyProvider<InAppTracker> trackerProvider,
      DependencyProvider<NetworkManager> networkManagerProvider) {
    this.trackerProvider = trackerProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  public static PresenterInjector<WebViewActivity> create(
      DependencyProvider<InAppTracker> trackerProvider,
      DependencyProvider<NetworkManager> networkManagerProvider) {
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
    // The providers are queried on every injection, so each activity gets whatever they return at
    // that moment.
    injectTracker(instance, trackerProvider.get());
    injectNetworkManager(instance, networkManagerProvider.get());
  }
}

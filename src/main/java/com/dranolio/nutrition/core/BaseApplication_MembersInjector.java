/*
 * Fills the two injectable fields of a BaseApplication. create wraps one provider per dependency,
 * and injectMembers asks each provider for a value and assigns it: the tracker first, then the
 * billing delegate. The static inject methods set a single field directly without any provider, so
 * they rely on both fields being visible within this package.
 */
package com.dranolio.nutrition.core;

import com.dranolio.domain.payment.BillingClientAppLifecycleDelegate;
import com.dranolio.nutrition.tracking.AppLifecycleEventsTracker;

import dagger.MembersInjector;

public final class BaseApplication_MembersInjector
    implements MembersInjector<BaseApplication> {
  /**
   * This provider is queried once per injectMembers call; whether get returns a fresh or a shared
   * tracker is up to the provider.
   */
  private final javax.inject.Provider<AppLifecycleEventsTracker> lifecycleTrackingListenerProvider;

  private final javax.inject.Provider<BillingClientAppLifecycleDelegate> delegateProvider;

  public BaseApplication_MembersInjector(
      javax.inject.Provider<AppLifecycleEventsTracker> lifecycleTrackingListenerProvider,
      javax.inject.Provider<BillingClientAppLifecycleDelegate> delegateProvider) {
    this.lifecycleTrackingListenerProvider = lifecycleTrackingListenerProvider;
    this.delegateProvider = delegateProvider;
  }

  public static MembersInjector<BaseApplication> create(
      javax.inject.Provider<AppLifecycleEventsTracker> lifecycleTrackingListenerProvider,
      javax.inject.Provider<BillingClientAppLifecycleDelegate> delegateProvider) {
    return new BaseApplication_MembersInjector(lifecycleTrackingListenerProvider, delegateProvider);
  }

  public static void injectDelegate(BaseApplication instance,
      BillingClientAppLifecycleDelegate delegate) {
    instance.delegate = delegate;
  }

  public static void injectLifecycleTrackingListener(BaseApplication instance,
      AppLifecycleEventsTracker lifecycleTrackingListener) {
    instance.lifecycleTrackingListener = lifecycleTrackingListener;
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    injectLifecycleTrackingListener(instance, lifecycleTrackingListenerProvider.get());
    injectDelegate(instance, delegateProvider.get());
  }
}

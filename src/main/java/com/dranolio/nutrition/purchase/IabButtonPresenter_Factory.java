/*
 * Provides IabButtonPresenter. It keeps one provider per constructor argument, and on each get it
 * asks all four for a value and builds a new presenter. create is a static shortcut for the
 * constructor. newInstance builds a presenter from values already in hand, bypassing the
 * providers.
 */
package com.dranolio.nutrition.purchase;

import dagger.internal.Factory;

import com.dranolio.core.tracking.DranolioTracking;
import com.dranolio.nutrition.purchase.webservice.PurchaseDataManager;

import javax.inject.Provider;

import com.facebook.appevents.AppEventsLogger;

public final class IabButtonPresenter_Factory implements Factory<IabButtonPresenter> {
  /**
   * The fields hold providers, not values, so nothing is resolved until get runs.
   */
  private final Provider<PurchaseManager> purchaseManagerProvider;

  private final Provider<PurchaseDataManager> purchaseDataManagerProvider;

  private final Provider<AppEventsLogger> appEventsLoggerProvider;

  private final Provider<DranolioTracking> dranolioTrackingProvider;

  public IabButtonPresenter_Factory(
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<PurchaseDataManager> purchaseDataManagerProvider,
      Provider<AppEventsLogger> appEventsLoggerProvider,
      Provider<DranolioTracking> dranolioTrackingProvider) {
    this.purchaseManagerProvider = purchaseManagerProvider;
    this.purchaseDataManagerProvider = purchaseDataManagerProvider;
    this.appEventsLoggerProvider = appEventsLoggerProvider;
    this.dranolioTrackingProvider = dranolioTrackingProvider;
  }

  public static IabButtonPresenter_Factory create(
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<PurchaseDataManager> purchaseDataManagerProvider,
      Provider<AppEventsLogger> appEventsLoggerProvider,
      Provider<DranolioTracking> dranolioTrackingProvider) {
    return new IabButtonPresenter_Factory(
        purchaseManagerProvider,
        purchaseDataManagerProvider,
        appEventsLoggerProvider,
        dranolioTrackingProvider);
  }

  public static IabButtonPresenter newInstance(
      PurchaseManager purchaseManager,
      PurchaseDataManager purchaseDataManager,
      AppEventsLogger appEventsLogger,
      DranolioTracking dranolioTracking) {
    return new IabButtonPresenter(
        purchaseManager, purchaseDataManager, appEventsLogger, dranolioTracking);
  }

  @Override
  public IabButtonPresenter get() {
    // Providers are read in the order of the presenter's constructor. Nothing is cached, so each
    // call returns a fresh presenter with its own loading dialog and time tracker.
    return newInstance(
        purchaseManagerProvider.get(),
        purchaseDataManagerProvider.get(),
        appEventsLoggerProvider.get(),
        dranolioTrackingProvider.get());
  }
}

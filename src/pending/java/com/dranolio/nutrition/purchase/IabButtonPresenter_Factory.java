package com.dranolio.nutrition.purchase;

import b5.b_2;

import com.dranolio.core.tracking.DranolioTracking;
import com.dranolio.nutrition.purchase.webservice.PurchaseDataManager;

import g6.a_2;

import i1.j_2;

/**
 * Builds a new IabButtonPresenter on every get(). Each of the four providers is asked once per
 * call, in constructor order.
 */
public final class IabButtonPresenter_Factory implements b_2<IabButtonPresenter> {
  private final a_2<PurchaseManager> purchaseManagerProvider;

  private final a_2<PurchaseDataManager> purchaseDataManagerProvider;

  private final a_2<j_2> appEventsLoggerProvider;

  private final a_2<DranolioTracking> dranolioTrackingProvider;

  public IabButtonPresenter_Factory(
      a_2<PurchaseManager> purchaseManagerProvider,
      a_2<PurchaseDataManager> purchaseDataManagerProvider,
      a_2<j_2> appEventsLoggerProvider,
      a_2<DranolioTracking> dranolioTrackingProvider) {
    this.purchaseManagerProvider = purchaseManagerProvider;
    this.purchaseDataManagerProvider = purchaseDataManagerProvider;
    this.appEventsLoggerProvider = appEventsLoggerProvider;
    this.dranolioTrackingProvider = dranolioTrackingProvider;
  }

  public static IabButtonPresenter_Factory create(
      a_2<PurchaseManager> purchaseManagerProvider,
      a_2<PurchaseDataManager> purchaseDataManagerProvider,
      a_2<j_2> appEventsLoggerProvider,
      a_2<DranolioTracking> dranolioTrackingProvider) {
    return new IabButtonPresenter_Factory(
        purchaseManagerProvider,
        purchaseDataManagerProvider,
        appEventsLoggerProvider,
        dranolioTrackingProvider);
  }

  /**
   * Builds straight from given instances, bypassing the providers.
   */
  public static IabButtonPresenter newInstance(
      PurchaseManager purchaseManager,
      PurchaseDataManager purchaseDataManager,
      j_2 appEventsLogger,
      DranolioTracking dranolioTracking) {
    return new IabButtonPresenter(
        purchaseManager, purchaseDataManager, appEventsLogger, dranolioTracking);
  }

  @Override
  public IabButtonPresenter get() {
    return newInstance(
        purchaseManagerProvider.get(),
        purchaseDataManagerProvider.get(),
        appEventsLoggerProvider.get(),
        dranolioTrackingProvider.get());
  }
}

/*
 * Creates LoginStartPresenter objects for Dagger from five providers, one for each constructor
 * argument: tracker, Picasso, user manager, tracking and shared login requests. The constructor
 * only stores the providers. get() resolves all five in that order and passes them to newInstance,
 * the single call site of the package-private presenter constructor. Because that constructor is
 * package-private, this factory has to stay in the same package.
 */
package com.dranolio.nutrition.login;

import com.dranolio.core.tracking.DranolioTracking;
import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.feature.sharedlogin.SharedLoginRequests;
import com.dranolio.nutrition.tracking.InAppTracker;
import com.squareup.picasso.Picasso;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginStartPresenter_Factory implements Factory<LoginStartPresenter> {
  private final Provider<InAppTracker> trackerProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<CoreUserManager> coreUserManagerProvider;

  private final Provider<DranolioTracking> dranolioTrackingProvider;

  private final Provider<SharedLoginRequests> sharedLoginRequestsProvider;

  /**
   * Nothing is resolved here; every provider is read only inside get().
   */
  public LoginStartPresenter_Factory(
      Provider<InAppTracker> trackerProvider,
      Provider<Picasso> picassoProvider,
      Provider<CoreUserManager> coreUserManagerProvider,
      Provider<DranolioTracking> dranolioTrackingProvider,
      Provider<SharedLoginRequests> sharedLoginRequestsProvider) {
    this.trackerProvider = trackerProvider;
    this.picassoProvider = picassoProvider;
    this.coreUserManagerProvider = coreUserManagerProvider;
    this.dranolioTrackingProvider = dranolioTrackingProvider;
    this.sharedLoginRequestsProvider = sharedLoginRequestsProvider;
  }

  public static LoginStartPresenter_Factory create(
      Provider<InAppTracker> trackerProvider,
      Provider<Picasso> picassoProvider,
      Provider<CoreUserManager> coreUserManagerProvider,
      Provider<DranolioTracking> dranolioTrackingProvider,
      Provider<SharedLoginRequests> sharedLoginRequestsProvider) {
    return new LoginStartPresenter_Factory(trackerProvider, picassoProvider, coreUserManagerProvider, dranolioTrackingProvider, sharedLoginRequestsProvider);
  }

  /**
   * Argument order has to match LoginStartPresenter's constructor exactly: tracker, Picasso, user
   * manager, tracking, shared login requests.
   */
  public static LoginStartPresenter newInstance(InAppTracker tracker, Picasso picasso, CoreUserManager coreUserManager, DranolioTracking dranolioTracking, SharedLoginRequests sharedLoginRequests) {
    return new LoginStartPresenter(tracker, picasso, coreUserManager, dranolioTracking, sharedLoginRequests);
  }

  @Override
  public LoginStartPresenter get() {
    // Returns a new presenter on every call, so its activity still has to be supplied through init
    // before its onCreate runs.
    return newInstance(trackerProvider.get(), picassoProvider.get(), coreUserManagerProvider.get(), dranolioTrackingProvider.get(), sharedLoginRequestsProvider.get());
  }
}

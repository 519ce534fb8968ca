/*
 * Fills the presenter, Play Store Uri and app name fields of an already created RateAppDialog for
 * Dagger. injectMembers takes one value from each Provider on every call and assigns it through
 * the static inject methods. Those methods can also be called directly with ready values.
 */
package com.dranolio.feature.rateapp;

import android.net.Uri;

import dagger.MembersInjector;
import javax.inject.Provider;
public final class RateAppDialog_MembersInjector implements MembersInjector<RateAppDialog> {

  private final Provider<RateAppMvp.Presenter> rateAppPresenterProvider;

  private final Provider<Uri> playStoreUriProvider;

  private final Provider<String> appNameProvider;

  public RateAppDialog_MembersInjector(
      Provider<RateAppMvp.Presenter> rateAppPresenterProvider,
      Provider<Uri> playStoreUriProvider,
      Provider<String> appNameProvider) {
    this.rateAppPresenterProvider = rateAppPresenterProvider;
    this.playStoreUriProvider = playStoreUriProvider;
    this.appNameProvider = appNameProvider;
  }

  public static MembersInjector<RateAppDialog> create(
      Provider<RateAppMvp.Presenter> rateAppPresenterProvider,
      Provider<Uri> playStoreUriProvider,
      Provider<String> appNameProvider) {
    return new RateAppDialog_MembersInjector(
        rateAppPresenterProvider, playStoreUriProvider, appNameProvider);
  }

  /**
   * Assigns the field directly with no null check, so the field must be visible from this package.
   */
  public static void injectRateAppPresenter(RateAppDialog instance, RateAppMvp.Presenter presenter) {
    instance.rateAppPresenter = presenter;
  }

  public static void injectPlayStoreUri(RateAppDialog instance, Uri uri) {
    instance.playStoreUri = uri;
  }

  public static void injectAppName(RateAppDialog instance, String name) {
    instance.appName = name;
  }

  @Override
  public void injectMembers(RateAppDialog instance) {
    // The fields are set in this order: presenter, Uri, name. A provider that throws leaves the
    // later fields unset.
    injectRateAppPresenter(instance, rateAppPresenterProvider.get());
    injectPlayStoreUri(instance, playStoreUriProvider.get());
    injectAppName(instance, appNameProvider.get());
  }
}

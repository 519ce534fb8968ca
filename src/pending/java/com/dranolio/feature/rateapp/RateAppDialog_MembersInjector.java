package com.dranolio.feature.rateapp;

import android.net.Uri;

import g.b;

import l.a.a;

/**
 * Fills RateAppDialog's presenter, Play Store URI and app name fields from the three providers
 * held here.
 */
public final class RateAppDialog_MembersInjector implements b<RateAppDialog> {

  private final a<RateAppMvp.Presenter> rateAppPresenterProvider;

  private final a<Uri> playStoreUriProvider;

  private final a<String> appNameProvider;

  public RateAppDialog_MembersInjector(
      a<RateAppMvp.Presenter> rateAppPresenterProvider,
      a<Uri> playStoreUriProvider,
      a<String> appNameProvider) {
    this.rateAppPresenterProvider = rateAppPresenterProvider;
    this.playStoreUriProvider = playStoreUriProvider;
    this.appNameProvider = appNameProvider;
  }

  public static b<RateAppDialog> create(
      a<RateAppMvp.Presenter> rateAppPresenterProvider,
      a<Uri> playStoreUriProvider,
      a<String> appNameProvider) {
    return new RateAppDialog_MembersInjector(
        rateAppPresenterProvider, playStoreUriProvider, appNameProvider);
  }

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
    injectRateAppPresenter(instance, rateAppPresenterProvider.get());
    injectPlayStoreUri(instance, playStoreUriProvider.get());
    injectAppName(instance, appNameProvider.get());
  }
}

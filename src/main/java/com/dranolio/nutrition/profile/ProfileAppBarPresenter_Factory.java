/*
 * Dagger factory that builds a ProfileAppBarPresenter with a Picasso taken from the provider.
 */
package com.dranolio.nutrition.profile;

import dagger.internal.Factory;

import com.squareup.picasso.Picasso;

import javax.inject.Provider;

public final class ProfileAppBarPresenter_Factory implements Factory<ProfileAppBarPresenter> {
  private final Provider<Picasso> picassoProvider;

  public ProfileAppBarPresenter_Factory(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  @Override
  public ProfileAppBarPresenter get() {
    // The provider is asked for a Picasso on every get() call, and that instance is passed to
    // newInstance.
    return newInstance(picassoProvider.get());
  }

  public static ProfileAppBarPresenter_Factory create(Provider<Picasso> picassoProvider) {
    // Only wraps the provider; nothing is built until get() is called.
    return new ProfileAppBarPresenter_Factory(picassoProvider);
  }

  public static ProfileAppBarPresenter newInstance(Picasso picasso) {
    return new ProfileAppBarPresenter(picasso);
  }
}

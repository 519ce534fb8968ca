package com.dranolio.nutrition.profile;

import binding.Factory;

import com.squareup.picasso.Picasso;

import provider.DependencyProvider;

/**
 * Supplies ProfileAppBarPresenter instances and asks the provider for a Picasso on every get call.
 */
public final class ProfileAppBarPresenter_Factory implements Factory<ProfileAppBarPresenter> {
  private final DependencyProvider<Picasso> picassoProvider;

  public ProfileAppBarPresenter_Factory(DependencyProvider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  @Override
  public ProfileAppBarPresenter get() {
    return newInstance(picassoProvider.get());
  }

  public static ProfileAppBarPresenter_Factory create(DependencyProvider<Picasso> picassoProvider) {
    return new ProfileAppBarPresenter_Factory(picassoProvider);
  }

  /**
   * Builds a presenter straight from a given Picasso, with no provider involved.
   */
  public static ProfileAppBarPresenter newInstance(Picasso picasso) {
    return new ProfileAppBarPresenter(picasso);
  }
}

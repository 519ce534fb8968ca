package com.dranolio.nutrition.view;

import com.squareup.picasso.Picasso;

import injection.PresenterInjector;
import provider.DependencyProvider;

/**
 * Sets AvatarView's package-visible picasso field from the given provider.
 */
public final class AvatarView_MembersInjector implements PresenterInjector<AvatarView> {

  private final DependencyProvider<Picasso> picassoProvider;

  public AvatarView_MembersInjector(DependencyProvider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static PresenterInjector<AvatarView> create(
      DependencyProvider<Picasso> picassoProvider) {
    return new AvatarView_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(AvatarView target) {
    // The provider is read at injection time, not at construction.
    AvatarView_MembersInjector.injectPicasso(target, picassoProvider.get());
  }

  public static void injectPicasso(
      AvatarView instance, Picasso picasso) {
    instance.picasso = picasso;
  }

}

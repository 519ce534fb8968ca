/*
 * Puts a Picasso instance into AvatarView's package-visible picasso field. injectMembers fetches
 * the instance from the provider on each call, and the static injectPicasso lets callers assign
 * one directly.
 */
package com.dranolio.nutrition.view;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AvatarView_MembersInjector implements MembersInjector<AvatarView> {

  private final Provider<Picasso> picassoProvider;

  public AvatarView_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<AvatarView> create(
      Provider<Picasso> picassoProvider) {
    return new AvatarView_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(AvatarView target) {
    AvatarView_MembersInjector.injectPicasso(target, picassoProvider.get());
  }

  public static void injectPicasso(
      AvatarView instance, Picasso picasso) {
    instance.picasso = picasso;
  }

}

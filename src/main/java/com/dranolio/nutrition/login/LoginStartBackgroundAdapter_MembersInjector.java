/*
 * Sets the picasso field of a LoginStartBackgroundAdapter from a Picasso provider. injectMembers
 * resolves the provider on each call and passes the result to the static injectPicasso, which
 * writes the package-visible field directly.
 */
package com.dranolio.nutrition.login;

import com.squareup.picasso.Picasso;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginStartBackgroundAdapter_MembersInjector implements MembersInjector<LoginStartBackgroundAdapter> {
  private final Provider<Picasso> picassoProvider;

  public LoginStartBackgroundAdapter_MembersInjector(
      Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<LoginStartBackgroundAdapter> create(
      Provider<Picasso> picassoProvider) {
    return new LoginStartBackgroundAdapter_MembersInjector(picassoProvider);
  }

  public static void injectPicasso(LoginStartBackgroundAdapter instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  @Override
  public void injectMembers(LoginStartBackgroundAdapter instance) {
    // A new provider lookup happens on every injection; whether the Picasso instance is shared
    // depends on the provider.
    injectPicasso(instance, picassoProvider.get());
  }
}

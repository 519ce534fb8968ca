/*
 * Puts a Gson instance into SharedLoginProvider's gson field: injectMembers gets one from the held
 * provider and the static injectGson assigns it.
 */
package com.dranolio.feature.sharedlogin.contentprovider;

import com.google.gson.Gson;

import dagger.MembersInjector;
import javax.inject.Provider;
public final class SharedLoginProvider_MembersInjector implements MembersInjector<SharedLoginProvider> {
  private final Provider<Gson> gsonProvider;

  public SharedLoginProvider_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<SharedLoginProvider> create(Provider<Gson> gsonProvider) {
    return new SharedLoginProvider_MembersInjector(gsonProvider);}

  @Override
  public void injectMembers(SharedLoginProvider instance) {
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Plain field write with no null check, so a null Gson from the provider is stored as is.
   */
  public static void injectGson(SharedLoginProvider instance, Gson gson) {
    instance.gson = gson;
  }
}

/*
 * Supplies LoginAndRegisterRepository instances to Dagger. get draws a Context and a Gson from the
 * two providers and passes them to the constructor through newInstance. The factory keeps no
 * instance, so every get call builds a new repository.
 */
package com.dranolio.nutrition.register;

import android.content.Context;

import com.google.gson.Gson;

public final class LoginAndRegisterRepository_Factory implements dagger.internal.Factory<LoginAndRegisterRepository> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  public LoginAndRegisterRepository_Factory(javax.inject.Provider<Context> contextProvider,
                                            javax.inject.Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LoginAndRegisterRepository get() {
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static LoginAndRegisterRepository_Factory create(
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<Gson> gsonProvider) {
    return new LoginAndRegisterRepository_Factory(contextProvider, gsonProvider);
  }

  /**
   * Callable directly with ready-made arguments, bypassing the providers.
   */
  public static LoginAndRegisterRepository newInstance(Context context, Gson gson) {
    return new LoginAndRegisterRepository(context, gson);
  }
}

package com.dranolio.nutrition.register;

import android.content.Context;

import com.google.gson.Gson;

/**
 * Each get() builds a new repository, which reloads its state from preferences, and asks both
 * providers again.
 */
public final class LoginAndRegisterRepository_Factory implements b5.b_2<LoginAndRegisterRepository> {
  private final g6.a_2<Context> contextProvider;

  private final g6.a_2<Gson> gsonProvider;

  public LoginAndRegisterRepository_Factory(g6.a_2<Context> contextProvider,
                                            g6.a_2<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LoginAndRegisterRepository get() {
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static LoginAndRegisterRepository_Factory create(
      g6.a_2<Context> contextProvider, g6.a_2<Gson> gsonProvider) {
    return new LoginAndRegisterRepository_Factory(contextProvider, gsonProvider);
  }

  /**
   * Builds the repository directly from the given Context and Gson, without the providers.
   */
  public static LoginAndRegisterRepository newInstance(Context context, Gson gson) {
    return new LoginAndRegisterRepository(context, gson);
  }
}

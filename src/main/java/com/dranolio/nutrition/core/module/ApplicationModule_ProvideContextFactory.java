/*
 * Dagger factory for the Context binding: get() and the static provideContext both call the
 * module's provideContext and pass its result on after a null check.
 */
package com.dranolio.nutrition.core.module;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import android.content.Context;

/**
 * Hands out the application Context from the module; each get() asks the module again.
 */
public final class ApplicationModule_ProvideContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideContextFactory(ApplicationModule module) {
    this.module = module;
  }

  public static ApplicationModule_ProvideContextFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideContextFactory(module);
  }

  public static Context provideContext(ApplicationModule instance) {
    Context context = instance.provideContext();
    // A null Context from the module fails here with an exception instead of reaching the code it
    // was injected into.
    Preconditions.checkNotNullFromProvides(context);
    return context;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }
}

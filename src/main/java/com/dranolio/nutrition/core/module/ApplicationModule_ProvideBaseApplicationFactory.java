/*
 * Exposes ApplicationModule's BaseApplication as a Dagger Factory. The constructor or create
 * stores the module, and get() forwards to the static provideBaseApplication, which calls the
 * module and rejects a null result.
 */
package com.dranolio.nutrition.core.module;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.nutrition.core.BaseApplication;

public final class ApplicationModule_ProvideBaseApplicationFactory implements Factory<BaseApplication> {
  /**
   * The only state. It is set once and never replaced, so every get() asks the same module.
   */
  private final ApplicationModule module;

  public ApplicationModule_ProvideBaseApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  public static ApplicationModule_ProvideBaseApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideBaseApplicationFactory(module);
  }

  /**
   * Static form that works without a factory instance. The module's value goes through Preconditions.checkNotNullFromProvides and
   * is returned as is.
   */
  public static BaseApplication provideBaseApplication(ApplicationModule instance) {
    BaseApplication application = instance.provideBaseApplication();
    Preconditions.checkNotNullFromProvides(application);
    return application;
  }

  @Override
  public BaseApplication get() {
    // Nothing is cached here, so each call reaches the module again.
    return provideBaseApplication(module);
  }
}

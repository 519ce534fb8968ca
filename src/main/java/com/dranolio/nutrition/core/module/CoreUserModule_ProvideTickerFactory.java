/*
 * Supplies a Ticker from CoreUserModule.provideTicker, which takes no inputs, so this factory
 * needs only the module instance. Every get() calls the module method again and null-checks the
 * result, throwing NullPointerException on null.
 */
package com.dranolio.nutrition.core.module;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.core.util.Ticker;

public final class CoreUserModule_ProvideTickerFactory implements Factory<Ticker> {
  private final CoreUserModule module;

  public CoreUserModule_ProvideTickerFactory(CoreUserModule module) {
    this.module = module;
  }

  @Override
  public Ticker get() {
    return provideTicker(module);
  }

  public static CoreUserModule_ProvideTickerFactory create(CoreUserModule module) {
    return new CoreUserModule_ProvideTickerFactory(module);
  }

  public static Ticker provideTicker(CoreUserModule instance) {
    Ticker ticker = instance.provideTicker();
    Preconditions.checkNotNullFromProvides(ticker);
    return ticker;
  }
}

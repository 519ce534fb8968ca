/*
 * Supplies EndpointConfig by resolving a Context and handing it to
 * EnvironmentConfigModule.provideEndpointConfig, which reads the base URL, refresh URL and app id
 * from string resources of that Context. The factory keeps no instance, so each get() reads the
 * resources again and builds a new config. A null config makes checkNotNullFromProvides throw
 * NullPointerException.
 */
package com.dranolio.nutrition.core.module;

import android.content.Context;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnvironmentConfigModule_ProvideEndpointConfigFactory implements Factory<EndpointConfig> {
  private final EnvironmentConfigModule module;

  private final Provider<Context> contextProvider;

  public EnvironmentConfigModule_ProvideEndpointConfigFactory(EnvironmentConfigModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EndpointConfig get() {
    return provideEndpointConfig(module, contextProvider.get());
  }

  public static EnvironmentConfigModule_ProvideEndpointConfigFactory create(
      EnvironmentConfigModule module, Provider<Context> contextProvider) {
    return new EnvironmentConfigModule_ProvideEndpointConfigFactory(module, contextProvider);
  }

  public static EndpointConfig provideEndpointConfig(EnvironmentConfigModule instance, Context app) {
    EndpointConfig config = instance.provideEndpointConfig(app);
    Preconditions.checkNotNullFromProvides(config);
    return config;
  }
}

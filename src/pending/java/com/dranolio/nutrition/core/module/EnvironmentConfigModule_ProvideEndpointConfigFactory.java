package com.dranolio.nutrition.core.module;

import android.content.Context;

import androidx.core.content.g_2;

import b5.b_2;

import g6.a_2;

/**
 * Supplies EndpointConfig from the context's resources. Nothing is cached, so each get() reads the
 * three strings again and builds a new config.
 */
public final class EnvironmentConfigModule_ProvideEndpointConfigFactory implements b_2<EndpointConfig> {
  private final EnvironmentConfigModule module;

  private final a_2<Context> contextProvider;

  public EnvironmentConfigModule_ProvideEndpointConfigFactory(EnvironmentConfigModule module,
      a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EndpointConfig get() {
    return provideEndpointConfig(module, contextProvider.get());
  }

  public static EnvironmentConfigModule_ProvideEndpointConfigFactory create(
      EnvironmentConfigModule module, a_2<Context> contextProvider) {
    return new EnvironmentConfigModule_ProvideEndpointConfigFactory(module, contextProvider);
  }

  /**
   * Static variant for callers that already have the Context.
   */
  public static EndpointConfig provideEndpointConfig(EnvironmentConfigModule instance, Context app) {
    EndpointConfig config = instance.provideEndpointConfig(app);
    g_2.d(config);
    return config;
  }
}

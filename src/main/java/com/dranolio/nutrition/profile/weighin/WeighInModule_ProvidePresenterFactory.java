/*
 * Dagger factory for WeighInModule.providePresenter. Each get() takes a model from its provider,
 * has the module build a presenter from it and rejects a null result.
 */
package com.dranolio.nutrition.profile.weighin;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WeighInModule_ProvidePresenterFactory implements Factory<WeighInMvp.Presenter> {
  private final WeighInModule module;

  private final Provider<WeighInMvp.Model> modelProvider;

  public WeighInModule_ProvidePresenterFactory(WeighInModule module,
      Provider<WeighInMvp.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static WeighInModule_ProvidePresenterFactory create(WeighInModule module,
      Provider<WeighInMvp.Model> modelProvider) {
    return new WeighInModule_ProvidePresenterFactory(module, modelProvider);
  }

  public static WeighInMvp.Presenter providePresenter(WeighInModule instance,
      WeighInMvp.Model model) {
    WeighInMvp.Presenter presenter = instance.providePresenter(model);
    // A null presenter fails here instead of at the injection site.
    Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }

  @Override
  public WeighInMvp.Presenter get() {
    // The model provider is queried on every call. Whether the same model comes back depends on
    // the provider passed to create.
    return providePresenter(module, modelProvider.get());
  }
}

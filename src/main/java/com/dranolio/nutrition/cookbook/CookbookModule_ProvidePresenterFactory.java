/*
 * Builds the cookbook presenter by passing a model from its provider to
 * CookbookModule.providePresenter. The static providePresenter does the call plus a null check,
 * and get only resolves the model first. The model provider is typically the model factory above,
 * which gives a manager-to-model-to-presenter chain.
 */
package com.dranolio.nutrition.cookbook;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CookbookModule_ProvidePresenterFactory implements Factory<CookbookMvp.Presenter> {
  private final CookbookModule module;

  private final Provider<CookbookMvp.Model> modelProvider;

  public CookbookModule_ProvidePresenterFactory(CookbookModule module,
      Provider<CookbookMvp.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static CookbookModule_ProvidePresenterFactory create(CookbookModule module,
      Provider<CookbookMvp.Model> modelProvider) {
    return new CookbookModule_ProvidePresenterFactory(module, modelProvider);
  }

  /**
   * Calls the module, then fails through Preconditions.checkNotNullFromProvides if the module
   * returned null, so a null presenter is never injected.
   */
  public static CookbookMvp.Presenter providePresenter(CookbookModule module,
      CookbookMvp.Model model) {
    CookbookMvp.Presenter presenter = module.providePresenter(model);
    Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }

  @Override
  public CookbookMvp.Presenter get() {
    // The model is resolved again on each get call.
    return providePresenter(module, modelProvider.get());
  }
}

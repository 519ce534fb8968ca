/*
 * Builds the cookbook model by handing a CookbookManager from its provider to
 * CookbookModule.provideModel. get resolves the manager on every call and goes through the static
 * provideModel, which rejects a null result. It creates no cache of its own, so it reuses
 * instances only if the wrapping provider does.
 */
package com.dranolio.nutrition.cookbook;

import dagger.internal.Preconditions;

import com.dranolio.nutrition.cookbook.network.CookbookManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CookbookModule_ProvideModelFactory implements Factory<CookbookMvp.Model> {
  /**
   * The module instance whose provideModel method produces the model.
   */
  private final CookbookModule module;

  private final Provider<CookbookManager> cookbookManagerProvider;

  public CookbookModule_ProvideModelFactory(CookbookModule module,
      Provider<CookbookManager> cookbookManagerProvider) {
    this.module = module;
    this.cookbookManagerProvider = cookbookManagerProvider;
  }

  public static CookbookModule_ProvideModelFactory create(CookbookModule module,
      Provider<CookbookManager> cookbookManagerProvider) {
    return new CookbookModule_ProvideModelFactory(module, cookbookManagerProvider);
  }

  /**
   * Static so the module method can also be called with a manager that is already resolved. The
   * module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static CookbookMvp.Model provideModel(CookbookModule module, CookbookManager cookbookManager) {
    CookbookMvp.Model model = module.provideModel(cookbookManager);
    Preconditions.checkNotNullFromProvides(model);
    return model;
  }

  /**
   * Resolves a fresh manager from the provider on every call, then delegates to the static method.
   */
  @Override
  public CookbookMvp.Model get() {
    return provideModel(module, cookbookManagerProvider.get());
  }
}

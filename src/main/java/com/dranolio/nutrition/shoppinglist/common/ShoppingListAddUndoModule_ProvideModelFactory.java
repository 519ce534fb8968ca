/*
 * Dagger Factory that produces ShoppingListAddUndoModel by asking the module to wrap the data
 * manager from its provider; each get builds a new model, so sharing one model between the add and
 * undo bindings depends on caching this factory's result.
 */
package com.dranolio.nutrition.shoppinglist.common;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.nutrition.shoppinglist.webservice.ShoppingListDataManager;

import javax.inject.Provider;

public final class ShoppingListAddUndoModule_ProvideModelFactory
        implements Factory<ShoppingListAddUndoModel> {
    private final ShoppingListAddUndoModule module;

    private final Provider<ShoppingListDataManager> shoppingListDataManagerProvider;

    public ShoppingListAddUndoModule_ProvideModelFactory(
            ShoppingListAddUndoModule module,
            Provider<ShoppingListDataManager> shoppingListDataManagerProvider) {
        this.module = module;
        this.shoppingListDataManagerProvider = shoppingListDataManagerProvider;
    }

    @Override
    public ShoppingListAddUndoModel get() {
        // The data manager provider is queried on each call as well.
        return provideModel(module, shoppingListDataManagerProvider.get());
    }

    /**
     * Static creator; arguments are stored without checks.
     */
    public static ShoppingListAddUndoModule_ProvideModelFactory create(
            ShoppingListAddUndoModule module,
            Provider<ShoppingListDataManager> shoppingListDataManagerProvider) {
        return new ShoppingListAddUndoModule_ProvideModelFactory(
                module, shoppingListDataManagerProvider);
    }

    /**
     * Lets callers go through the module without creating a factory instance; Preconditions.checkNotNullFromProvides receives the
     * model before it is returned.
     */
    public static ShoppingListAddUndoModel provideModel(
            ShoppingListAddUndoModule instance, ShoppingListDataManager shoppingListDataManager) {
        // provideModel returns a freshly constructed model, which is never null, so this check
        // guards the module contract.
        ShoppingListAddUndoModel model = instance.provideModel(shoppingListDataManager);
        Preconditions.checkNotNullFromProvides(model);
        return model;
    }
}

/*
 * Dagger Factory that yields the add-model binding by resolving ShoppingListAddUndoModel from its
 * provider and handing it to the module, which returns the same object typed as
 * AddToShoppingListMvp.Model.
 */
package com.dranolio.nutrition.shoppinglist.common;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingListAddUndoModule_ProvideAddSlModelFactory
        implements Factory<AddToShoppingListMvp.Model> {
    private final ShoppingListAddUndoModule module;

    private final Provider<ShoppingListAddUndoModel> implProvider;

    public ShoppingListAddUndoModule_ProvideAddSlModelFactory(
            ShoppingListAddUndoModule module,
            Provider<ShoppingListAddUndoModel> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public AddToShoppingListMvp.Model get() {
        return provideAddSlModel(module, implProvider.get());
    }

    /**
     * Static creator; it stores the arguments without checking them.
     */
    public static ShoppingListAddUndoModule_ProvideAddSlModelFactory create(
            ShoppingListAddUndoModule module,
            Provider<ShoppingListAddUndoModel> implProvider) {
        return new ShoppingListAddUndoModule_ProvideAddSlModelFactory(module, implProvider);
    }

    /**
     * Lets callers go through the module without creating a factory instance; Preconditions.checkNotNullFromProvides receives the
     * result before it is returned.
     */
    public static AddToShoppingListMvp.Model provideAddSlModel(
            ShoppingListAddUndoModule instance, ShoppingListAddUndoModel impl) {
        // The module returns impl as is, so this check fails only if impl was null.
        AddToShoppingListMvp.Model model = instance.provideAddSlModel(impl);
        Preconditions.checkNotNullFromProvides(model);
        return model;
    }
}

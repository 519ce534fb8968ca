/*
 * Dagger Factory that yields the undo-model binding: it resolves ShoppingListAddUndoModel from its
 * provider and passes it through the module, which returns the same object as
 * UndoAddToShoppingListMvp.Model, so undo shares state with the add side whenever that provider
 * hands out one instance.
 */
package com.dranolio.nutrition.shoppinglist.common;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingListAddUndoModule_ProvideUndoSlModelFactory
        implements Factory<UndoAddToShoppingListMvp.Model> {
    private final ShoppingListAddUndoModule module;

    private final Provider<ShoppingListAddUndoModel> implProvider;

    public ShoppingListAddUndoModule_ProvideUndoSlModelFactory(
            ShoppingListAddUndoModule module,
            Provider<ShoppingListAddUndoModel> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public UndoAddToShoppingListMvp.Model get() {
        // Resolves the implementation on every call; no value is cached here.
        return provideUndoSlModel(module, implProvider.get());
    }

    public static ShoppingListAddUndoModule_ProvideUndoSlModelFactory create(
            ShoppingListAddUndoModule module,
            Provider<ShoppingListAddUndoModel> implProvider) {
        return new ShoppingListAddUndoModule_ProvideUndoSlModelFactory(module, implProvider);
    }

    /**
     * Lets callers go through the module without creating a factory instance; Preconditions.checkNotNullFromProvides receives the
     * result before it is returned.
     */
    public static UndoAddToShoppingListMvp.Model provideUndoSlModel(
            ShoppingListAddUndoModule instance, ShoppingListAddUndoModel impl) {
        // The module returns impl unchanged, so this check fails only when the provider yielded
        // null.
        UndoAddToShoppingListMvp.Model model = instance.provideUndoSlModel(impl);
        Preconditions.checkNotNullFromProvides(model);
        return model;
    }
}

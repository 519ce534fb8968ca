package com.dranolio.nutrition.shoppinglist.common;

import androidx.core.content.g_2;

import b5.b_2;

import g6.a_2;

/**
 * Supplies the undo interface by passing the shared model through the module unchanged.
 */
public final class ShoppingListAddUndoModule_ProvideUndoSlModelFactory
        implements b_2<UndoAddToShoppingListMvp.Model> {
    private final ShoppingListAddUndoModule module;

    private final a_2<ShoppingListAddUndoModel> implProvider;

    public ShoppingListAddUndoModule_ProvideUndoSlModelFactory(
            ShoppingListAddUndoModule module,
            a_2<ShoppingListAddUndoModel> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public UndoAddToShoppingListMvp.Model get() {
        // Asks the provider again on every call; the module adds no caching of its own.
        return provideUndoSlModel(module, implProvider.get());
    }

    public static ShoppingListAddUndoModule_ProvideUndoSlModelFactory create(
            ShoppingListAddUndoModule module,
            a_2<ShoppingListAddUndoModel> implProvider) {
        return new ShoppingListAddUndoModule_ProvideUndoSlModelFactory(module, implProvider);
    }

    /**
     * Lets callers go through the module without creating a factory instance; g_2.d receives the
     * result before it is returned.
     */
    public static UndoAddToShoppingListMvp.Model provideUndoSlModel(
            ShoppingListAddUndoModule instance, ShoppingListAddUndoModel impl) {
        UndoAddToShoppingListMvp.Model model = instance.provideUndoSlModel(impl);
        g_2.d(model);
        return model;
    }
}

package com.dranolio.nutrition.shoppinglist.common;

import androidx.core.content.g_2;

import b5.b_2;

import g6.a_2;

/**
 * Supplies the add interface by passing the shared model through the module unchanged.
 */
public final class ShoppingListAddUndoModule_ProvideAddSlModelFactory
        implements b_2<AddToShoppingListMvp.Model> {
    private final ShoppingListAddUndoModule module;

    private final a_2<ShoppingListAddUndoModel> implProvider;

    public ShoppingListAddUndoModule_ProvideAddSlModelFactory(
            ShoppingListAddUndoModule module,
            a_2<ShoppingListAddUndoModel> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public AddToShoppingListMvp.Model get() {
        // Asks the provider again on every call; the module adds no caching of its own.
        return provideAddSlModel(module, implProvider.get());
    }

    public static ShoppingListAddUndoModule_ProvideAddSlModelFactory create(
            ShoppingListAddUndoModule module,
            a_2<ShoppingListAddUndoModel> implProvider) {
        return new ShoppingListAddUndoModule_ProvideAddSlModelFactory(module, implProvider);
    }

    /**
     * Lets callers go through the module without creating a factory instance; g_2.d receives the
     * result before it is returned.
     */
    public static AddToShoppingListMvp.Model provideAddSlModel(
            ShoppingListAddUndoModule instance, ShoppingListAddUndoModel impl) {
        AddToShoppingListMvp.Model model = instance.provideAddSlModel(impl);
        g_2.d(model);
        return model;
    }
}

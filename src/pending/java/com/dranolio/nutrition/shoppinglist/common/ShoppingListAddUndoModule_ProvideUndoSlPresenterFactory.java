package com.dranolio.nutrition.shoppinglist.common;

import androidx.core.content.g_2;

import b5.b_2;

import g6.a_2;

/**
 * Supplies undo presenters bound to the module's view and a model from the provider.
 */
public final class ShoppingListAddUndoModule_ProvideUndoSlPresenterFactory
        implements b_2<UndoAddToShoppingListMvp.Presenter> {
    private final ShoppingListAddUndoModule module;

    private final a_2<UndoAddToShoppingListMvp.Model> modelProvider;

    public ShoppingListAddUndoModule_ProvideUndoSlPresenterFactory(
            ShoppingListAddUndoModule module,
            a_2<UndoAddToShoppingListMvp.Model> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public UndoAddToShoppingListMvp.Presenter get() {
        // Each call makes a new presenter, and each one subscribes to the model on construction.
        return provideUndoSlPresenter(module, modelProvider.get());
    }

    public static ShoppingListAddUndoModule_ProvideUndoSlPresenterFactory create(
            ShoppingListAddUndoModule module,
            a_2<UndoAddToShoppingListMvp.Model> modelProvider) {
        return new ShoppingListAddUndoModule_ProvideUndoSlPresenterFactory(module, modelProvider);
    }

    /**
     * Lets callers go through the module without creating a factory instance; g_2.d receives the
     * presenter before it is returned.
     */
    public static UndoAddToShoppingListMvp.Presenter provideUndoSlPresenter(
            ShoppingListAddUndoModule instance, UndoAddToShoppingListMvp.Model model) {
        UndoAddToShoppingListMvp.Presenter presenter = instance.provideUndoSlPresenter(model);
        g_2.d(presenter);
        return presenter;
    }
}

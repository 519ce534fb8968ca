/*
 * Dagger Factory that yields the undo presenter by resolving the undo model and asking the module
 * to build UndoAddToShoppingListPresenter around the module's stored view.
 */
package com.dranolio.nutrition.shoppinglist.common;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingListAddUndoModule_ProvideUndoSlPresenterFactory
        implements Factory<UndoAddToShoppingListMvp.Presenter> {
    private final ShoppingListAddUndoModule module;

    private final Provider<UndoAddToShoppingListMvp.Model> modelProvider;

    public ShoppingListAddUndoModule_ProvideUndoSlPresenterFactory(
            ShoppingListAddUndoModule module,
            Provider<UndoAddToShoppingListMvp.Model> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public UndoAddToShoppingListMvp.Presenter get() {
        // Every call creates a new presenter, and each subscribes to recipesAdded in its
        // constructor, so extra calls add live subscriptions until dispose.
        return provideUndoSlPresenter(module, modelProvider.get());
    }

    /**
     * Static creator; inputs are stored unchecked.
     */
    public static ShoppingListAddUndoModule_ProvideUndoSlPresenterFactory create(
            ShoppingListAddUndoModule module,
            Provider<UndoAddToShoppingListMvp.Model> modelProvider) {
        return new ShoppingListAddUndoModule_ProvideUndoSlPresenterFactory(module, modelProvider);
    }

    /**
     * Lets callers go through the module without creating a factory instance; Preconditions.checkNotNullFromProvides receives the
     * presenter before it is returned.
     */
    public static UndoAddToShoppingListMvp.Presenter provideUndoSlPresenter(
            ShoppingListAddUndoModule instance, UndoAddToShoppingListMvp.Model model) {
        // A presenter built with new is never null, so this check passes whenever the module
        // method returns normally.
        UndoAddToShoppingListMvp.Presenter presenter = instance.provideUndoSlPresenter(model);
        Preconditions.checkNotNullFromProvides(presenter);
        return presenter;
    }
}

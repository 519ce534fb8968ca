/*
 * Dagger factory for the recipe selector presenter, which takes the model from its provider on
 * each get and hands it to the module's providePresenter.
 */
package com.dranolio.nutrition.coach.recipeselector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecipeSelectorModule_ProvidePresenterFactory implements
        Factory<RecipeSelectorMvp.Presenter> {
    private final RecipeSelectorModule module;

    private final Provider<RecipeSelectorMvp.Model> modelProvider;

    public RecipeSelectorModule_ProvidePresenterFactory(RecipeSelectorModule module,
            Provider<RecipeSelectorMvp.Model> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public RecipeSelectorMvp.Presenter get() {
        // The model is fetched at call time, so the model provider's scope decides whether
        // presenters share one model.
        return providePresenter(module, modelProvider.get());
    }

    public static RecipeSelectorModule_ProvidePresenterFactory create(RecipeSelectorModule module,
            Provider<RecipeSelectorMvp.Model> modelProvider) {
        return new RecipeSelectorModule_ProvidePresenterFactory(module, modelProvider);
    }

    /**
     * Throws when the module returns null, so a presenter obtained here is never null.
     */
    public static RecipeSelectorMvp.Presenter providePresenter(RecipeSelectorModule instance,
            RecipeSelectorMvp.Model model) {
        RecipeSelectorMvp.Presenter presenter = instance.providePresenter(model);
        dagger.internal.Preconditions.checkNotNullFromProvides(presenter);
        return presenter;
    }
}

/*
 * Dagger factory for the add-recipe presenter. Each get() fetches a model and a tracking object
 * from their providers and passes them, with the stored module, to the static providePresenter.
 * That method builds the presenter through the module and fails on a null result.
 */
package com.dranolio.nutrition.coach.recipeselector;

import com.dranolio.core.tracking.DranolioTracking;

import javax.inject.Provider;

public final class AddRecipeButtonModule_ProvidePresenterFactory implements dagger.internal.Factory<AddRecipeButtonMvp.Presenter> {
    private final AddRecipeButtonModule module;
    private final Provider<AddRecipeButtonMvp.Model> modelProvider;
    private final Provider<DranolioTracking> trackingProvider;

    public AddRecipeButtonModule_ProvidePresenterFactory(AddRecipeButtonModule addRecipeButtonModule, Provider<AddRecipeButtonMvp.Model> dependencyProvider, Provider<DranolioTracking> dependencyProvider2) {
        this.module = addRecipeButtonModule;
        this.modelProvider = dependencyProvider;
        this.trackingProvider = dependencyProvider2;
    }

    public static AddRecipeButtonModule_ProvidePresenterFactory create(AddRecipeButtonModule addRecipeButtonModule, Provider<AddRecipeButtonMvp.Model> dependencyProvider, Provider<DranolioTracking> dependencyProvider2) {
        return new AddRecipeButtonModule_ProvidePresenterFactory(addRecipeButtonModule, dependencyProvider, dependencyProvider2);
    }

    /**
     * The model arrives as Object and is cast to AddRecipeButtonMvp.Model, so any other type
     * throws ClassCastException; checkNotNullFromProvides throws if the module returned null.
     */
    public static AddRecipeButtonMvp.Presenter providePresenter(AddRecipeButtonModule addRecipeButtonModule, Object model, DranolioTracking dranolioTracking) {
        AddRecipeButtonMvp.Presenter presenter = addRecipeButtonModule.providePresenter((AddRecipeButtonMvp.Model) model, dranolioTracking);
        dagger.internal.Preconditions.checkNotNullFromProvides(presenter);
        return presenter;
    }

    public AddRecipeButtonMvp.Presenter get() {
        return providePresenter(this.module, this.modelProvider.get(), this.trackingProvider.get());
    }
}

package com.dranolio.nutrition.coach.recipeselector;

import com.dranolio.core.tracking.DranolioTracking;

import g6.a_2;

/**
 * Builds the presenter from the module with a model and a tracker taken from their providers.
 */
public final class AddRecipeButtonModule_ProvidePresenterFactory implements b5.b_2<AddRecipeButtonMvp.Presenter> {
    private final AddRecipeButtonModule module;
    private final a_2<AddRecipeButtonMvp.Model> modelProvider;
    private final a_2<DranolioTracking> trackingProvider;

    public AddRecipeButtonModule_ProvidePresenterFactory(AddRecipeButtonModule addRecipeButtonModule, a_2<AddRecipeButtonMvp.Model> dependencyProvider, a_2<DranolioTracking> dependencyProvider2) {
        this.module = addRecipeButtonModule;
        this.modelProvider = dependencyProvider;
        this.trackingProvider = dependencyProvider2;
    }

    public static AddRecipeButtonModule_ProvidePresenterFactory create(AddRecipeButtonModule addRecipeButtonModule, a_2<AddRecipeButtonMvp.Model> dependencyProvider, a_2<DranolioTracking> dependencyProvider2) {
        return new AddRecipeButtonModule_ProvidePresenterFactory(addRecipeButtonModule, dependencyProvider, dependencyProvider2);
    }

    /**
     * model is typed Object and cast to AddRecipeButtonMvp.Model here, so any other type fails at
     * this call with ClassCastException.
     */
    public static AddRecipeButtonMvp.Presenter providePresenter(AddRecipeButtonModule addRecipeButtonModule, Object model, DranolioTracking dranolioTracking) {
        AddRecipeButtonMvp.Presenter presenter = addRecipeButtonModule.providePresenter((AddRecipeButtonMvp.Model) model, dranolioTracking);
        androidx.core.content.g_2.d(presenter);
        return presenter;
    }

    /**
     * Asks both providers again on every call, so reusing a presenter depends on those providers.
     */
    public AddRecipeButtonMvp.Presenter get() {
        return providePresenter(this.module, this.modelProvider.get(), this.trackingProvider.get());
    }
}

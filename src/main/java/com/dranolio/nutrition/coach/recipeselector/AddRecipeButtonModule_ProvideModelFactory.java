/*
 * Dagger factory that builds the add-recipe model. An instance keeps the module and a Provider of
 * DashboardDataManager. Each get() pulls a manager from that provider and goes through the static
 * provideModel, which builds the model through the module and rejects a null result.
 */
package com.dranolio.nutrition.coach.recipeselector;

import com.dranolio.nutrition.dashboard.webservice.DashboardDataManager;

import javax.inject.Provider;

public final class AddRecipeButtonModule_ProvideModelFactory implements dagger.internal.Factory<AddRecipeButtonMvp.Model> {
    private final AddRecipeButtonModule module;
    private final Provider<DashboardDataManager> dashboardDataManagerProvider;

    public AddRecipeButtonModule_ProvideModelFactory(AddRecipeButtonModule addRecipeButtonModule, Provider<DashboardDataManager> dependencyProvider) {
        this.module = addRecipeButtonModule;
        this.dashboardDataManagerProvider = dependencyProvider;
    }

    public static AddRecipeButtonModule_ProvideModelFactory create(AddRecipeButtonModule addRecipeButtonModule, Provider<DashboardDataManager> dependencyProvider) {
        return new AddRecipeButtonModule_ProvideModelFactory(addRecipeButtonModule, dependencyProvider);
    }

    /**
     * Static so the model can be built without a factory instance; it calls the module's
     * provideModel and passes the result to Preconditions.checkNotNullFromProvides.
     */
    public static AddRecipeButtonMvp.Model provideModel(AddRecipeButtonModule addRecipeButtonModule, DashboardDataManager dashboardDataManager) {
        AddRecipeButtonMvp.Model model = addRecipeButtonModule.provideModel(dashboardDataManager);
        dagger.internal.Preconditions.checkNotNullFromProvides(model);
        return model;
    }

    /**
     * Nothing is cached here: each call asks the provider again and the module creates a new
     * AddRecipeButtonModel.
     */
    public AddRecipeButtonMvp.Model get() {
        return provideModel(this.module, this.dashboardDataManagerProvider.get());
    }
}

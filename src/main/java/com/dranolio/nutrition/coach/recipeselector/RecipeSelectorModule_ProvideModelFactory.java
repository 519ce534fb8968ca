/*
 * Dagger factory for the recipe selector model: each get pulls a data manager from its provider
 * and asks the module to build a model with it.
 */
package com.dranolio.nutrition.coach.recipeselector;

import com.dranolio.nutrition.dashboard.webservice.DashboardDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecipeSelectorModule_ProvideModelFactory implements
        Factory<RecipeSelectorMvp.Model> {
    private final RecipeSelectorModule module;

    private final Provider<DashboardDataManager> dashboardDataManagerProvider;

    public RecipeSelectorModule_ProvideModelFactory(RecipeSelectorModule module,
            Provider<DashboardDataManager> dashboardDataManagerProvider) {
        this.module = module;
        this.dashboardDataManagerProvider = dashboardDataManagerProvider;
    }

    @Override
    public RecipeSelectorMvp.Model get() {
        return provideModel(module, dashboardDataManagerProvider.get());
    }

    public static RecipeSelectorModule_ProvideModelFactory create(RecipeSelectorModule module,
            Provider<DashboardDataManager> dashboardDataManagerProvider) {
        return new RecipeSelectorModule_ProvideModelFactory(module, dashboardDataManagerProvider);
    }

    /**
     * Throws when the module returns null, so callers never get a null model; the static form lets
     * the object graph call the module without a factory instance.
     */
    public static RecipeSelectorMvp.Model provideModel(RecipeSelectorModule instance,
            DashboardDataManager dashboardDataManager) {
        RecipeSelectorMvp.Model model = instance.provideModel(dashboardDataManager);
        dagger.internal.Preconditions.checkNotNullFromProvides(model);
        return model;
    }
}

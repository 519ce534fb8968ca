/*
 * Dagger module that supplies the recipe selector's model and presenter, both scoped per activity.
 * The presenter is built around the view the activity passes in and the model from this same
 * module.
 */
package com.dranolio.nutrition.coach.recipeselector;

import com.dranolio.core.arch.dagger.PerActivity;
import com.dranolio.nutrition.dashboard.webservice.DashboardDataManager;

import dagger.Module;
import dagger.Provides;

@Module
public class RecipeSelectorModule {

    private final RecipeSelectorMvp.View view;

    public RecipeSelectorModule(RecipeSelectorMvp.View view) {
        this.view = view;
    }

    @Provides
    @PerActivity
    public RecipeSelectorMvp.Model provideModel(DashboardDataManager dashboardDataManager) {
        return new RecipeSelectorModel(dashboardDataManager);
    }

    @Provides
    @PerActivity
    public RecipeSelectorMvp.Presenter providePresenter(RecipeSelectorMvp.Model model) {
        return new RecipeSelectorPresenter(view, model);
    }
}

/*
 * Supplies what AddRecipeButtonComponent injects. It holds the view passed to its constructor,
 * builds the model from a DashboardDataManager and builds the presenter from that view, the model
 * and a tracking object. AddRecipeButton.init creates one module per button.
 */
package com.dranolio.nutrition.coach.recipeselector;

import com.dranolio.core.arch.dagger.PerActivity;
import com.dranolio.core.tracking.DranolioTracking;
import com.dranolio.nutrition.dashboard.webservice.DashboardDataManager;

public class AddRecipeButtonModule {

    private final AddRecipeButtonMvp.View view;

    AddRecipeButtonModule(AddRecipeButtonMvp.View view) {
        this.view = view;
    }

    @PerActivity
    public AddRecipeButtonMvp.Model provideModel(DashboardDataManager dashboardDataManager) {
        return new AddRecipeButtonModel(dashboardDataManager);
    }

    @PerActivity
    public AddRecipeButtonMvp.Presenter providePresenter(AddRecipeButtonMvp.Model model, DranolioTracking tracking) {
        return new AddRecipeButtonPresenter(view, model, tracking);
    }
}

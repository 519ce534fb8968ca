/*
 * Model for the add-recipe button: it forwards the request to add a recipe to a coach day bucket
 * to DashboardDataManager and returns that Completable unchanged, so subscribing and scheduling
 * are left to the presenter.
 */
package com.dranolio.nutrition.coach.recipeselector;

import com.dranolio.nutrition.dashboard.webservice.DashboardDataManager;

import rx.Completable;

class AddRecipeButtonModel implements AddRecipeButtonMvp.Model {

    private final DashboardDataManager dashboardDataManager;

    AddRecipeButtonModel(DashboardDataManager dashboardDataManager) {
        this.dashboardDataManager = dashboardDataManager;
    }

    @Override
    public Completable addRecipeToCoachDay(int dayBucketId, int recipeId) {
        return dashboardDataManager.addRecipeToCoachBucket(dayBucketId, recipeId);
    }

}

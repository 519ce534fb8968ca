/*
 * Contract between the add-recipe button, its presenter and its model. The presenter is
 * initialised with the recipe, bucket and filters and reacts to clicks by calling the model. It
 * reports back through the view's loading, error and finish methods.
 */
package com.dranolio.nutrition.coach.recipeselector;

import com.dranolio.nutrition.dashboard.webservice.model.UserBucketDetails;

import java.util.List;

import rx.Completable;

interface AddRecipeButtonMvp {

    interface View {

        void showLoading();

        void showNoConnectionError();

        void showApiError();

        void finishScreen();
    }

    interface Presenter {

        void init(int recipeId, UserBucketDetails coachBucket, List<Integer> filterIds);

        void onButtonClicked();

        void dispose();
    }

    interface Model {

        Completable addRecipeToCoachDay(int dayBucketId, int recipeId);

    }
}

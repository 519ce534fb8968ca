/*
 * Fetches recipes and bucket families for the app through RecipeApi. Each method builds the live
 * request and its cached variant with the same arguments. It hands the cached one to
 * RxUtils.switchIfOffline, which decides when it replaces the live result. Errors are then mapped
 * through exceptionFunc.forV1Observable. Retrofit's Observables are cold, so nothing is sent until
 * a caller subscribes.
 */
package com.dranolio.nutrition.recipe.webservice;

import com.dranolio.nutrition.core.error.network.NutritionApiExceptionFunc;
import com.dranolio.nutrition.recipe.webservice.model.BucketFamilyDetails;
import com.dranolio.nutrition.recipe.webservice.model.BucketFamilyListItem;
import com.dranolio.nutrition.recipe.webservice.model.RecipeDetails;
import com.dranolio.nutrition.util.RxUtils;

import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class RecipeDataManager {

    private final RecipeApi recipeApi;
    private final NutritionApiExceptionFunc exceptionFunc;

    public RecipeDataManager(RecipeApi recipeApi, NutritionApiExceptionFunc exceptionFunc) {
        this.recipeApi = recipeApi;
        this.exceptionFunc = exceptionFunc;
    }

    public Observable<RecipeDetails> getRecipeDetails(Integer recipeId) {
        // Both Observables are created eagerly, but the cached one only issues a request if
        // switchIfOffline subscribes to it.
        return recipeApi.getRecipe(recipeId)
            .compose(RxUtils.switchIfOffline(recipeApi.getRecipeCache(recipeId)))
            .onErrorResumeNext(exceptionFunc.<RecipeDetails>forV1Observable());
    }

    public Observable<BucketFamilyListItem[]> getBuckets() {
        return recipeApi.getBucketFamilies()
            .compose(RxUtils.switchIfOffline(recipeApi.getBucketFamiliesCache()))
            .onErrorResumeNext(exceptionFunc.forV1Observable());
    }

    public Observable<BucketFamilyDetails> getBucketFamilyDetails(int bucketId, boolean filterByAssessment) {
        // The int bucketId is autoboxed to the Integer that the API's path parameter expects.
        return recipeApi.getBucketFamilyDetails(bucketId, filterByAssessment)
            .compose(RxUtils.switchIfOffline(recipeApi.getBucketFamilyDetailsCache(bucketId, filterByAssessment)))
            .onErrorResumeNext(exceptionFunc.forV1Observable());
    }
}

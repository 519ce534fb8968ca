/*
 * Retrofit interface for the cooked-meals and statistics endpoints, each declared twice. The
 * second form of each adds Cache-Control max-stale=604800, letting an HTTP cache answer with a
 * response up to 604800 seconds (seven days) past its freshness.
 */
package com.dranolio.nutrition.profile.webservice;

import com.dranolio.nutrition.profile.ProfileRecipeItem;
import com.dranolio.nutrition.profile.webservice.model.StatisticsOutput;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

public interface ProfileRestController {

    @GET("nutrition/api/v1/users/me/cooked_meals")
    Observable<ProfileRecipeItem[]> getCookedMeals(
            @Query("before") Integer before);

    /**
     * Same path and query as getCookedMeals, so both forms address the same URL for a given before
     * value.
     */
    @GET("nutrition/api/v1/users/me/cooked_meals")
    @Headers("Cache-Control:max-stale=604800")
    Observable<ProfileRecipeItem[]> getCookedMealsCache(
            @Query("before") Integer before);

    @GET("nutrition/api/v1/users/me/statistics")
    Observable<StatisticsOutput> getStatistics(
            @Query("date") String date);

    @GET("nutrition/api/v1/users/me/statistics")
    @Headers("Cache-Control:max-stale=604800")
    Observable<StatisticsOutput> getStatisticsCache(
            @Query("date") String date);

}

/*
 * Declares the Retrofit endpoints for the dashboard and for a user's recipe buckets, each as a
 * cold RxJava 1 Observable. Two of the reads, the dashboard and the bucket details, come in pairs.
 * The second method of each pair asks for the same URL with a max-stale header. A cached response
 * may then be up to seven days (604800 s) old. A pair must be called with identical arguments so
 * that both requests resolve to the same URL, which is what a cached entry is matched on.
 */
package com.dranolio.nutrition.dashboard.webservice;

import com.dranolio.nutrition.coach.recipeselector.network.AddRecipeRequest;
import com.dranolio.nutrition.coach.recipeselector.network.OtherCoachRecipesResponse;
import com.dranolio.nutrition.dashboard.webservice.model.DashboardOutput;
import com.dranolio.nutrition.dashboard.webservice.model.UserBucketDetails;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface DashboardApi {
    @GET("nutrition/api/v1/users/me/dashboard")
    Observable<DashboardOutput> getDashboard(@Query("date") String localDate);

    /**
     * The query key is still date, whatever the parameter is called, so this request matches
     * getDashboard's URL for the same date string.
     */
    @GET("nutrition/api/v1/users/me/dashboard")
    @Headers("Cache-Control:max-stale=604800")
    Observable<DashboardOutput> getDashboardCache(@Query("date") String dueDate);

    /**
     * Observable<Void> means no response body is read. The call only signals completion or
     * failure.
     */
    @POST("nutrition/api/v1/users/me/buckets/{user_bucket_id}/recipes")
    Observable<Void> addRecipeToCoachBucket(@Path("user_bucket_id") int bucketId, @Body AddRecipeRequest request);

    /**
     * The path takes the bucket id. filter_by_assessment and n_recipes are sent as query
     * parameters, with n_recipes giving the number of recipes to return.
     */
    @GET("nutrition/api/v1/users/me/buckets/{user_bucket_id}")
    Observable<UserBucketDetails> getUserBucketDetails(@Path("user_bucket_id") Integer user_bucket_id,
                                                       @Query("filter_by_assessment") boolean asessment,
                                                       @Query("n_recipes") Integer limit);

    @GET("nutrition/api/v1/users/me/buckets/{user_bucket_id}")
    @Headers("Cache-Control:max-stale=604800")
    Observable<UserBucketDetails> getUserBucketDetailsCache(@Path("user_bucket_id") Integer user_bucket_id,
                                                            @Query("filter_by_assessment") boolean asessment,
                                                            @Query("n_recipes") Integer limit);

    /**
     * Returns recipes for a bucket at the other_recipes subpath. Unlike the bucket details, there
     * is no cached variant.
     */
    @GET("nutrition/api/v1/users/me/buckets/{user_bucket_id}/other_recipes")
    Observable<OtherCoachRecipesResponse> getOtherRecipesForUserBucket(@Path("user_bucket_id") int userBucketId,
                                                                       @Query("filter_by_assessment") boolean filterProfile);
}

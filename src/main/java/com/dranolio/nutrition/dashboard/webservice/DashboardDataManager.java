/*
 * Wraps DashboardApi so callers get dashboard and bucket data as RxJava streams, with failures
 * passed through one shared NutritionApiExceptionFunc. The two read paths, the dashboard and the
 * bucket details, pair each live call with its cached twin using RxUtils.switchIfOffline. Both
 * calls get the same arguments, so they target the same URL. Dashboard results are also passed to
 * InAppTracker. All calls stay lazy until subscribed, because the Retrofit Observables are cold.
 */
package com.dranolio.nutrition.dashboard.webservice;

import com.dranolio.nutrition.coach.recipeselector.network.AddRecipeRequest;
import com.dranolio.nutrition.coach.recipeselector.network.OtherCoachRecipesResponse;
import com.dranolio.nutrition.core.error.network.NutritionApiExceptionFunc;
import com.dranolio.nutrition.dashboard.webservice.model.DashboardOutput;
import com.dranolio.nutrition.dashboard.webservice.model.UserBucketDetails;
import com.dranolio.nutrition.tracking.InAppTracker;
import com.dranolio.nutrition.util.DateUtil;
import com.dranolio.nutrition.util.RxUtils;

import javax.inject.Singleton;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import rx.Completable;
import rx.Observable;

/**
 * This is the data manager used to get the dashboard and buckets
 **/
@Singleton
public class DashboardDataManager {
    /**
     * Retrofit-backed endpoint interface. Every method here builds its requests from it.
     */
    private final DashboardApi dashboardApi;
    private final InAppTracker tracker;
    /**
     * Supplies the onErrorResumeNext function that every public method applies last.
     */
    private final NutritionApiExceptionFunc exceptionFunc;

    public DashboardDataManager(DashboardApi dashboardApi, InAppTracker tracker, NutritionApiExceptionFunc exceptionFunc) {
        this.dashboardApi = dashboardApi;
        this.tracker = tracker;
        this.exceptionFunc = exceptionFunc;
    }

    public Completable addRecipeToCoachBucket(int bucketId, int recipeId) {
        // toCompletable drops the Void item and keeps only completion or error. The mapped error
        // from exceptionFunc still reaches the subscriber.
        return dashboardApi.addRecipeToCoachBucket(bucketId, AddRecipeRequest.create(recipeId))
                .onErrorResumeNext(exceptionFunc.forV1Observable())
                .toCompletable();
    }

    public Observable<DashboardOutput> getDashboard(Date dueDate) {
        // The date pattern comes from DateUtil.getIsoFormat() and the locale is fixed, so the
        // string does not vary with the device locale. One string feeds both the live and the
        // cached request so their URLs match.
        String sourceDate = new SimpleDateFormat(DateUtil.getIsoFormat(), Locale.GERMAN).format(dueDate);
        // doOnNext comes after the compose, so the tracker sees items from whichever source
        // switchIfOffline lets through. onErrorResumeNext is last, so errors from either request
        // or from the tracker go through exceptionFunc.
        return dashboardApi.getDashboard(sourceDate)
                .compose(RxUtils.switchIfOffline(dashboardApi.getDashboardCache(sourceDate)))
                .doOnNext(tracker::handleDashboardTracking)
                .onErrorResumeNext(exceptionFunc.forV1Observable());
    }

    public Observable<OtherCoachRecipesResponse> getOtherRecipesForUserBucket(int userBucketId,
                                                                              boolean filterByAssessment) {
        // This request has no cache fallback. Only error mapping is added.
        return dashboardApi.getOtherRecipesForUserBucket(userBucketId, filterByAssessment)
                .onErrorResumeNext(exceptionFunc.forV1Observable());
    }

    /**
     * @param recipesCount sent to the server as the number of recipes to return for the bucket.
     */
    public Observable<UserBucketDetails> getUserBuckets(int bucketId, boolean filterByAssessment, int recipesCount) {
        // The live and cached calls get the same three arguments, including recipesCount as
        // n_recipes, so the cache lookup matches the live URL.
        return dashboardApi.getUserBucketDetails(bucketId, filterByAssessment, recipesCount)
                .compose(RxUtils.switchIfOffline(dashboardApi.getUserBucketDetailsCache(bucketId, filterByAssessment, recipesCount)))
                .onErrorResumeNext(exceptionFunc.forV1Observable());
    }
}

/*
 * Wraps the two profile REST calls so each first tries the live request and is composed with
 * RxUtils.switchIfOffline, which receives the cache-header variant of the same request with the
 * same arguments. Any error that remains is passed to ErrorTransformer's nutrition error function
 * through onErrorResumeNext. ProfileRestController is the only state, injected once through the
 * constructor.
 */
package com.dranolio.nutrition.profile.webservice;

import com.dranolio.nutrition.errors.ErrorTransformer;
import com.dranolio.nutrition.profile.ProfileRecipeItem;
import com.dranolio.nutrition.profile.webservice.model.StatisticsOutput;
import com.dranolio.nutrition.util.DateUtil;
import com.dranolio.nutrition.util.RxUtils;

import javax.inject.Singleton;

import java.util.Calendar;

import rx.Observable;

@Singleton
public class ProfileDataManager {

    private final ProfileRestController profileRestController;

    public ProfileDataManager(ProfileRestController profileRestController) {
        this.profileRestController = profileRestController;
    }

    /**
     * before is forwarded unchanged to both the live and cached calls; a null value makes Retrofit
     * omit the before query parameter.
     */
    public Observable<ProfileRecipeItem[]> getRecipeFeed(Integer before) {
        return profileRestController.getCookedMeals(before)
                .compose(RxUtils.switchIfOffline(
                        profileRestController.getCookedMealsCache(before)))
                .onErrorResumeNext(new ErrorTransformer.NutritionErrorTransformFunction<>());
    }

    public Observable<StatisticsOutput> getStatistics() {
        // The device time is formatted once, in DateUtil's ISO format, so the live and cached
        // requests carry an identical date query.
        String now = DateUtil.getTimeFormattedForBackend(
                Calendar.getInstance()
                        .getTimeInMillis(), DateUtil.getIsoFormat());

        return profileRestController.getStatistics(now)
                .compose(RxUtils.switchIfOffline(
                        profileRestController.getStatisticsCache(now)))
                .onErrorResumeNext(new ErrorTransformer.NutritionErrorTransformFunction<>());
    }
}

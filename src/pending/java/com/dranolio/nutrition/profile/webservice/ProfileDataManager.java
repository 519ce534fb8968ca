package com.dranolio.nutrition.profile.webservice;

import com.dranolio.nutrition.errors.ErrorTransformer;
import com.dranolio.nutrition.profile.ProfileRecipeItem;
import com.dranolio.nutrition.profile.webservice.model.StatisticsOutput;
import com.dranolio.nutrition.util.DateUtil;
import com.dranolio.nutrition.util.RxUtils;

import javax.inject.Singleton;

import java.util.Calendar;

import rx.p_2;

@Singleton
public class ProfileDataManager {

    private final ProfileRestController profileRestController;

    public ProfileDataManager(ProfileRestController profileRestController) {
        this.profileRestController = profileRestController;
    }

    public p_2<ProfileRecipeItem[]> getRecipeFeed(Integer before) {
        // The cache request passed to RxUtils.switchIfOffline uses the same before value, so it
        // asks for the same URL as the live call.
        return profileRestController.getCookedMeals(before)
                .b(RxUtils.switchIfOffline(
                        profileRestController.getCookedMealsCache(before)))
                .k(new ErrorTransformer.NutritionErrorTransformFunction<>());
    }

    public p_2<StatisticsOutput> getStatistics() {
        // Computed once and shared by the live and cache calls, so both send the same date query
        // and the cache can match a stored response.
        String now = DateUtil.getTimeFormattedForBackend(
                Calendar.getInstance()
                        .getTimeInMillis(), DateUtil.getIsoFormat());

        return profileRestController.getStatistics(now)
                .b(RxUtils.switchIfOffline(
                        profileRestController.getStatisticsCache(now)))
                .k(new ErrorTransformer.NutritionErrorTransformFunction<>());
    }
}

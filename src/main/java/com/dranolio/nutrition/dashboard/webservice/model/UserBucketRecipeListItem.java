/*
 * Describes one recipe inside a bucket as an abstract immutable value that Gson reads through
 * typeAdapter and that can be parceled. Besides the accessors, it adds isNew, which compares
 * newUntil with the current day.
 */
package com.dranolio.nutrition.dashboard.webservice.model;

import android.os.Parcelable;

import com.dranolio.nutrition.recipe.webservice.model.ImageUrls;
import com.dranolio.nutrition.util.DateUtil;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public abstract class UserBucketRecipeListItem implements Parcelable {
    public abstract int id();
    public abstract String name();
    @SerializedName("image_urls")
    public abstract ImageUrls imageUrls();
    @SerializedName("total_time")
    public abstract int totalTime();
    @SerializedName("difficulty_level")
    public abstract String difficultyLevel();
    @SerializedName("is_completed")
    public abstract boolean completed();
    @SerializedName("is_coach_tip")
    public abstract boolean coachTip();
    public abstract RecipeOrigin origin();
    public abstract List<Integer> tags();
    @SerializedName("new_until")
    public abstract Date newUntil();

    public static TypeAdapter<UserBucketRecipeListItem> typeAdapter(Gson gson) {
        return new $AutoValue_UserBucketRecipeListItem.GsonTypeAdapter(gson);
    }

    /**
     * A missing newUntil means not new; otherwise the recipe stays new until DateUtil.beforeToday,
     * evaluated in UTC, reports the date as before today.
     */
    public boolean isNew() {
        return newUntil() != null && !DateUtil.beforeToday(newUntil(), "UTC");
    }
}

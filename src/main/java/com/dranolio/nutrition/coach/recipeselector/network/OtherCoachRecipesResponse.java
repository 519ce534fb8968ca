/*
 * Response model that pairs filter tags with recipe items. typeAdapter gives Gson an adapter that
 * reads the tags from the filter_tags key and rejects input where either list is absent or null.
 */
package com.dranolio.nutrition.coach.recipeselector.network;

import com.dranolio.nutrition.dashboard.webservice.model.UserBucketRecipeListItem;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class OtherCoachRecipesResponse {

    @SerializedName("filter_tags")
    public abstract List<FilterTag> filterTags();

    /**
     * The JSON key for this list comes from Gson's field naming strategy, while filterTags always
     * uses filter_tags.
     */
    public abstract List<UserBucketRecipeListItem> recipes();

    public static TypeAdapter<OtherCoachRecipesResponse> typeAdapter(Gson gson) {
        return new AutoValue_OtherCoachRecipesResponse.GsonTypeAdapter(gson);
    }
}

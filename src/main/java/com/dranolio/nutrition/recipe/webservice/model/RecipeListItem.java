/*
 * A recipe entry in a list, read from JSON through an AutoValue-generated Gson adapter whose
 * @SerializedName keys map the snake_case fields. The "new" badge is derived from newUntil through
 * isNew rather than exposed directly.
 */
package com.dranolio.nutrition.recipe.webservice.model;

import com.dranolio.nutrition.util.DateUtil;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

@AutoValue
public abstract class RecipeListItem {

    public abstract int id();

    public abstract RecipeType type();

    @SerializedName("bucket_id")
    public abstract int bucketId();

    public abstract String name();

    @SerializedName("image_urls")
    public abstract ImageUrls imageUrls();

    /**
     * Package-private, so code outside this package uses isNew. The date may be null.
     */
    @SerializedName("new_until")
    abstract Date newUntil();

    @SerializedName("total_time")
    public abstract int totalTime();

    @SerializedName("difficulty_level")
    public abstract String difficultyLevel();

    @SerializedName("meal_types")
    public abstract List<String> mealTypes();

    /**
     * Is true while newUntil is present and DateUtil does not report it as before today in UTC. A
     * missing date always means not new.
     */
    public boolean isNew() {
        return newUntil() != null && !DateUtil.beforeToday(newUntil(), "UTC");
    }

    public static TypeAdapter<RecipeListItem> typeAdapter(Gson gson) {
        return new AutoValue_RecipeListItem.GsonTypeAdapter(gson);
    }
}

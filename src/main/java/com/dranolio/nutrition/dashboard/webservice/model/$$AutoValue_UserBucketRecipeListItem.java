/*
 * Immutable value holder for one recipe entry in a bucket's list. name, imageUrls and
 * difficultyLevel are required, and the constructor rejects null for them. origin, tags and
 * newUntil may be null. equals and hashCode handle those three with null-aware branches, so two
 * entries both missing a value still compare equal. @SerializedName on the accessors gives the
 * JSON keys, including is_completed and is_coach_tip for the two flags.
 */
package com.dranolio.nutrition.dashboard.webservice.model;

import com.dranolio.nutrition.recipe.webservice.model.ImageUrls;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

abstract class $$AutoValue_UserBucketRecipeListItem extends UserBucketRecipeListItem {
    private final int id;

    private final String name;

    private final ImageUrls imageUrls;

    private final int totalTime;

    private final String difficultyLevel;

    private final boolean completed;

    private final boolean coachTip;

    private final RecipeOrigin origin;

    private final List<Integer> tags;

    private final Date newUntil;

    /**
     * Only the three required object fields are checked. Passing null for name, imageUrls or
     * difficultyLevel throws NullPointerException naming the field. The tags list and the Date are
     * kept as given, not copied.
     */
    $$AutoValue_UserBucketRecipeListItem(int id, String name, ImageUrls imageUrls, int totalTime,
                                         String difficultyLevel, boolean completed, boolean coachTip, RecipeOrigin origin,
                                         List<Integer> tags, Date newUntil) {
        this.id = id;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (imageUrls == null) {
            throw new NullPointerException("Null imageUrls");
        }
        this.imageUrls = imageUrls;
        this.totalTime = totalTime;
        if (difficultyLevel == null) {
            throw new NullPointerException("Null difficultyLevel");
        }
        this.difficultyLevel = difficultyLevel;
        this.completed = completed;
        this.coachTip = coachTip;
        // origin, tags and newUntil are stored without checks, so any of them may be null and
        // callers must test for it.
        this.origin = origin;
        this.tags = tags;
        this.newUntil = newUntil;
    }

    @Override
    public int id() {
        return id;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    @SerializedName("image_urls")
    public ImageUrls imageUrls() {
        return imageUrls;
    }

    @Override
    @SerializedName("total_time")
    public int totalTime() {
        return totalTime;
    }

    @Override
    @SerializedName("difficulty_level")
    public String difficultyLevel() {
        return difficultyLevel;
    }

    /**
     * The JSON key is_completed maps to completed(). The Java name drops the is prefix.
     */
    @Override
    @SerializedName("is_completed")
    public boolean completed() {
        return completed;
    }

    @Override
    @SerializedName("is_coach_tip")
    public boolean coachTip() {
        return coachTip;
    }

    @Override
    public RecipeOrigin origin() {
        return origin;
    }

    @Override
    public List<Integer> tags() {
        return tags;
    }

    /**
     * Returns the same Date instance passed to the constructor, so changing it changes this
     * object's equals and hashCode results.
     */
    @Override
    @SerializedName("new_until")
    public Date newUntil() {
        return newUntil;
    }

    @Override
    public String toString() {
        return "UserBucketRecipeListItem{"
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "imageUrls=" + imageUrls + ", "
                + "totalTime=" + totalTime + ", "
                + "difficultyLevel=" + difficultyLevel + ", "
                + "completed=" + completed + ", "
                + "coachTip=" + coachTip + ", "
                + "origin=" + origin + ", "
                + "tags=" + tags + ", "
                + "newUntil=" + newUntil
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UserBucketRecipeListItem) {
            UserBucketRecipeListItem that = (UserBucketRecipeListItem) o;
            // Each nullable property counts as equal when both sides are null, and otherwise uses
            // equals. Example: this.tags null and that.tags() null gives true, while this.tags
            // null and that.tags() empty gives false.
            return (this.id == that.id())
                    && (this.name.equals(that.name()))
                    && (this.imageUrls.equals(that.imageUrls()))
                    && (this.totalTime == that.totalTime())
                    && (this.difficultyLevel.equals(that.difficultyLevel()))
                    && (this.completed == that.completed())
                    && (this.coachTip == that.coachTip())
                    && (this.origin == null ? that.origin() == null : this.origin.equals(that.origin()))
                    && (this.tags == null ? that.tags() == null : this.tags.equals(that.tags()))
                    && (this.newUntil == null ? that.newUntil() == null : this.newUntil.equals(that.newUntil()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Follows the same multiply-by-1000003-then-XOR scheme as the bucket class, over the ten
        // properties in declaration order.
        int h = 1;
        h *= 1000003;
        h ^= this.id;
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= this.imageUrls.hashCode();
        h *= 1000003;
        h ^= this.totalTime;
        h *= 1000003;
        h ^= this.difficultyLevel.hashCode();
        h *= 1000003;
        h ^= this.completed ? 1231 : 1237;
        h *= 1000003;
        h ^= this.coachTip ? 1231 : 1237;
        h *= 1000003;
        // A null origin, tags or newUntil contributes 0, which matches equals treating two nulls
        // as equal.
        h ^= (origin == null) ? 0 : this.origin.hashCode();
        h *= 1000003;
        h ^= (tags == null) ? 0 : this.tags.hashCode();
        h *= 1000003;
        h ^= (newUntil == null) ? 0 : this.newUntil.hashCode();
        return h;
    }

}

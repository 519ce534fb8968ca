/*
 * Immutable value holder for a user bucket's details: its name fields, image URLs, meal type,
 * flags, volume and recipe list. The constructor rejects null for every object field. Because of
 * that, equals, hashCode and toString can dereference each field without null checks. The
 * accessors carry @SerializedName annotations that give the snake_case JSON keys for multi-word
 * properties. equals and hashCode use the same eleven properties, so equal objects always hash
 * alike.
 */
package com.dranolio.nutrition.dashboard.webservice.model;

import com.dranolio.nutrition.recipe.webservice.model.ImageUrls;
import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_UserBucketDetails extends UserBucketDetails {
    private final int id;

    private final String name;

    private final String familyName;

    private final String alternative;

    private final ImageUrls imageUrls;

    private final String mealType;

    private final String mealTypeTrackingName;

    private final boolean isCompleted;

    private final boolean hasCookedAlternative;

    private final String volume;

    private final List<UserBucketRecipeListItem> recipes;

    /**
     * Rejects null for each of the eight object fields, throwing NullPointerException with the
     * field name, so a missing JSON value fails at construction. The int and boolean fields cannot
     * be null. The recipes list is stored as given, not copied.
     */
    $$AutoValue_UserBucketDetails(int id, String name, String familyName, String alternative,
                                  ImageUrls imageUrls, String mealType, String mealTypeTrackingName, boolean isCompleted,
                                  boolean hasCookedAlternative, String volume, List<UserBucketRecipeListItem> recipes) {
        this.id = id;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (familyName == null) {
            throw new NullPointerException("Null familyName");
        }
        this.familyName = familyName;
        if (alternative == null) {
            throw new NullPointerException("Null alternative");
        }
        this.alternative = alternative;
        if (imageUrls == null) {
            throw new NullPointerException("Null imageUrls");
        }
        this.imageUrls = imageUrls;
        if (mealType == null) {
            throw new NullPointerException("Null mealType");
        }
        this.mealType = mealType;
        if (mealTypeTrackingName == null) {
            throw new NullPointerException("Null mealTypeTrackingName");
        }
        this.mealTypeTrackingName = mealTypeTrackingName;
        this.isCompleted = isCompleted;
        this.hasCookedAlternative = hasCookedAlternative;
        if (volume == null) {
            throw new NullPointerException("Null volume");
        }
        this.volume = volume;
        if (recipes == null) {
            throw new NullPointerException("Null recipes");
        }
        this.recipes = recipes;
    }

    @Override
    public int id() {
        return id;
    }

    @Override
    public String name() {
        return name;
    }

    /**
     * Marks family_name as the JSON key for this property. Single-word properties such as name and
     * volume carry no annotation and keep their own names.
     */
    @Override
    @SerializedName("family_name")
    public String familyName() {
        return familyName;
    }

    @Override
    public String alternative() {
        return alternative;
    }

    @Override
    @SerializedName("image_urls")
    public ImageUrls imageUrls() {
        return imageUrls;
    }

    @Override
    @SerializedName("meal_type")
    public String mealType() {
        return mealType;
    }

    @Override
    @SerializedName("meal_type_tracking_name")
    public String mealTypeTrackingName() {
        return mealTypeTrackingName;
    }

    /**
     * The JSON key is is_completed while the Java accessor is isCompleted.
     */
    @Override
    @SerializedName("is_completed")
    public boolean isCompleted() {
        return isCompleted;
    }

    @Override
    @SerializedName("has_cooked_alternative")
    public boolean hasCookedAlternative() {
        return hasCookedAlternative;
    }

    @Override
    public String volume() {
        return volume;
    }

    @Override
    public List<UserBucketRecipeListItem> recipes() {
        return recipes;
    }

    @Override
    public String toString() {
        // Prints every property in declaration order. recipes is printed through the list's own
        // toString.
        return "UserBucketDetails{"
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "familyName=" + familyName + ", "
                + "alternative=" + alternative + ", "
                + "imageUrls=" + imageUrls + ", "
                + "mealType=" + mealType + ", "
                + "mealTypeTrackingName=" + mealTypeTrackingName + ", "
                + "isCompleted=" + isCompleted + ", "
                + "hasCookedAlternative=" + hasCookedAlternative + ", "
                + "volume=" + volume + ", "
                + "recipes=" + recipes
                + "}";
    }

    /**
     * Compares against any UserBucketDetails through its accessors, not only this class, so a
     * subclass instance with the same values is equal. No null guards are needed because the
     * constructor forbids nulls.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UserBucketDetails) {
            UserBucketDetails that = (UserBucketDetails) o;
            // The int and boolean properties are compared with ==. recipes uses List.equals, which
            // compares the elements in order.
            return (this.id == that.id())
                    && (this.name.equals(that.name()))
                    && (this.familyName.equals(that.familyName()))
                    && (this.alternative.equals(that.alternative()))
                    && (this.imageUrls.equals(that.imageUrls()))
                    && (this.mealType.equals(that.mealType()))
                    && (this.mealTypeTrackingName.equals(that.mealTypeTrackingName()))
                    && (this.isCompleted == that.isCompleted())
                    && (this.hasCookedAlternative == that.hasCookedAlternative())
                    && (this.volume.equals(that.volume()))
                    && (this.recipes.equals(that.recipes()));
        }
        return false;
    }

    /**
     * Multiplies h by 1000003 and then XORs in each property, in a fixed order, wrapping on int
     * overflow. Example with id 5: h = 1 × 1000003 = 1000003 (0xF4243), and XOR 5 gives 0xF4246 =
     * 1000006 before the name is mixed in. Reordering the steps changes every hash.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.id;
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= this.familyName.hashCode();
        h *= 1000003;
        h ^= this.alternative.hashCode();
        h *= 1000003;
        h ^= this.imageUrls.hashCode();
        h *= 1000003;
        h ^= this.mealType.hashCode();
        h *= 1000003;
        h ^= this.mealTypeTrackingName.hashCode();
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false, so each flag
        // still changes the hash.
        h ^= this.isCompleted ? 1231 : 1237;
        h *= 1000003;
        h ^= this.hasCookedAlternative ? 1231 : 1237;
        h *= 1000003;
        h ^= this.volume.hashCode();
        h *= 1000003;
        // The list's hash depends on every element, so two buckets differing only in one recipe
        // will normally hash differently.
        h ^= this.recipes.hashCode();
        return h;
    }

}

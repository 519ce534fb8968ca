/*
 * Parses a fixed breakfast bucket JSON with a Gson configured for the bucket's value types, then
 * checks the parsed flags, tracking name and recipe fields. The same parsed bucket is written to a
 * Parcel, read back through the generated CREATOR, and must equal the original.
 */
package com.dranolio.nutrition.dashboard.webservice.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import com.dranolio.core.util.DateDeserializer;
import com.dranolio.nutrition.recipe.webservice.model.ImageUrls;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A bucket of the coach's day: which recipes are cooked, whether the bucket is done, and that the
 * bucket survives being handed to the next screen in a parcel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserBucketDetailsTest {

    /**
     * The factory hands UserBucketDetails, its recipe items and ImageUrls to their own generated
     * adapters. Returning null for every other type lets Gson use its built-in handling, for
     * example for the lists, numbers and strings.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Date.class, new DateDeserializer())
            .registerTypeAdapterFactory(new TypeAdapterFactory() {
                @Override
                @SuppressWarnings("unchecked")
                public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
                    Class<?> raw = type.getRawType();
                    if (raw == UserBucketDetails.class) {
                        return (TypeAdapter<T>) UserBucketDetails.typeAdapter(gson);
                    } else if (raw == UserBucketRecipeListItem.class) {
                        return (TypeAdapter<T>) UserBucketRecipeListItem.typeAdapter(gson);
                    } else if (raw == ImageUrls.class) {
                        return (TypeAdapter<T>) ImageUrls.typeAdapter(gson);
                    }
                    return null;
                }
            }).create();

    /**
     * The bucket is completed and has no cooked alternative. Its first recipe is completed, a
     * coach tip and tagged [1,2]; the second is not completed, takes 10 and has no tags.
     */
    private static final String BUCKET = "{\"id\":31,\"name\":\"Oats & Bowls\",\"family_name\":\"Oats & Bowls\","
            + "\"alternative\":\"A bowl of plain oats\",\"image_urls\":{\"low\":\"l\",\"medium\":\"m\",\"high\":\"h\"},"
            + "\"meal_type\":\"Breakfast\",\"meal_type_tracking_name\":\"breakfast\",\"is_completed\":true,"
            + "\"has_cooked_alternative\":false,\"volume\":\"M\",\"recipes\":["
            + "{\"id\":101,\"name\":\"Overnight Oats\",\"image_urls\":{\"low\":\"l\",\"medium\":\"m\",\"high\":\"h\"},"
            + "\"total_time\":5,\"difficulty_level\":\"easy\",\"is_completed\":true,\"is_coach_tip\":true,\"tags\":[1,2]},"
            + "{\"id\":102,\"name\":\"Porridge\",\"image_urls\":{\"low\":\"l\",\"medium\":\"m\",\"high\":\"h\"},"
            + "\"total_time\":10,\"difficulty_level\":\"easy\",\"is_completed\":false,\"is_coach_tip\":false,\"tags\":[]}]}";

    @Test
    public void aBucketReadsItsCookedStateAndRecipes() {
        UserBucketDetails bucket = GSON.fromJson(BUCKET, UserBucketDetails.class);
        assertTrue(bucket.isCompleted());
        assertFalse(bucket.hasCookedAlternative());
        assertEquals("breakfast", bucket.mealTypeTrackingName());
        assertEquals(2, bucket.recipes().size());
        assertTrue(bucket.recipes().get(0).completed());
        assertTrue(bucket.recipes().get(0).coachTip());
        // Index 1 of tags [1,2] is 2. The cast unboxes the Integer, because assertEquals with an
        // int and an Integer would match both the long and the Object overload and not compile.
        assertEquals(2, (int) bucket.recipes().get(0).tags().get(1));
        assertFalse(bucket.recipes().get(1).completed());
        assertEquals(10, bucket.recipes().get(1).totalTime());
    }

    @Test
    public void aBucketSurvivesAParcel() {
        UserBucketDetails bucket = GSON.fromJson(BUCKET, UserBucketDetails.class);
        Parcel parcel = Parcel.obtain();
        bucket.writeToParcel(parcel, 0);
        // After writing, the position sits at the end of the data, so it must be reset to 0 before
        // reading.
        parcel.setDataPosition(0);
        // Reading goes through the generated class's CREATOR, the path Android takes when a screen
        // receives the bucket.
        UserBucketDetails copy = AutoValue_UserBucketDetails.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Equality is the generated value equality, so every field, including the recipe list,
        // must come back unchanged.
        assertEquals(bucket, copy);
    }
}

/*
 * Checks that snake_case recipe JSON deserializes into the recipe model types through each type's
 * own Gson adapter. The list item tests cover its type, bucket, time, difficulty, images and meal
 * types, and the new flag that follows new_until. The ingredient test covers alternatives that
 * carry step replacements. One shared Gson registers a date deserializer and a factory that sends
 * each model class to its typeAdapter. A helper builds list-item JSON that the tests vary by type
 * and new_until.
 */
package com.dranolio.nutrition.recipe.webservice.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dranolio.core.util.DateDeserializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.Date;

import org.junit.Test;

/**
 * Recipes as the server sends them: the recipe type, the snake_case keys, the "new" badge and the
 * step replacements that come with an ingredient's alternatives.
 */
public class RecipeJsonTest {

    /**
     * Built once for every test. Dates go through DateDeserializer, so new_until becomes a Date.
     * Each listed model class gets its own adapter, including nested ones such as ImageUrls inside
     * a list item.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Date.class, new DateDeserializer())
            .registerTypeAdapterFactory(new TypeAdapterFactory() {
                @Override
                @SuppressWarnings("unchecked")
                public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
                    // Only an exact raw-class match is routed, so a subclass of a model type falls
                    // through like any other type.
                    Class<?> raw = type.getRawType();
                    if (raw == RecipeListItem.class) {
                        return (TypeAdapter<T>) RecipeListItem.typeAdapter(gson);
                    } else if (raw == RecipeDetails.class) {
                        return (TypeAdapter<T>) RecipeDetails.typeAdapter(gson);
                    } else if (raw == RecipeIngredient.class) {
                        return (TypeAdapter<T>) RecipeIngredient.typeAdapter(gson);
                    } else if (raw == IngredientAlternative.class) {
                        return (TypeAdapter<T>) IngredientAlternative.typeAdapter(gson);
                    } else if (raw == StepReplacement.class) {
                        return (TypeAdapter<T>) StepReplacement.typeAdapter(gson);
                    } else if (raw == ImageUrls.class) {
                        return (TypeAdapter<T>) ImageUrls.typeAdapter(gson);
                    }
                    // Returning null tells Gson this factory does not handle the type, so String,
                    // List and the rest go to the next factory or Gson's built-in adapters.
                    return null;
                }
            }).create();

    private static RecipeListItem listItem(String type, String newUntil) {
        // When newUntil is null the key is left out entirely, so that case tests a missing field
        // rather than a JSON null. The type and date are pasted into the JSON unescaped, so
        // callers pass plain words.
        return GSON.fromJson("{\"id\":101,\"type\":\"" + type + "\",\"bucket_id\":7,\"name\":\"Overnight Oats\","
                + "\"image_urls\":{\"low\":\"l\",\"medium\":\"m\",\"high\":\"h\"},"
                + (newUntil == null ? "" : "\"new_until\":\"" + newUntil + "\",")
                + "\"total_time\":5,\"difficulty_level\":\"easy\",\"meal_types\":[\"breakfast\"]}", RecipeListItem.class);
    }

    @Test
    public void listItemsReadTheServersKeysAndType() {
        RecipeListItem item = listItem("multi", null);
        assertEquals(RecipeType.MULTI, item.type());
        assertEquals(7, item.bucketId());
        assertEquals(5, item.totalTime());
        assertEquals("easy", item.difficultyLevel());
        assertEquals("breakfast", item.mealTypes().get(0));
        assertEquals("m", item.imageUrls().medium());
        // A second item shows that the wire value single maps to its own constant, not only multi.
        assertEquals(RecipeType.SINGLE, listItem("single", null).type());
    }

    @Test
    public void onlyARecipeWithAFutureNewUntilIsNew() {
        assertFalse(listItem("multi", null).isNew());
        // A long-past date and a far-future date sit on either side of the current time, so the
        // outcome does not depend on when the test runs.
        assertFalse(listItem("multi", "2001-01-01").isNew());
        assertTrue(listItem("multi", "2999-01-01").isNew());
    }

    @Test
    public void alternativesCarryTheirStepReplacements() {
        RecipeIngredient plain = GSON.fromJson("{\"id\":1002,\"name\":\"Oat milk\",\"amount\":200,\"unit\":\"ml\"}",
                RecipeIngredient.class);
        // An ingredient sent without the alternatives key leaves the list null, not empty.
        assertNull(plain.alternatives());
        RecipeIngredient oats = GSON.fromJson("{\"id\":1001,\"name\":\"Rolled oats\",\"amount\":60,\"unit\":\"g\","
                + "\"alternatives\":[{\"id\":1901,\"name\":\"Millet flakes\",\"amount\":60,\"unit\":\"g\","
                + "\"steps\":[{\"index\":0,\"text\":\"Stir the millet flakes into the milk.\"}]}]}", RecipeIngredient.class);
        StepReplacement step = oats.alternatives().get(0).steps().get(0);
        assertEquals(0, step.index());
        assertEquals("Stir the millet flakes into the milk.", step.text());
        // amount is read as a float, and a delta of zero demands exactly 60.
        assertEquals(60f, oats.amount(), 0f);
    }
}

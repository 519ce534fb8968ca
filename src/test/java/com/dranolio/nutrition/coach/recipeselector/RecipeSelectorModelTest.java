/*
 * Tests RecipeSelectorModel against an anonymous DashboardDataManager whose recipe request parses
 * a fresh JSON answer on every call. The mutable tags field sets that answer's filter tags, so
 * each load can return a different tag list. The three recipes stay fixed: recipe 1 is tagged 3
 * and 5, recipe 2 is tagged 3, and recipe 3 has no tags. The test loads, switches the first tag
 * on, filters, and then reloads with a changed tag list.
 */
package com.dranolio.nutrition.coach.recipeselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dranolio.nutrition.coach.recipeselector.model.ActivatableFilterTag;
import com.dranolio.nutrition.coach.recipeselector.network.OtherCoachRecipesResponse;
import com.dranolio.nutrition.dashboard.webservice.DashboardDataManager;
import com.dranolio.nutrition.dashboard.webservice.model.UserBucketRecipeListItem;
import com.dranolio.nutrition.util.NutritionGson;

import java.util.List;

import org.junit.Test;

import rx.Observable;

/**
 * The recipe selector shows only the recipes that carry every tag the user switched on, and a
 * switched-on tag stays on when the list is loaded again.
 */
public class RecipeSelectorModelTest {

    /**
     * Read each time the fake request runs, so setting it before load() changes the filter tags of
     * the next answer.
     */
    private String tags;

    /**
     * The overridden request ignores the bucket id and the filter flag and doesn't use the three
     * null constructor arguments.
     */
    private final RecipeSelectorModel model = new RecipeSelectorModel(new DashboardDataManager(null, null, null) {
        @Override
        public Observable<OtherCoachRecipesResponse> getOtherRecipesForUserBucket(int userBucketId, boolean filter) {
            return Observable.just(NutritionGson.createGson().fromJson("{\"filter_tags\":[" + tags + "],\"recipes\":["
                    + recipe(1, "3,5") + "," + recipe(2, "3") + "," + recipe(3, "") + "]}", OtherCoachRecipesResponse.class));
        }
    });

    private static String recipe(int id, String tags) {
        return "{\"id\":" + id + ",\"name\":\"r" + id + "\",\"image_urls\":{\"low\":\"l\",\"medium\":\"m\",\"high\":\"h\"},"
                + "\"difficulty_level\":\"easy\",\"origin\":\"coach\",\"tags\":[" + tags + "]}";
    }

    private List<UserBucketRecipeListItem> load() {
        // Blocks until the model emits its single list.
        return model.getRecipes(40, false).toBlocking().single();
    }

    @Test
    public void switchedOnTagsFilterTheRecipesAndStayOnAcrossReloads() {
        tags = "{\"id\":3,\"label\":\"Vegan\"},{\"id\":5,\"label\":\"Quick\"}";
        assertEquals(3, load().size());

        // Switching on tag 3 (Vegan, first in the list) keeps recipes 1 and 2, since both carry
        // tag 3, so the filtered list has two entries with id 2 second.
        model.filterTags().toBlocking().first().get(0).toggle();
        List<UserBucketRecipeListItem> filtered = model.filterRecipesByTags().toBlocking().single();
        assertEquals(2, filtered.size());
        assertEquals(2, filtered.get(1).id());

        tags = "{\"id\":3,\"label\":\"Vegan\"},{\"id\":7,\"label\":\"Warm\"}";
        // Reloading with tags 3 and 7 still yields two recipes, so tag 3 stays on across the
        // reload; the new tag 7 starts off.
        assertEquals(2, load().size());
        List<ActivatableFilterTag> reloaded = model.filterTags().toBlocking().first();
        assertTrue(reloaded.get(0).isActivated());
        assertFalse(reloaded.get(1).isActivated());
    }
}

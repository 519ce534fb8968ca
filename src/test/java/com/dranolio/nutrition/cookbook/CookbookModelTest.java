/*
 * Exercises CookbookModel with a lambda source that answers one fixed CookbookRecipesResponse, and
 * checks the row layout of CookbookAdapter.AdapterHelper. The first test reads recipes and tags
 * with the preferences filter on, then toggles the remaining tag and filters with the preferences
 * filter off. The second test walks every position the helper lays out for 19 recipes without a
 * coach and counts the recipe rows.
 */
package com.dranolio.nutrition.cookbook;

import static org.junit.Assert.assertEquals;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.cookbook.model.CookbookActivatableFilterTag;
import com.dranolio.nutrition.cookbook.model.CookbookFilterTag;
import com.dranolio.nutrition.cookbook.model.CookbookRecipe;
import com.dranolio.nutrition.cookbook.model.CookbookRecipesResponse;
import com.dranolio.nutrition.recipe.webservice.model.ImageUrls;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import io.reactivex.Observable;

/**
 * The cookbook loads once; with the preferences filter on it shows only the recipes and tags that
 * match the user's food preferences, and switched-on tags narrow the cached list.
 */
public class CookbookModelTest {

    /**
     * Builds a recipe that carries a single tag; the boolean is the flag the preferences filter
     * keeps.
     */
    private static CookbookRecipe recipe(int id, int tag, boolean matchesPreferences) {
        return new CookbookRecipe(id, "r" + id, ImageUrls.create("h", "m", "l"), 10, "easy",
                Collections.singletonList(tag), null, matchesPreferences);
    }

    @Test
    public void theFirstLoadKeepsWhatMatchesThePreferencesAndTagsNarrowIt() {
        CookbookRecipe vegan = recipe(1, 1, true);
        CookbookRecipe steak = recipe(2, 2, false);
        CookbookRecipe salad = recipe(3, 3, true);
        // Recipes 1 and 3 match the preferences and recipe 2 doesn't; tag 1 is flagged true and
        // tag 2 false.
        CookbookModel model = new CookbookModel(() -> Observable.just(new CookbookRecipesResponse(
                Arrays.asList(new CookbookFilterTag(1, "Vegan", true), new CookbookFilterTag(2, "Meat", false)),
                Arrays.asList(vegan, steak, salad))));

        // With the preferences filter on, the steak drops out, leaving vegan then salad in their
        // original order.
        assertEquals(Arrays.asList(vegan, salad), model.getRecipes(true).blockingFirst());
        List<CookbookActivatableFilterTag> tags = model.filterTags(true).blockingFirst();
        // Only one of the two tags survives the preferences filter.
        assertEquals(1, tags.size());

        tags.get(0).toggle();
        // With that tag on and the preferences filter off, the tag narrows the cached list to the
        // vegan recipe (tag 1), dropping the salad (tag 3) and the steak (tag 2).
        assertEquals(Collections.singletonList(vegan), model.filterRecipesByTags(false).blockingFirst());
    }

    @Test
    public void withoutACoachEveryRecipeKeepsItsRowBesideThePromptCards() {
        CookbookAdapter.AdapterHelper rows = new CookbookAdapter.AdapterHelper();
        // Nineteen copies of one recipe, shown without a coach (false), so the helper mixes prompt
        // cards in among them.
        List<CookbookRecipe> recipes = Collections.nCopies(19, recipe(1, 1, true));
        int recipeRows = 0;
        // Positions cover the 19 recipes plus the prompt cards the helper adds for them, so each
        // recipe must land on exactly one recipe row.
        for (int position = 0; position < 19 + rows.getCoachPromptCardCount(false, 19); position++) {
            if (rows.getItem(position, recipes, false) == R.layout.view_recipe_list_item) {
                recipeRows++;
            }
        }
        assertEquals(19, recipeRows);
    }
}

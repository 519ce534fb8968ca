/*
 * Drives the cookbook screen for a coach user. The first test opens the screen from the dashboard
 * drawer and waits for recipes and tags. It checks that the first row lies inside the window,
 * filters by one tag, opens a recipe's details, and adds that recipe to the shopping list, which
 * the backend must then list. The second test answers RecipeFilterActivity's request with the
 * filter off, recreates the screen, and checks that the filter screen next opens with filtering
 * off.
 */
package com.dranolio.nutrition.dashboard;

import static backend.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.bucketfamilies.RecipeFilterActivity;
import com.dranolio.nutrition.cookbook.CookbookActivity;
import com.dranolio.nutrition.recipe.details.RecipeDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The drawer's Recipes of a coach user: the cookbook's recipes and tags, a tag filters, a row opens its recipe and adds it to the shopping list; the filter choice outlasts a recreated screen. */
@RunWith(RobolectricTestRunner.class)
public class CookbookScreenTest extends CoachUserTest {

    @Test
    public void cookbookListsFiltersOpensAndAddsRecipes() throws Exception {
        CoachMainActivity dashboard = Robolectric.buildActivity(CoachMainActivity.class).setup().get();
        RecyclerView drawer = dashboard.findViewById(R.id.drawer_list);
        // Clicks every drawer row whose name matches the buckets string; the loop doesn't stop at
        // the first match.
        for (int i = 0; i < drawer.getChildCount(); i++) {
            View row = drawer.getChildAt(i);
            if (((TextView) row.findViewById(R.id.drawer_list_item_name)).getText().toString().equals(dashboard.getString(R.string.fl_and_nut_drawer_buckets))) {
                row.performClick();
            }
        }
        // The drawer entry must start CookbookActivity; its intent is reused to build that screen.
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(CookbookActivity.class.getName(), next.getComponent().getClassName());

        CookbookActivity cookbook = Robolectric.buildActivity(CookbookActivity.class, next).setup().get();
        RecyclerView recipes = cookbook.findViewById(R.id.recyclerViewRecipes);
        RecyclerView tags = cookbook.findViewById(R.id.recyclerFilterViewTags);
        // Both lists fill from the backend, so the test waits until each has at least one child.
        await(() -> recipes.getChildCount() > 0 && tags.getChildCount() > 0);
        // Fifteen is the full, unfiltered list.
        assertEquals(15, recipes.getAdapter().getItemCount());
        // The first row, the tag strip and that row's add button must all be laid out within the
        // window's height.
        assertTrue(onScreen(recipes.getChildAt(0)) && onScreen(tags) && onScreen(recipes.getChildAt(0).findViewById(R.id.buttonAddSl)));
        assertEquals("Overnight Oats", ((TextView) recipes.getChildAt(0).findViewById(R.id.textName)).getText().toString());

        // "High protein" (tag 4) leaves the nine recipes that carry it.
        find(tags, TextView.class, tag -> tag.getText().toString().equals("High protein")).performClick();
        // The tag click narrows the list to 9 recipes; a second wait lets the rebound first row
        // show the first remaining recipe.
        await(() -> recipes.getAdapter().getItemCount() == 9);
        await(() -> ((TextView) recipes.getChildAt(0).findViewById(R.id.textName)).getText().toString().equals("Yogurt Granola Bowl"));

        recipes.getChildAt(0).performClick();
        Intent details = shadowOf(cookbook).getNextStartedActivity();
        assertEquals(RecipeDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details intent carries the recipe id under extras.recipe.id; 0 is only the default
        // for a missing extra.
        assertEquals(103, details.getIntExtra("extras.recipe.id", 0));

        recipes.getChildAt(0).findViewById(R.id.buttonAddSl).performClick();
        // Polls the shopping list until it names the added recipe; a failing request throws an
        // AssertionError instead of returning false.
        await(() -> {
            try {
                return get("nutrition/api/v1/users/me/shoppinglist").toString().contains("\"name\":\"Yogurt Granola Bowl\"");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void theFilterSwitchedOffStaysOffWhenTheScreenIsRecreated() {
        // Built without an intent, unlike the drawer route above.
        ActivityController<CookbookActivity> controller = Robolectric.buildActivity(CookbookActivity.class).setup();
        ((Toolbar) controller.get().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_recipe_filter, 0);
        // The filter screen is started for a result; its request is answered with the filter
        // switched off.
        IntentForResult filter = shadowOf(controller.get()).getNextStartedActivityForResult();
        shadowOf(controller.get()).receiveResult(filter.intent, RecipeFilterActivity.RECIPE_FILTER_RESPONSE_CODE,
                new Intent().putExtra(RecipeFilterActivity.RECIPE_FILTER_RESPONSE_VALUE, false));

        // recreate destroys and rebuilds the activity, so the choice has to outlast the old
        // instance.
        CookbookActivity cookbook = controller.recreate().get();
        ((Toolbar) cookbook.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_recipe_filter, 0);
        // The default of true makes a missing extra fail the check, so only an explicit false
        // passes.
        assertFalse(shadowOf(cookbook).getNextStartedActivityForResult().intent
                .getBooleanExtra(RecipeFilterActivity.RECIPE_FILTER_SHOULD_FILTER, true));
    }

    /** Laid out with a size, inside the window. */
    private static boolean onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // at[1] is the view's top in the window; the view fits when its top plus its height is at
        // most the root view's height.
        return view.isShown() && view.getHeight() > 0 && at[1] + view.getHeight() <= view.getRootView().getHeight();
    }
}

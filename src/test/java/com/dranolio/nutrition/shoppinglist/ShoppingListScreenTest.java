/*
 * Exercises the shopping list screens against the StandIn backend. Each test logs in and adds
 * recipe 101 through the backend's API before building any screen. The tests check the listed
 * ingredients, deleting a recipe from the recipes screen, clearing an all-ticked list once its
 * undo snackbar lapses, and a recipe added from the cookbook while the empty list is open. The
 * screens load asynchronously, so every check polls the main looper or uses Screens.await. The
 * backend's own list, read by shoppingList, confirms what reached the server.
 */
package com.dranolio.nutrition.shoppinglist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.cookbook.CookbookActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Screens;
import backend.StandIn;
import backend.TestAccounts;

/** The shopping list screen shows the ingredients of a recipe that was added to the list; its recipes screen deletes one. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingListScreenTest {

    @Rule
    public final StandIn backend = new StandIn();
    /**
     * Set in setUp, and used for the tests' backend calls and by shoppingList.
     */
    private String token;

    @Before
    public void logInAndAddRecipe() throws Exception {
        TestAccounts.logIn(backend);
        token = TestAccounts.token(backend);
        // Every test starts with this recipe on the list. The first test expects its ingredients.
        TestAccounts.post(backend, "nutrition/api/v1/users/me/shoppinglist/recipes", token, "[{\"recipe_id\":101}]");
    }

    @Test
    public void addedRecipesIngredientsAreListed() throws Exception {
        ShoppingListActivity screen = Robolectric.buildActivity(ShoppingListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler);
        List<String> ingredients = new ArrayList<>();
        // Polls up to 500 times, 20 ms apart, rebuilding the list each pass until three ingredient
        // rows appear. Rows without an ingredient view are skipped.
        for (int i = 0; i < 500 && ingredients.size() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            ingredients.clear();
            for (int row = 0; row < list.getChildCount(); row++) {
                TextView name = list.getChildAt(row).findViewById(R.id.ingredient);
                if (name != null) {
                    // Each entry joins the name and amount texts, giving forms like Rolled oats 60
                    // g.
                    ingredients.add(name.getText() + " " + ((TextView) list.getChildAt(row).findViewById(R.id.amount)).getText());
                }
            }
        }
        // The comparison is ordered, so the rows must appear in this order.
        assertEquals(List.of("Rolled oats 60 g", "Oat milk 200 ml", "Blueberries 80 g"), ingredients);
    }

    @Test
    public void recipesScreenDeletesASelectedRecipe() throws Exception {
        // A second recipe, so the recipes screen has two rows and one is left after the delete.
        TestAccounts.post(backend, "nutrition/api/v1/users/me/shoppinglist/recipes", token, "[{\"recipe_id\":102}]");
        ShoppingListActivity list = Robolectric.buildActivity(ShoppingListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler);
        // Waits until the first row is the recipes row, which opens the recipes screen.
        Screens.await(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.recipes_row) != null);
        rows.getChildAt(0).findViewById(R.id.recipes_row).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();

        ShoppingListRecipesActivity screen = Robolectric.buildActivity(ShoppingListRecipesActivity.class, next).setup().get();
        RecyclerView recipes = screen.findViewById(R.id.shopping_list_recipes);
        Screens.await(() -> recipes.getChildCount() == 2);
        assertEquals("M servings", ((TextView) recipes.getChildAt(0).findViewById(R.id.recipe_description)).getText().toString());
        // A long click selects the recipe, and the toolbar's delete action then removes the
        // selection.
        recipes.getChildAt(0).findViewById(R.id.img_banner_container).performLongClick();
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_recipes_delete, 0);

        // Passes once the screen shows one row and the backend list holds Banana Quinoa Bowl but
        // no longer Overnight Oats, so the delete reached the server.
        Screens.await(() -> recipes.getChildCount() == 1 && shoppingList().contains("Banana Quinoa Bowl") && !shoppingList().contains("Overnight Oats"));
        assertEquals("Banana Quinoa Bowl", ((TextView) recipes.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void clearedListStaysFinished() throws Exception {
        ShoppingListActivity screen = Robolectric.buildActivity(ShoppingListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler);
        // Four rows: rows 1 to 3 are ticked below, and row 0 is left alone.
        Screens.await(() -> list.getChildCount() == 4);
        for (int row = 1; row < 4; row++) {
            // Ticking all three ingredients makes the screen offer the clear action.
            list.getChildAt(row).findViewById(R.id.ingredient_row).performClick();
        }
        Screens.await(() -> snackbar(screen, R.string.fl_mob_nut_shoppinglist_clear) != null);
        snackbar(screen, R.string.fl_mob_nut_shoppinglist_clear).performClick();

        // the undo snackbar times out: the clear reaches the stand-in, and the cleared list offers no second clear
        Screens.await(() -> shoppingList().contains("\"ingredients\":[]") && snackbar(screen, R.string.fl_mob_nut_shoppinglist_undo_clear) == null);
        // Runs the looper 50 more times, about a second, so a clear action shown again late would
        // be caught by the check.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNull(snackbar(screen, R.string.fl_mob_nut_shoppinglist_clear));
        // Row 1 now holds the empty-state text for a list whose ingredients were all checked.
        assertEquals(screen.getString(R.string.fl_mob_nut_shoppinglist_all_ingredients_checked),
                ((TextView) list.getChildAt(1).findViewById(R.id.empty_description)).getText().toString());
    }

    @Test
    public void recipeAddedWhileTheEmptyListIsOpenShowsItsIngredients() throws Exception {
        // Clearing through the API first makes the screen open on its empty state.
        TestAccounts.post(backend, "nutrition/api/v1/users/me/shoppinglist/clear_list", token, "{}");
        ShoppingListActivity screen = Robolectric.buildActivity(ShoppingListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler);
        // An empty list shows two rows, with the empty description in row 1.
        Screens.await(() -> list.getChildCount() == 2 && list.getChildAt(1).findViewById(R.id.empty_description) != null);

        CookbookActivity cookbook = Robolectric.buildActivity(CookbookActivity.class).setup().get();
        RecyclerView recipes = cookbook.findViewById(R.id.recyclerViewRecipes);
        Screens.await(() -> recipes.getChildCount() > 0);
        // Adds the first cookbook recipe to the shopping list while the list screen stays open.
        recipes.getChildAt(0).findViewById(R.id.buttonAddSl).performClick();

        // The open list must refresh by itself to four rows with an ingredient in row 1.
        Screens.await(() -> list.getChildCount() == 4 && list.getChildAt(1).findViewById(R.id.ingredient) != null);
        assertEquals("Rolled oats", ((TextView) list.getChildAt(1).findViewById(R.id.ingredient)).getText().toString());
    }

    /** The snackbar action with the given words that the screen shows, or null. */
    private static View snackbar(ShoppingListActivity screen, int action) {
        ArrayList<View> found = new ArrayList<>();
        // Searches the coordinator's views by text, so a snackbar action is found by its label,
        // and an empty result means none is showing.
        screen.findViewById(R.id.coordinator).findViewsWithText(found, screen.getString(action), View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The user's shopping list as the stand-in holds it. */
    private String shoppingList() {
        try {
            return TestAccounts.get(backend, "nutrition/api/v1/users/me/shoppinglist", token);
        } catch (java.io.IOException e) {
            // Turns a failed backend read into a test failure, so the method can be used inside
            // await conditions.
            throw new AssertionError(e);
        }
    }
}

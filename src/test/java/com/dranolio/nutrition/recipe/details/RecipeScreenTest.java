/*
 * Opens RecipeDetailsActivity for cookbook recipe 302 after logging in through the backend rule,
 * then finds views in the screen's RecyclerView with the scrollTo helper. The tests check the
 * ready-time text and that the cooking-mode row sets FLAG_KEEP_SCREEN_ON and becomes activated.
 * They also check that a swapped ingredient reaches the user's shopping list on the backend. For
 * that, the last test pages the chicken row to its alternative and scrolls so that rows are
 * recycled. It then checks every pager's page, taps add, and polls the shopping list endpoint
 * until the items appear.
 */
package com.dranolio.nutrition.recipe.details;

import static backend.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.cookbook.model.CookbookRecipe;
import com.dranolio.nutrition.recipe.webservice.model.ImageUrls;

import java.io.IOException;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.StandIn;
import backend.TestAccounts;

/** The recipe screen of a cookbook recipe (Chicken Caesar Salad, 25 minutes, chicken or tofu) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RecipeScreenTest {

    @Rule
    public final StandIn backend = new StandIn();
    /**
     * openRecipe sets this before every test.
     */
    private RecipeDetailsActivity screen;
    private RecyclerView rows;

    @Before
    public void openRecipe() throws Exception {
        TestAccounts.logIn(backend);
        // The intent comes from getCookbookIntent for a CookbookRecipe with id 302 and the
        // recipe's name.
        screen = Robolectric.buildActivity(RecipeDetailsActivity.class, RecipeDetailsActivity.getCookbookIntent(
                RuntimeEnvironment.getApplication(), new CookbookRecipe(302, "Chicken Caesar Salad",
                        ImageUrls.create("h", "m", "l"), 0, "", null, null, true))).setup().get();
        rows = screen.findViewById(R.id.recycler);
        // The recipe's rows arrive after setup, so the wait needs the adapter to exist and to hold
        // at least one item.
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
    }

    /** Scrolls the recipe until a view with the id that passes the check is on screen. */
    private View scrollTo(int id, Predicate<View> check) {
        // One-element arrays let the lambda, which may only capture effectively final locals,
        // write back the found view and the next position.
        View[] found = new View[1];
        int[] position = {0};
        await(() -> {
            // Each poll scrolls one position further, capped at the last item. With 10 items the
            // positions go 0, 1, up to 9, then stay at 9 while the wait goes on.
            rows.scrollToPosition(Math.min(position[0]++, rows.getAdapter().getItemCount() - 1));
            // Idling the main looper lets the scroll lay out the new children before they are
            // searched.
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; found[0] == null && i < rows.getChildCount(); i++) {
                View view = rows.getChildAt(i).findViewById(id);
                // The loop stops at the first child whose view with this id passes the check, and
                // leaves null when none does.
                found[0] = view != null && check.test(view) ? view : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void recipeShowsItsTimeInMinutes() {
        TextView ready = (TextView) scrollTo(R.id.txt_ready_value, v -> true);
        // The recipe's 25 minutes are shown as "25 min".
        assertEquals("25 min", ready.getText().toString());
    }

    @Test
    public void cookingModeRowKeepsTheScreenOn() {
        // The row is picked by its description text, because other rows share the txt_description
        // id.
        View row = scrollTo(R.id.txt_description, v -> ((TextView) v).getText().toString().equals("Keep the screen on while cooking"));
        row.performClick();
        // Clicking the row sets the keep-screen-on flag on the window and marks the row activated.
        assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue(row.isActivated());
    }

    @Test
    public void swappedIngredientGoesOnTheShoppingList() throws Exception {
        // The chicken row is the only pager with more than one page, and page 1 is the tofu.
        ViewPager chicken = (ViewPager) scrollTo(R.id.pager, v -> ((ViewPager) v).getAdapter().getCount() > 1);
        chicken.setCurrentItem(1);
        // Down to the last step and back, so that rows are recycled: only the chicken row shows its
        // second page, the tofu; the others show their own ingredient, page 0.
        scrollTo(R.id.txt_index, v -> ((TextView) v).getText().toString().equals("3"));
        // Reaching the step numbered "3" and then a shown add-to-list button scrolls the list down
        // and back, so pagers are rebound.
        View add = scrollTo(R.id.btn_add_sl_container, View::isShown);
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewPager pager = rows.getChildAt(i).findViewById(R.id.pager);
            // Every visible pager must sit on its last page: page 1 for the chicken pager, and
            // page 0 for single-page pagers.
            if (pager != null) assertEquals(pager.getAdapter().getCount() - 1, pager.getCurrentItem());
        }
        // Tapping add sends the ingredients as they are currently chosen, including the tofu.
        add.performClick();

        String token = TestAccounts.token(backend);
        String[] ingredients = new String[1];
        // Polls the shopping list endpoint until Romaine lettuce appears, which shows the add has
        // reached the backend.
        await(() -> {
            try {
                ingredients[0] = TestAccounts.get(backend, "nutrition/api/v1/users/me/shoppinglist", token);
            } catch (IOException e) {
                // The lambda cannot throw the checked IOException, so it is rethrown as an
                // AssertionError that fails the test.
                throw new AssertionError(e);
            }
            return ingredients[0].contains("Romaine lettuce");
        });
        // The response body is the assertion message. Tofu must be on the list and chicken breast
        // must not, so the swapped choice is the one that was sent.
        assertTrue(ingredients[0], ingredients[0].contains("Firm tofu"));
        assertTrue(ingredients[0], !ingredients[0].contains("Chicken breast"));
    }
}

/*
 * Drives the coach dashboard through Robolectric. It opens the lunch bucket from the dashboard's
 * list, then a recipe from that bucket, presses the log button, and feeds the resulting code back
 * to the dashboard to check its progress header and check mark. The dashboard and the intent that
 * opened the bucket are kept in fields, because the result must reach that same dashboard against
 * that same request, so lunchBucket has to run before backToTheDashboard. Undoing a log and
 * logging the bucket's second tab follow the same path. The cookbook case instead reads a freshly
 * built dashboard.
 */
package com.dranolio.nutrition.dashboard;

import static backend.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.cookbook.model.CookbookRecipe;
import com.dranolio.nutrition.recipe.details.RecipeDetailsActivity;
import com.dranolio.nutrition.recipe.webservice.model.ImageUrls;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * Logging a recipe through its recipe screen (the log button's presenter and the logging data manager),
 * a coach recipe opened from the dashboard's bucket or a cookbook one, and what the dashboard's day shows afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class MealLoggingTest extends CoachUserTest {

    /**
     * Set by lunchBucket, or rebuilt in the cookbook test; backToTheDashboard delivers results to
     * it.
     */
    private CoachMainActivity dashboard;
    /**
     * The intent the dashboard started for the bucket screen; backToTheDashboard answers it with
     * the logging screen's result code.
     */
    private Intent bucketRequest;

    /** Dashboard, its second bucket (lunch): the bucket's screen. */
    private UserBucketDetailActivity lunchBucket() throws Exception {
        dashboard = Robolectric.buildActivity(CoachMainActivity.class).setup().get();
        holders(dashboard);
        RecyclerView buckets = dashboard.findViewById(R.id.recipe_recycler);
        // Adapter position 2 holds the bucket whose id is checked below with index 1, so list
        // positions run one ahead of the bucket index. The row is awaited because it may not be
        // bound yet right after setup.
        await(() -> buckets.findViewHolderForAdapterPosition(2) != null);
        buckets.findViewHolderForAdapterPosition(2).itemView.performClick();
        IntentForResult opened = shadowOf(dashboard).getNextStartedActivityForResult();
        assertEquals(UserBucketDetailActivity.class.getName(), opened.intent.getComponent().getClassName());
        // The expected id is derived from today's date and bucket index 1, the lunch slot.
        assertEquals(bucketId(LocalDate.now().toString(), 1), opened.intent.getIntExtra("extras.bucket.id", 0));
        bucketRequest = opened.intent;

        // The bucket screen is built from the dashboard's own intent, so it gets exactly the
        // extras the click produced.
        return Robolectric.buildActivity(UserBucketDetailActivity.class, bucketRequest).setup().get();
    }

    /** The lunch bucket's first recipe: the recipe's screen. */
    private RecipeDetailsActivity lunchRecipe() throws Exception {
        UserBucketDetailActivity bucket = lunchBucket();
        View root = bucket.getWindow().getDecorView();
        await(() -> recipeRow(root) != null);
        // The click goes to the row's banner image, which is the view that starts the recipe
        // screen.
        recipeRow(root).itemView.findViewById(R.id.img_banner).performClick();
        Intent recipe = shadowOf(bucket).getNextStartedActivityForResult().intent;
        assertEquals(RecipeDetailsActivity.class.getName(), recipe.getComponent().getClassName());

        return recipeScreen(recipe);
    }

    /** The recipe's screen, scrolled down to its log button. */
    private static RecipeDetailsActivity recipeScreen(Intent recipe) {
        RecipeDetailsActivity screen = Robolectric.buildActivity(RecipeDetailsActivity.class, recipe).setup().get();
        // Each poll scrolls the first list that has an adapter to its last item, so the row
        // holding the log button gets laid out. A missing or empty list is simply polled again
        // until the button appears.
        await(() -> {
            RecyclerView rows = find(screen.getWindow().getDecorView(), RecyclerView.class, v -> v.getAdapter() != null);
            if (rows != null && rows.getAdapter().getItemCount() > 0) {
                rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            }
            return screen.findViewById(R.id.button_logging) != null;
        });
        return screen;
    }

    /** The first recipe row of the bucket's shown page. */
    private static RecyclerView.ViewHolder recipeRow(View root) {
        // Only a shown list with the bucket page adapter counts, which picks the selected tab's
        // page. Rows of other holder types are skipped. Null, which await treats as not ready,
        // comes back when there is no page or no recipe row yet.
        RecyclerView page = find(root, RecyclerView.class, v -> v.isShown() && v.getAdapter() instanceof UserBucketDetailPageAdapter);
        for (int i = 0; page != null && i < page.getChildCount(); i++) {
            if (page.getChildViewHolder(page.getChildAt(i)) instanceof UserBucketDetailPageAdapter.ViewHolder) {
                return page.getChildViewHolder(page.getChildAt(i));
            }
        }
        return null;
    }

    private void backToTheDashboard(RecipeDetailsActivity screen) {
        // The recipe screen's result code reaches the dashboard as the answer to the bucket
        // request, with no data intent. This needs lunchBucket to have set both fields first.
        shadowOf(dashboard).receiveResult(bucketRequest, shadowOf(screen).getResultCode(), null);
    }

    @Test
    public void loggingTheRecipeCompletesItsBucketOfTheDay() throws Exception {
        RecipeDetailsActivity screen = lunchRecipe();
        screen.findViewById(R.id.button_logging).performClick();

        await(() -> screen.findViewById(R.id.layout_done).getVisibility() == View.VISIBLE);
        assertEquals(CoachMainActivity.RESULT_CODE_LOGGED, shadowOf(screen).getResultCode());
        backToTheDashboard(screen);
        // Progress 1 of 3 means exactly one of the day's three buckets now counts as done.
        await(() -> dashboard.getString(R.string.fl_and_nut_progress_of, 1, 3).equals(header(dashboard)));
        // Holder 2 is the lunch bucket clicked earlier, now drawn with the completed check.
        assertEquals(R.drawable.icn_circle_checkmark_completed_big,
                shownResource(holders(dashboard).get(2).itemView.findViewById(R.id.img_cooked)));
    }

    @Test
    public void loggingTheFreeAlternativeCompletesItsBucket() throws Exception {
        UserBucketDetailActivity bucket = lunchBucket();
        TabLayout tabs = bucket.findViewById(R.id.tab_layout);
        await(() -> tabs.getTabCount() == 2);
        // Tab 1, the second of the two, is the free alternative. The bucket screen logs it with
        // its own button, and its own result code goes back to the dashboard.
        tabs.getTabAt(1).select();
        bucket.findViewById(R.id.button_logging).performClick();

        await(() -> bucket.findViewById(R.id.layout_done).getVisibility() == View.VISIBLE);
        shadowOf(dashboard).receiveResult(bucketRequest, shadowOf(bucket).getResultCode(), null);
        await(() -> dashboard.getString(R.string.fl_and_nut_progress_of, 1, 3).equals(header(dashboard)));
    }

    @Test
    public void undoingTheLogOpensTheBucketAgain() throws Exception {
        RecipeDetailsActivity screen = lunchRecipe();
        screen.findViewById(R.id.button_logging).performClick();
        await(() -> screen.findViewById(R.id.layout_done).getVisibility() == View.VISIBLE);

        // The action text on the done layout undoes the log. That brings the log button back and
        // switches the result code to unlogged.
        screen.findViewById(R.id.text_action).performClick();

        await(() -> screen.findViewById(R.id.button_logging).getVisibility() == View.VISIBLE);
        assertEquals(CoachMainActivity.RESULT_CODE_UNLOGGED, shadowOf(screen).getResultCode());
        backToTheDashboard(screen);
        await(() -> {
            // Undoing drops the count back to 0 of 3 and restores the open circle drawable on the
            // lunch row.
            return dashboard.getString(R.string.fl_and_nut_progress_of, 0, 3).equals(header(dashboard))
                    && shownResource(holders(dashboard).get(2).itemView.findViewById(R.id.img_cooked)) == R.drawable.oval_6;
        });
    }

    @Test
    public void aCookbookMealFillsAnOpenBucketOfTheDay() throws Exception {
        // The lunch bucket's first recipe is read from the backend, so the cookbook recipe carries
        // the same id and name. Only those two arguments come from the bucket.
        JsonObject lunch = get("nutrition/api/v1/users/me/buckets/" + bucketId(LocalDate.now().toString(), 1))
                .getAsJsonArray("recipes").get(0).getAsJsonObject();
        RecipeDetailsActivity screen = recipeScreen(RecipeDetailsActivity.getCookbookIntent(RuntimeEnvironment.getApplication(),
                new CookbookRecipe(lunch.get("id").getAsInt(), lunch.get("name").getAsString(),
                        ImageUrls.create("h", "m", "l"), 0, "", null, null, true)));
        screen.findViewById(R.id.button_logging).performClick();
        await(() -> screen.findViewById(R.id.layout_done).getVisibility() == View.VISIBLE);

        // This path has no bucket request to answer, so a fresh dashboard is built and must
        // already count the lunch bucket as filled.
        dashboard = Robolectric.buildActivity(CoachMainActivity.class).setup().get();
        assertEquals(dashboard.getString(R.string.fl_and_nut_progress_of, 1, 3), header(dashboard));
    }
}

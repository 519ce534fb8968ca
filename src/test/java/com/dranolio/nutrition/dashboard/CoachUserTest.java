package com.dranolio.nutrition.dashboard;

import static backend.Screens.await;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolio.nutrition.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;

import backend.StandIn;
import backend.TestAccounts;

/** A logged-in coach user (an active nutrition-coach claim) whose assessment (lose_weight) plans breakfast, lunch and dinner. */
abstract class CoachUserTest {

    @Rule
    public final StandIn backend = new StandIn();
    /** The user's token of a login of its own, for what the test sets up on the server. */
    String token;

    @Before
    public void coachUserWithAssessment() throws Exception {
        TestAccounts.logIn(backend);
        token = TestAccounts.token(backend);
        TestAccounts.postAssessment(backend, token);
        TestAccounts.addCoachClaim(backend, "renewing");
    }

    JsonObject get(String path) throws Exception {
        return JsonParser.parseString(TestAccounts.get(backend, path, token)).getAsJsonObject();
    }

    /** The id of the bucket at the index of the day's (yyyy-MM-dd) dashboard. */
    int bucketId(String day, int index) throws Exception {
        return get("nutrition/api/v1/users/me/dashboard?date=" + day).getAsJsonArray("buckets").get(index)
                .getAsJsonObject().get("id").getAsInt();
    }

    /** Logs the coach's first recipe of the bucket at the index of the day on the server, as another device of the user would. */
    void loggedElsewhere(String day, int index) throws Exception {
        int bucket = bucketId(day, index);
        int recipe = get("nutrition/api/v1/users/me/buckets/" + bucket).getAsJsonArray("recipes").get(0)
                .getAsJsonObject().get("id").getAsInt();
        TestAccounts.post(backend, "nutrition/api/v1/users/me/cooked_meals/coach_section", token,
                "{\"user_coach_bucket_id\":" + bucket + ",\"recipe_id\":" + recipe + "}");
    }

    static int shownResource(ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /** The dashboard's rows once loaded, each bound as the list binds it: the header's progress text, then each bucket's meal type. */
    static List<String> rows(CoachMainActivity screen) {
        List<String> rows = new ArrayList<>();
        for (RecyclerView.ViewHolder row : holders(screen)) {
            TextView text = row.itemView.findViewById(rows.isEmpty() ? R.id.daily_goal_progress : R.id.txt_meal_type);
            rows.add(text.getText().toString());
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    static List<RecyclerView.ViewHolder> holders(CoachMainActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recipe_recycler);
        await(() -> list.getChildCount() > 1);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<RecyclerView.ViewHolder> holders = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            holders.add(holder);
        }
        return holders;
    }

    /** The header's progress text as the list shows it now. */
    static String header(CoachMainActivity screen) {
        return rows(screen).get(0);
    }

    /** The first view under root (root included) of the type that passes the check, or null. */
    static <T extends View> T find(View root, Class<T> type, java.util.function.Predicate<T> check) {
        if (type.isInstance(root) && check.test(type.cast(root))) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) root).getChildAt(i), type, check);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

}

/*
 * Opens the add-exercise screen for the coach user that CoachUserTest sets up, picks strength and
 * the second duration, and saves from the toolbar. The first save happens with the backend stopped
 * and must show the general error toast. The second save happens after a restart and must finish
 * the screen. The test then reads today's dashboard and follows the first bucket with an exercise
 * id to the stored exercise, whose duration must be 2.
 */
package com.dranolio.nutrition.dashboard;

import static backend.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.dashboard.exercise.AddExerciseActivity;
import com.google.gson.JsonElement;

import java.time.LocalDate;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An exercise added from the dashboard's toolbar: the type and duration picked on its screen, as the server keeps them. */
@RunWith(RobolectricTestRunner.class)
public class AddExerciseTest extends CoachUserTest {

    @Test
    public void savingAgainAfterAFailedSaveSendsThePickedDuration() throws Exception {
        AddExerciseActivity screen = Robolectric.buildActivity(AddExerciseActivity.class,
                AddExerciseActivity.getIntent(RuntimeEnvironment.getApplication(), new Date())).setup().get();
        screen.findViewById(R.id.btn_select_strength).performClick();
        // ButterKnife takes the next click once the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.btn_select_time).performClick();
        // The duration picker is a dialog, so the test waits for it to show as an AlertDialog
        // before reading its list.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView durations = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // "30 to 60 minutes", the second entry, which the server keeps as 2
        durations.performItemClick(durations.getAdapter().getView(1, null, durations), 1, 1);

        // Stopping the backend makes the next save fail, so the retry checks that the picked
        // duration survives a failed save.
        backend.stop();
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.check, 0);
        // The toast confirms the failure before the backend comes back.
        await(() -> ShadowToast.showedToast(screen.getString(R.string.fl_and_nut_dialog_error_general_error)));
        backend.start();
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.check, 0);
        // Only a successful save finishes the screen.
        await(screen::isFinishing);

        // Only the first bucket with a non-null exercise_id is checked, and its stored duration
        // must be 2.
        for (JsonElement bucket : get("nutrition/api/v1/users/me/dashboard?date=" + LocalDate.now()).getAsJsonArray("buckets")) {
            if (bucket.getAsJsonObject().has("exercise_id") && !bucket.getAsJsonObject().get("exercise_id").isJsonNull()) {
                assertEquals(2, get("nutrition/api/v1/users/me/exercises/" + bucket.getAsJsonObject().get("exercise_id").getAsString())
                        .get("duration").getAsInt());
                return;
            }
        }
        // Reached only when no bucket of the day has an exercise.
        throw new AssertionError("no exercise on the day");
    }
}

package com.dranolio.nutrition.profile;

import static org.junit.Assert.assertEquals;
import static backend.Screens.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.SplashScreen;
import com.dranolio.nutrition.profile.weighin.WeighInActivity;

import java.time.Duration;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.StandIn;
import backend.TestAccounts;

/**
 * A coach user's weigh-in: the profile's statistics open the weigh-in screen with the current
 * weight, the new weight picked there is sent, and the reloaded profile statistics carry it.
 */
@RunWith(RobolectricTestRunner.class)
public class WeighInTest {

    @Rule
    public final StandIn backend = new StandIn();

    @Before
    public void coachUserWithAthlete() throws Exception {
        TestAccounts.logIn(backend);
        String token = TestAccounts.token(backend);
        TestAccounts.postAssessment(backend, token);
        TestAccounts.postAthlete(backend, token);
        TestAccounts.addCoachClaim(backend, "active");
    }

    /** Taps the statistics' weight and returns the weigh-in screen's intent that it starts. */
    private static Intent openWeighIn(ProfileActivity profile) {
        profile.findViewById(R.id.weight).performClick();
        return shadowOf(profile).getNextStartedActivity();
    }

    @Test
    public void enteredWeightIsSentAndShownInTheProfile() throws Exception {
        // the start routes the coach user on (and keeps the claims that make the profile show statistics)
        Robolectric.buildActivity(SplashScreen.class).setup();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        await(() -> profile.findViewById(R.id.weight) != null);
        Intent intent = openWeighIn(profile);
        assertEquals(WeighInActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(80, intent.getIntExtra(WeighInActivity.WEIGHT, 0));

        WeighInActivity weighIn = Robolectric.buildActivity(WeighInActivity.class, intent).setup().get();
        weighIn.findViewById(R.id.edit_weight).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.valuePicker)).setValue(78);
        picker.findViewById(R.id.save).performClick();
        assertEquals("78", ((TextView) weighIn.findViewById(R.id.weigh_in_value)).getText().toString());
        // the value shows inside the tap target
        assertEquals(weighIn.findViewById(R.id.edit_weight), weighIn.findViewById(R.id.weigh_in_value).getParent());
        ((Toolbar) weighIn.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.check, 0);
        await(weighIn::isFinishing);
        assertEquals(1, shadowOf(weighIn).getResultCode());

        shadowOf(profile).receiveResult(intent, 1, null);
        // the profile reloads its statistics, which now hand the new weight to the weigh-in screen
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> !loading.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(78, openWeighIn(profile).getIntExtra(WeighInActivity.WEIGHT, 0));
    }

    @Test
    public void aNextPageOfTheFeedThatCannotLoadShowsTheError() throws Exception {
        String token = TestAccounts.token(backend);
        for (int i = 0; i < 12; i++) {
            TestAccounts.post(backend, "nutrition/api/v1/users/me/cooked_meals/general_section", token, "{\"recipe_id\":101}");
        }
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        RecyclerView feed = profile.findViewById(R.id.profileRecyclerView);
        await(() -> feed.getAdapter().getItemCount() > 12);
        backend.stop();
        // scrolling to the end asks for the next page
        feed.scrollBy(0, 10000);
        await(() -> feed.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.group_error).getVisibility());
    }

}

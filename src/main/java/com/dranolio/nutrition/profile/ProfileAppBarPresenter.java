package com.dranolio.nutrition.profile;

import android.text.TextUtils;

import com.dranolio.core.user.profile.model.CoreUser;
import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.Lifecycle;
import com.dranolio.nutrition.core.NutritionPresenter;
import com.dranolio.nutrition.view.UserAvatarView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.squareup.picasso.Picasso;

/**
 * Sets the collapsing toolbar title and the avatar from the profile's user, and fades the avatar
 * as the app bar collapses. The lifecycle callbacks do nothing.
 */
public class ProfileAppBarPresenter extends NutritionPresenter implements Lifecycle {
    private static final float PERCENT_50 = 0.5f;
    private final Picasso picasso;

    public ProfileAppBarPresenter(Picasso picasso) {
        this.picasso = picasso;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    public void initViews(ProfileViewModel profileViewModel) {
        CoreUser coreUser = profileViewModel.getCoreUser();
        CollapsingToolbarLayout collapsingToolbar = activity.findViewById(R.id.collapsing_toolbar);
        // The title is the first and last name joined by one space.
        String[] text = {coreUser.getFirstName(), coreUser.getLastName()};
        collapsingToolbar.setTitle(TextUtils.join(" ", text));

        UserAvatarView avatarView = activity.findViewById(R.id.avatarView);

        avatarView.setImageWithUserProfile(coreUser, picasso, activity);
        AppBarLayout appBarLayout = activity.findViewById(R.id.appbar);

        // Fade the avatar out over the first half of the app bar's scroll range
        appBarLayout.addOnOffsetChangedListener((appBarLayout1, verticalOffset) -> {
            verticalOffset = Math.abs(verticalOffset);
            // With getTotalScrollRange() at 401, half is 200.5, which the int cast truncates to 200. An offset of
            // -100 gives 0.5, so alpha is 0.5. Offsets at or past -200 clamp to 1, so alpha is 0.
            float percentage = (float)verticalOffset / (int)(appBarLayout1.getTotalScrollRange() * PERCENT_50);
            float progress = Math.max(0.0f, Math.min(1.0f, percentage));
            avatarView.setAlpha(1.0f - progress);
        });
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}

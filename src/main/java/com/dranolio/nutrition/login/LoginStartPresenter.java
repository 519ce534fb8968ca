/*
 * Drives the login start screen. onCreate binds views, loads a fixed first background image, and
 * links a swipeable tour pager to a background pager that follows it with a fade transformer,
 * tracking every page shown. It then asks SharedLoginRequests for a shared account. If one exists,
 * the screen switches to automatic-login mode, where the hint names the account and the two
 * buttons confirm or cancel. Otherwise the buttons open registration and manual login. The mode
 * field is the state that updateDisplay and both click handlers read.
 */
package com.dranolio.nutrition.login;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.core.tracking.DranolioTracking;
import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.feature.sharedlogin.SharedLoginRequests;
import com.dranolio.feature.sharedlogin.data.SharedLoginData;
import com.dranolio.nutrition.R;
import com.dranolio.nutrition.SplashScreen;
import com.dranolio.nutrition.core.Lifecycle;
import com.dranolio.nutrition.core.NutritionPresenter;
import com.dranolio.nutrition.register.RegisterSelectActivity;
import com.dranolio.nutrition.tracking.InAppTracker;
import com.dranolio.nutrition.tracking.events.LoginRegisterEvents;
import com.dranolio.nutrition.view.DranolioCirclePageIndicator;
import com.squareup.picasso.Picasso;

public class LoginStartPresenter extends NutritionPresenter implements Lifecycle {

    /**
     * Each mode pairs the string resources for the two buttons, so updateDisplay sets button text
     * without branching on mode.
     */
    private enum PageMode {
        MANUAL_LOGIN_AND_REGISTER(R.string.fl_mob_nut_login_start_register,
                R.string.fl_mob_nut_login_start_login), AUTOMATIC_LOGIN(
                R.string.fl_mob_nut_onboarding_overview_automatic_login_confirm,
                R.string.fl_mob_nut_onboarding_overview_automatic_login_cancel);

        private final int primaryButtonTextResource;
        private final int secondaryButtonTextResource;

        PageMode(int primaryButtonTextResource, int secondaryButtonTextResource) {
            this.primaryButtonTextResource = primaryButtonTextResource;
            this.secondaryButtonTextResource = secondaryButtonTextResource;
        }
    }

    @BindView(R.id.backgroundImage)
    ImageView backgroundImage;

    @BindView(R.id.loginViewSliderBackground)
    LockedViewPager backgroundPager;

    @BindView(R.id.loginViewSlider)
    ViewPager pager;

    @BindView(R.id.login_page_indicator)
    DranolioCirclePageIndicator indicator;

    @BindView(R.id.primaryButton)
    TextView primaryButton;

    @BindView(R.id.secondaryButton)
    TextView secondaryButton;

    @BindView(R.id.loginSliderHint)
    TextView loginHint;

    private final InAppTracker tracker;
    private Picasso picasso;
    /**
     * Set only when findPageMode gets a non-null result, and not cleared when the user cancels
     * automatic login.
     */
    private SharedLoginData sharedLoginData = null;
    /**
     * The default keeps the state consistent before onCreate runs findPageMode.
     */
    private PageMode mode = PageMode.MANUAL_LOGIN_AND_REGISTER;
    private CoreUserManager coreUserManager;
    private DranolioTracking dranolioTracking;
    private final SharedLoginRequests sharedLoginRequests;

    LoginStartPresenter(InAppTracker tracker, Picasso picasso,
            CoreUserManager coreUserManager, DranolioTracking dranolioTracking, SharedLoginRequests sharedLoginRequests) {
        this.tracker = tracker;
        this.picasso = picasso;
        this.coreUserManager = coreUserManager;
        this.dranolioTracking = dranolioTracking;
        this.sharedLoginRequests = sharedLoginRequests;
    }

    @Override
    public void onCreate() {
        // Binding must come first; every view field used below is null until ButterKnife fills it
        // from the activity.
        ButterKnife.bind(this, activity);

        picasso.load(R.drawable.bg_tour_1)
                .into(backgroundImage);

        LoginStartSliderAdapter adapter = new LoginStartSliderAdapter(activity);
        LoginStartBackgroundAdapter background = new LoginStartBackgroundAdapter(activity);
        // Paging is switched off on the background pager; in this class it changes page only
        // through setCurrentItem in the listener below.
        backgroundPager.setAdapter(background);
        backgroundPager.setPagingEnabled(false);
        backgroundPager.setPageTransformer(false, new LockedViewPager.FadePageTransformer());

        pager.setAdapter(adapter);
        // Example: swiping the tour to page 2 moves the background pager to page 2 with smooth
        // scrolling and tracks the screen name of the tour entry at index 2.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                backgroundPager.setCurrentItem(position, true);
                trackPagerItem(position);
            }
        });
        // The indicator follows backgroundPager rather than pager, and still matches the tour
        // because the listener keeps both on the same position.
        indicator.setViewPager(backgroundPager);

        // The listener is not called for the page already showing, so that first page is tracked
        // here directly.
        trackPagerItem(pager.getCurrentItem());
        // findPageMode must run before updateDisplay, which reads mode and sharedLoginData.
        findPageMode();
        updateDisplay();
    }

    // Find out if a SharedUser a.k.a. an Account is locally available. If yes we can do automatic login.
    private void findPageMode() {
        // Asked once per onCreate; a null result selects manual mode.
        SharedLoginData sharedLoginData = sharedLoginRequests.requestLogin();
        if (sharedLoginData != null) {
            this.sharedLoginData = sharedLoginData;
            mode = PageMode.AUTOMATIC_LOGIN;
        } else {
            // No valid shared login available - fall back to default login
            mode = PageMode.MANUAL_LOGIN_AND_REGISTER;
        }
    }

    private void updateDisplay() {
        // The hint and both button texts are all refreshed together, so switching mode needs only
        // this one call.
        loginHint.setText(getHintText());
        primaryButton.setText(mode.primaryButtonTextResource);
        secondaryButton.setText(mode.secondaryButtonTextResource);
    }

    // Show name of shared account if we can login with it automatically.
    private String getHintText() {
        String hint;
        switch (mode) {
            case AUTOMATIC_LOGIN:
                // The account's full name fills the placeholder in the body string; for example,
                // first name "A" and last name "B" give "A B".
                hint = activity.getString(
                        R.string.fl_and_nut_onboarding_overview_automatic_login_body,
                        getSharedUsersFullName());
                break;
            // Every mode other than automatic login, which is only manual mode today, shows the
            // generic hint.
            default:
                hint = activity.getString(R.string.fl_mob_nut_login_start_hint);
                break;
        }

        return hint;
    }

    private String getSharedUsersFullName() {
        if (sharedLoginData != null) {
            // Expects getSharedUser() to be non-null whenever sharedLoginData is set. The
            // empty-string branch below is reached only if the mode is automatic without data,
            // which findPageMode does not produce.
            return sharedLoginData.getSharedUser().getFirstName() + " " + sharedLoginData.getSharedUser().getLastName();
        } else {
            return "";
        }
    }

    @OnClick(R.id.primaryButton)
    void onPrimaryButtonClick() {
        // In manual mode this opens registration; in automatic mode it logs in with the shared
        // account. With two enum values, the default branch is never reached.
        switch (mode) {
            case MANUAL_LOGIN_AND_REGISTER:
                activity.startActivity(RegisterSelectActivity.getIntent(activity));
                break;
            case AUTOMATIC_LOGIN:
                automaticLogin();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.secondaryButton)
    void onSecondaryButtonClick() {
        switch (mode) {
            case MANUAL_LOGIN_AND_REGISTER:
                activity.startActivity(LoginSelectActivity.getIntent(activity));
                break;
            case AUTOMATIC_LOGIN:
                // Cancelling only switches this screen back to manual mode and starts no activity;
                // a second tap on this button then opens manual login.
                mode = PageMode.MANUAL_LOGIN_AND_REGISTER;
                updateDisplay();
                break;
            default:
                break;
        }
    }

    private void automaticLogin() {
        // Credentials from the shared user get reused for default user.
        if (sharedLoginData != null) {
            // The shared user and refresh token are stored as this app's credentials before
            // navigateForward starts the next screen.
            coreUserManager.setUserCredentials(sharedLoginData.getSharedUser(), sharedLoginData.getSharedRefreshToken());
            // navigateForward reads sharedLoginData again, so it is called only inside this null
            // check.
            navigateForward();
        }
    }

    private void navigateForward() {
        // Tracking happens before the splash screen is started.
        trackAutomaticLogin(sharedLoginData.getSharedUser().getId());
        activity.startActivity(SplashScreen.getIntent(activity));
    }

    private void trackAutomaticLogin(long id) {
        // String.valueOf turns a numeric id such as 42 into "42" for the tracker.
        dranolioTracking.setUserId(String.valueOf(id));
        dranolioTracking.trackEvent(LoginRegisterEvents.loginSuccessful(LoginRegisterEvents.AuthenticationMethod.AUTO));
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Maps a pager position to its tour entry and tracks that entry's screen name. If the slider
     * ever had more pages than LoginStartTour has entries, this index would throw.
     */
    private void trackPagerItem(int position) {
        LoginStartTour item = LoginStartTour.values()[position];
        tracker.trackView(activity.getString(item.screenNameResId));
    }
}

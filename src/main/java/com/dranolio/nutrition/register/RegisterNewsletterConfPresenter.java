/*
 * Drives the newsletter step at the end of registration. It shows the user's first name and
 * underlines the privacy policy link, and either button starts a registration call. The chosen
 * newsletter flag is saved in the repository, and the repository's Facebook flag then picks the
 * Facebook or the email register endpoint. Both requests run through the scheduler,
 * bindUntilDestroy and loading-dialog transformers. After success a signup event is tracked with
 * the advertising id. Email users then go to ConfirmEmailActivity, while Facebook users are logged
 * in and sent to SplashScreen.
 */
package com.dranolio.nutrition.register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.dranolio.core.tracking.DranolioTracking;
import com.dranolio.core.user.auth.interfaces.AccountApi;
import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.core.user.profile.model.CoreUser;
import com.dranolio.core.util.network.DranolioApiException;
import com.dranolio.nutrition.R;
import com.dranolio.nutrition.SplashScreen;
import com.dranolio.nutrition.common.models.UserData;
import com.dranolio.nutrition.core.Lifecycle;
import com.dranolio.nutrition.core.NutritionPresenter;
import com.dranolio.nutrition.tracking.ActivityTimeTracker;
import com.dranolio.nutrition.tracking.TrackingEvent;
import com.dranolio.nutrition.tracking.events.LoginRegisterEvents;
import com.dranolio.nutrition.tracking.events.LoginRegisterEvents.AuthenticationMethod;
import com.dranolio.nutrition.util.DialogUtils;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;
import com.dranolio.nutrition.util.network.CoreApiSubscriber;
import com.dranolio.nutrition.webview.WebViewActivity;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;



import java.io.IOException;
import java.util.List;
import java.util.Map;

public class RegisterNewsletterConfPresenter extends NutritionPresenter implements Lifecycle {

    private AccountApi accountApi;
    private final CoreUserManager coreUserManager;
    private final DranolioTracking tracking;
    /**
     * Created in onCreate, and trackDecision reads it, so the buttons rely on onCreate having run.
     */
    private ActivityTimeTracker timeTracker;
    private LoginAndRegisterRepository loginAndRegisterRepository;

    /**
     * skipNulls drops a null part instead of writing the word null, so a null error value yields
     * just the key.
     */
    private static final com.google.common.base.Joiner UNDERSCORE_JOINER = com.google.common.base.Joiner.on("_").skipNulls();

    public RegisterNewsletterConfPresenter(LoginAndRegisterRepository repository, DranolioTracking tracking,
            AccountApi api, CoreUserManager coreUserManager) {
        loginAndRegisterRepository = repository;
        this.tracking = tracking;
        this.accountApi = api;
        this.coreUserManager = coreUserManager;
    }

    @Override public boolean onBackPressed() {
        return false;
    }

    @Override public void onCreate() {
        // Binds the @OnClick methods below to the activity's views. The time tracker starts last,
        // so the time posted by trackDecision is counted from the end of onCreate.
        ButterKnife.bind(this, activity);
        initViews();
        timeTracker = ActivityTimeTracker.createAndStartTracker();
    }

    @Override public void onResume() {
        initViews();
    }

    @Override public void onPause() {
    }

    private void initViews() {
        // Looked up directly rather than bound, so initViews can also run from onResume. The name
        // is set only when user data exists.
        TextView userName = (TextView) activity.findViewById(R.id.user_name);
        UserData userData = loginAndRegisterRepository.getUserData();
        if (userData != null) {
            userName.setText(userData.firstName());
        }

        TextView privacyPolicy = (TextView) activity.findViewById(R.id.privacy_policy);
        // ORing the flag in keeps the existing paint flags, and repeating the call gives the same
        // result.
        privacyPolicy.setPaintFlags(privacyPolicy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @OnClick(R.id.abort) void onNoThanksClick() {
        trackDecision(activity.getString(R.string.event_action_newsletter_not_yet));
        // false makes the repository record the newsletter as declined before registration starts.
        performRegistration(false);
    }

    @OnClick(R.id.newsletter_subscribe) void onSubscribeClick() {
        trackDecision(activity.getString(R.string.event_action_newsletter_okay));
        performRegistration(true);
    }

    @OnClick(R.id.privacy_policy) void onPrivacyPolicyClick() {
        Intent intent = WebViewActivity.getIntentForLocalFile(activity, activity.getString(R.string.privacy_file_name));
        activity.startActivity(intent);
    }

    private void trackDecision(String action) {
        // getTimeAndReset supplies the elapsed time and restarts the measurement for the next
        // decision.
        TrackingEvent.buildAndPostEvent(activity.getString(R.string.event_category_newsletter), action,
                timeTracker.getTimeAndReset());
    }

    private void performRegistration(boolean isSubscribing) {
        // Saved first because both registration paths read the flag back from the repository
        // rather than receiving it as a parameter.
        loginAndRegisterRepository.setNewsletterEnabled(isSubscribing);
        if (loginAndRegisterRepository.isFacebookUser()) {
            performFacebookRegistration();
        } else {
            performEmailRegistration();
        }
    }

    private void performFacebookRegistration() {
        // Read once and reused for the login that follows a successful registration.
        String facebookAccessToken = loginAndRegisterRepository.getUserData().facebookAccessToken();
        boolean newsletterEnabled = loginAndRegisterRepository.isNewsletterEnabled();
        // The API returns an RxJava 2 Single, which is converted to RxJava 1 so that the RxJava 1
        // scheduler, lifecycle and loading-dialog transformers can be composed onto it.
        hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Single(accountApi.registerWithFacebook(facebookAccessToken, newsletterEnabled))
                .toObservable()
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .compose(bindUntilDestroy())
                .compose(DialogUtils.bindLoadingDialog(activity))
                .subscribe(new CoreApiSubscriber<CoreUser>() {
                    @Override public void onConnectionError(IOException exception) {
                        // The retry re-runs the whole registration, reading the token and
                        // newsletter flag from the repository again.
                        DialogUtils.showNoConnectionDialog(RegisterNewsletterConfPresenter.this.activity,
                                (dialog, which) -> performFacebookRegistration());
                    }

                    @Override public void onApiError(DranolioApiException exception) {
                        handleRegisterApiError(exception, AuthenticationMethod.FACEBOOK);
                    }

                    @Override public void onSuccess(CoreUser dranolioUser) {
                        // Tracking runs first, then the login starts with its own loading dialog.
                        trackFacebookRegistration();
                        trackSignup(dranolioUser.getId(), AuthenticationMethod.FACEBOOK);
                        loginFacebook(facebookAccessToken);
                    }
                });
    }

    private void trackFacebookRegistration() {
        TrackingEvent.buildAndPostEvent(activity.getString(R.string.event_category_registration),
                activity.getString(R.string.event_action_facebook));
    }

    private void loginFacebook(String accessToken) {
        hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Single(coreUserManager.facebookLogin(accessToken))
                .toObservable()
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .compose(bindUntilDestroy())
                .compose(DialogUtils.bindLoadingDialog(activity, R.string.fl_mob_nut_login_select_title))
                .subscribe(this::handleFacebookLoginSuccess, throwable -> handleLoginFacebookError(accessToken, throwable));
    }

    private void performEmailRegistration() {
        UserData userData = loginAndRegisterRepository.getUserData();
        // Every registration field comes from the stored UserData, so setUserData must have run
        // before this screen.
        hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Single(accountApi.registerWithEmail(userData.firstName(), userData.lastName(), userData.email(),
                userData.password(), userData.coreUserGender(), loginAndRegisterRepository.isNewsletterEnabled()))
                .toObservable()
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .compose(bindUntilDestroy())
                .compose(DialogUtils.bindLoadingDialog(activity))
                .subscribe(new CoreApiSubscriber<CoreUser>() {
                    @Override public void onConnectionError(IOException exception) {
                        DialogUtils.showNoConnectionDialog(RegisterNewsletterConfPresenter.this.activity,
                                (dialog, which) -> performEmailRegistration());
                    }

                    @Override public void onApiError(DranolioApiException exception) {
                        handleRegisterApiError(exception, AuthenticationMethod.EMAIL);
                    }

                    @Override public void onSuccess(CoreUser coreUser) {
                        // No login follows an email sign-up; the user goes to the confirmation
                        // screen instead.
                        trackSignup(coreUser.getId(), AuthenticationMethod.EMAIL);

                        Context context = RegisterNewsletterConfPresenter.this.activity;
                        context.startActivity(ConfirmEmailActivity.getIntent(context));
                    }
                });
    }

    // The signup event carries the advertising id; an empty id is sent if it cannot be read
    private void trackSignup(long userId, AuthenticationMethod signupType) {
        // Set synchronously, so the user id is already in place when the signup event is posted
        // after the asynchronous lookup.
        tracking.setUserId(String.valueOf(userId));
        // getAdvertisingIdInfo must not run on the main thread, so the callable goes through
        // applyIoSchedulers, and a failure in it reaches onErrorReturn.
        rx.Observable.fromCallable(this::fetchAdvertisingId)
                .compose(Rx1SchedulerUtil.applyIoSchedulers())
                .onErrorReturn(RegisterNewsletterConfPresenter::logError)
                .subscribe(advertisingId -> trackSignupEvent(signupType, advertisingId));
    }

    private void handleRegisterApiError(DranolioApiException exception, AuthenticationMethod signupType) {
        // Validation errors are handed back to the calling screen
        if (exception.httpErrorCode() == 422) {
            // A 422 is reported as RESULT_OK with the exception in the extras, and the caller
            // tells it apart from success by that extra.
            activity.setResult(Activity.RESULT_OK, new Intent()
                    .putExtra(RegisterNewsletterConfActivity.EXTRA_REGISTER_ERROR, exception));
            activity.finish();
        } else {
            timber.log.Timber.d(exception, "Error performing %s registration!", signupType.stringValue);
            // For any other code the screen finishes when the dialog's button is pressed, with no
            // retry.
            DialogUtils.showUnknownErrorDialog(activity, (dialog, which) -> {
                activity.finish();
            });
        }
    }

    /**
     * Posts the generic login event, then sets the user id before the analytics login event, and
     * finally opens SplashScreen.
     */
    private void handleFacebookLoginSuccess(CoreUser coreUser) {
        TrackingEvent.buildAndPostEvent(activity.getString(R.string.event_category_login),
                activity.getString(R.string.event_action_facebook));
        tracking.setUserId(String.valueOf(coreUser.getId()));
        tracking.trackEvent(LoginRegisterEvents.loginSuccessful(AuthenticationMethod.FACEBOOK));
        activity.startActivity(SplashScreen.getIntent(activity));
    }

    private void handleLoginFacebookError(String accessToken, Throwable error) {
        // A connection failure retries only the login with the same token, because the
        // registration has already succeeded.
        if (error instanceof IOException) {
            DialogUtils.showNoConnectionDialog(activity, (dialog, which) -> {
                loginFacebook(accessToken);
            });
        } else {
            timber.log.Timber.d(error, "Could not login facebook user after registration!");
            // No listener is given, so unlike the registration error path this does not finish the
            // activity.
            DialogUtils.showUnknownErrorDialog(activity, null);
        }
    }

    private String fetchAdvertisingId()
            throws GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException, IOException {

        // Declared exceptions raised here reach fromCallable as onError in trackSignup.
        return AdvertisingIdClient.getAdvertisingIdInfo(activity).getId();
    }

    @SuppressWarnings("ConstantConditions")
    public static String getErrorTrackingLabel(Context context, Throwable throwable) {
        if (throwable instanceof DranolioApiException) {
            DranolioApiException exception = (DranolioApiException) throwable;
            Map<String, List<String>> errorCodes = exception.getErrorCodes();
            return Stream.of(errorCodes.entrySet())
                    .flatMap(entry -> Stream.of(errorLabels(entry)))
                    .findFirst().orElse(context.getString(R.string.event_login_failure_undefined));
        } else {
            return context.getString(R.string.event_login_failure_undefined);
        }
    }

    /**
     * Matches the onErrorReturn signature: it takes the error and returns the fallback value.
     */
    private static String logError(Throwable error) {
        timber.log.Timber.d(error, error.getMessage());
        return "";
    }

    private void trackSignupEvent(AuthenticationMethod method, String trackingLabel) {
        tracking.trackEvent(LoginRegisterEvents.signupSuccessful(method, trackingLabel));
    }

    /**
     * Joins the key with one value: key email and value taken give email_taken.
     */
    private static String joinLabel(Map.Entry<String, List<String>> apiErrorCode,
            String value) {
        return UNDERSCORE_JOINER.join(apiErrorCode.getKey(), value);
    }

    /**
     * Expands one entry into one label per value, so an entry with an empty list yields none and
     * findFirst moves on to the next entry.
     */
    private static Iterable<String> errorLabels(
            Map.Entry<String, List<String>> apiErrorCode) {

        return Stream.of(apiErrorCode.getValue())
                .map(value -> joinLabel(apiErrorCode, value))
                .toList();
    }
}

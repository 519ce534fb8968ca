/*
 * Picks the screen an app launch opens, starts it, and finishes the current activity.
 * handleAppStart sends logged-out users straight to login. Otherwise it runs a chain that goes
 * profile, then athlete, then assessment, then claims. Each step fetches with true and is composed
 * with RxUtils.switchIfOffline over the same call with false, and each step can end the chain
 * early by emitting an Intent. It relies on the activity inherited from NutritionPresenter, which
 * must be set before handleAppStart. Errors that reach the subscriber open a dialog, and its retry
 * button reruns the whole start.
 */
package com.dranolio.nutrition.core;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.core.user.profile.model.CoreUser;
import com.dranolio.nutrition.R;
import com.dranolio.nutrition.assessment1.Assess1Activity;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentOutput;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAthleteOutput;
import com.dranolio.nutrition.assessment2.Assess2Activity;
import com.dranolio.nutrition.dashboard.CoachMainActivity;
import com.dranolio.nutrition.errors.DataNotFoundException;
import com.dranolio.nutrition.login.LoginStartActivity;
import com.dranolio.nutrition.messages.webservice.MessagesDataManager;
import com.dranolio.nutrition.purchase.IapBuyingPageActivity;
import com.dranolio.nutrition.user.NutritionUserRepository;
import com.dranolio.nutrition.usersettings.UserSettingsManager;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;
import com.dranolio.nutrition.util.RxUtils;
import com.dranolio.nutrition.util.SharedPreferenceManager;

import rx.Observable;
import rx.internal.operators.OperatorOnErrorResumeNextViaFunction;

/**
 * Controls the different ways an user can enter the app.
 */
public class AppFlowController extends NutritionPresenter {

    private final NutritionUserRepository userRepository;
    private final SharedPreferenceManager sharedPreferenceManager;
    private final UserSettingsManager userSettingsManager;
    private final MessagesDataManager messagesDataManager;
    private final CoreUserManager coreUserManager;

    public AppFlowController(NutritionUserRepository userRepository,
                             SharedPreferenceManager sharedPreferenceManager,
                             UserSettingsManager userSettingsManager,
                             MessagesDataManager messagesDataManager,
                             CoreUserManager coreUserManager) {
        this.userRepository = userRepository;
        this.sharedPreferenceManager = sharedPreferenceManager;
        this.userSettingsManager = userSettingsManager;
        this.messagesDataManager = messagesDataManager;
        this.coreUserManager = coreUserManager;
    }

    /**
     * Sends logged out users to the login screen; otherwise loads the user data and launches the
     * matching entry point.
     */
    public void handleAppStart() {
        // When not logged in, no data is loaded and the unread message storage is left untouched.
        if (!coreUserManager.isLoggedIn()) {
            launchAppEntryPoint(LoginStartActivity.getIntent(activity));
            return;
        }

        // Runs before every load attempt, retries included, because retry calls handleAppStart
        // again.
        messagesDataManager.clearUnreadMessagesStorage();
        // The chain emits a single Intent, or an error that goes to onAppStartFailed. The
        // schedulers keep the network work off the main thread, and startActivity and the dialog
        // run on the main thread.
        loadUserData()
            .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
            .compose(bindUntilDestroy())
            .subscribe(this::launchAppEntryPoint, this::onAppStartFailed);
    }

    /**
     * Finishing after startActivity takes this screen off the back stack, so Back from the entry
     * screen does not return here.
     */
    private void launchAppEntryPoint(Intent entryIntent) {
        activity.startActivity(entryIntent);
        activity.finish();
    }

    private Observable<Intent> loadUserData() {
        return fetchUserProfile();
    }

    /**
     * Any profile error, not only missing data, is turned into null. That null leads to login in
     * nextAfterProfile instead of the error dialog. withSingle emits that one value and completes.
     * The settings sync sits before the fallback, so it runs only for a profile that was really
     * fetched.
     */
    private Observable<Intent> fetchUserProfile() {
        return userRepository.getUserProfile(true)
            .compose(RxUtils.switchIfOffline(userRepository.getUserProfile(false)))
            .doOnNext(this::syncSettingsOnProfile)
            .lift(OperatorOnErrorResumeNextViaFunction.<CoreUser>withSingle(
                AppFlowController::fallbackUserOnError))
            .flatMap(this::nextAfterProfile);
    }

    /**
     * Fire and forget: it does not delay the chain, and its result and any error are dropped by
     * the empty actions.
     */
    private void syncSettingsOnProfile(CoreUser user) {
        userSettingsManager.syncUserSettings()
            .subscribe(rx.functions.Actions.empty(), rx.functions.Actions.empty());
    }

    /**
     * Maps every error to null, which nextAfterProfile treats as a missing profile.
     */
    private static CoreUser fallbackUserOnError(Throwable e) {
        return null;
    }

    /**
     * A missing profile clears the stored login and leads back to the login screen.
     */
    private Observable<Intent> nextAfterProfile(CoreUser user) {
        // All stored login values are deleted before the login Intent is emitted, so the next
        // launch starts logged out.
        if (user == null) {
            sharedPreferenceManager.deleteAllLoginRelatedValues();
            return Observable.just(LoginStartActivity.getIntent(activity));
        }

        return fetchAthlete();
    }

    /**
     * Unlike the profile step, only DataNotFoundException becomes null here, through
     * fallbackAthlete. Other errors go through to onAppStartFailed and show the dialog.
     */
    private Observable<Intent> fetchAthlete() {
        return userRepository.getAthlete(true)
            .compose(RxUtils.switchIfOffline(userRepository.getAthlete(false)))
            .onErrorResumeNext(AppFlowController::fallbackAthlete)
            .flatMap(this::nextAfterAthlete);
    }

    private Observable<Intent> nextAfterAthlete(NutritionAthleteOutput athlete) {
        // With no athlete the assessment is not fetched, and the user goes to the first assessment
        // screen.
        if (athlete == null) {
            return Observable.just(Assess1Activity.getIntent(activity));
        }

        return fetchAssessment();
    }

    private Observable<Intent> fetchAssessment() {
        return userRepository.getAssessment(true)
            .compose(RxUtils.switchIfOffline(userRepository.getAssessment(false)))
            .onErrorResumeNext(AppFlowController::fallbackAssessment)
            .flatMap(this::nextAfterAssessment);
    }

    /**
     * Missing data is passed on as null, other errors are forwarded.
     */
    public static Observable<NutritionAthleteOutput> fallbackAthlete(Throwable e) {
        // For example, a DataNotFoundException gives a single null item, which sends the user to
        // Assess1Activity. A timeout error is re-emitted unchanged.
        if (e instanceof DataNotFoundException) {
            return Observable.just(null);
        }

        return Observable.error(e);
    }

    /**
     * Missing data is passed on as null, other errors are forwarded.
     */
    public static Observable<NutritionAssessmentOutput> fallbackAssessment(Throwable e) {
        if (e instanceof DataNotFoundException) {
            return Observable.just(null);
        }

        return Observable.error(e);
    }

    private Observable<Intent> nextAfterAssessment(NutritionAssessmentOutput assessment) {
        // A missing assessment also leads to the first assessment screen, the same as a missing
        // athlete.
        if (assessment == null) {
            return Observable.just(Assess1Activity.getIntent(activity));
        }

        return fetchClaims(assessment);
    }

    /**
     * The assessment is captured from the previous step so the claims mapping can check whether it
     * is complete.
     */
    private Observable<Intent> fetchClaims(NutritionAssessmentOutput assessment) {
        return userRepository.getClaimDetails(true)
            .compose(RxUtils.switchIfOffline(userRepository.getClaimDetails(false)))
            .map(claims -> {
                // Non-coach users go to the purchase page whatever their assessment state. A coach
                // with an incomplete assessment goes to Assess2Activity, and a coach with a
                // complete one goes to CoachMainActivity.
                if (!claims.isCoachUser()) {
                    return IapBuyingPageActivity.getIntent(activity);
                }

                if (assessment.isComplete()) {
                    return CoachMainActivity.getIntent(activity);
                }

                return Assess2Activity.getIntent(activity);
            });
    }

    /**
     * The positive button retries the whole start and the negative one finishes the activity, so
     * the user never stays on a blank launch screen.
     */
    private void showErrorDialog() {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle(R.string.fl_and_nut_error_generic_title);
        dialog.setMessage(R.string.fl_and_nut_error_generic_messages);
        dialog.setPositiveButton(
            R.string.fl_mob_nut_login_alert_credentials_invalid_cancel,
            this::onErrorDialogRetry);
        dialog.setNegativeButton(R.string.fl_mob_nut_common_cancel,
            this::onErrorDialogFinish);
        dialog.show();
    }

    /**
     * Reached only by errors that no fallback turned into an Intent, for example a
     * non-DataNotFound failure while fetching the athlete or assessment, or any error while
     * fetching claims.
     */
    private void onAppStartFailed(Throwable exception) {
        timber.log.Timber.w(exception, "Failed to load user data!");

        showErrorDialog();
    }

    void onErrorDialogFinish(DialogInterface dialog, int which) {
        activity.finish();
    }

    /**
     * Starts again from the login check, so a logout since the first attempt leads to the login
     * screen.
     */
    private void onErrorDialogRetry(DialogInterface dialog, int which) {
        handleAppStart();
    }
}

/*
 * Drives a settings screen. It binds views with ButterKnife, shows the app version and the
 * personalized-marketing consent switch, and sends each tapped item to tracking and then to an
 * action. That action opens another activity, a web view, a browser or an email client, or runs
 * logout or account deletion as RxJava 1 chains built over RxJava 2 completables. The presenter is
 * the switch's own listener: onPause detaches it, and it is attached again only after onResume's
 * profile fetch finishes, so code that sets the switch never triggers an update. A user toggle
 * sends an update request and flips the switch back if the request fails. Button tracking reads
 * timeTracker, which onResume creates, so the click handlers depend on onResume having run first.
 */
package com.dranolio.nutrition.settings;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.core.user.auth.interfaces.LogoutCallback;
import com.dranolio.core.user.profile.UpdateUserBuilder;
import com.dranolio.core.user.profile.model.CoreUser;
import com.dranolio.core.util.network.DranolioApiException;
import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.Lifecycle;
import com.dranolio.nutrition.core.NutritionPresenter;
import com.dranolio.nutrition.tracking.ActivityTimeTracker;
import com.dranolio.nutrition.tracking.InAppTracker;
import com.dranolio.nutrition.tracking.TrackingEvent;
import com.dranolio.nutrition.user.NutritionUserRepository;
import com.dranolio.nutrition.util.DialogUtils;
import com.dranolio.nutrition.util.Rx1OnErrorHelper;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;
import com.dranolio.nutrition.util.network.CoreApiSubscriber;
import com.dranolio.nutrition.webview.WebViewActivity;
import com.dranolio.ui.dialogs.builder.DranolioDialog;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import kotlin.Unit;

import rx.internal.operators.OperatorDoAfterTerminate;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import rx.internal.util.ScalarSynchronousObservable;

/**
 * Uses activity, getActivity() and bindUntilDestroy() from NutritionPresenter, and registers
 * itself as the OnCheckedChangeListener of the consent switch.
 */
public class SettingsPresenter extends NutritionPresenter implements Lifecycle,
        CompoundButton.OnCheckedChangeListener {

    /**
     * Separates two values on one line of the support mail, so the app line reads "<app name>;
     * 1.27.15" and the device line reads "MODEL; RELEASE".
     */
    private static final String SUPPORT_MAIL_VALUE_SPACER = "; ";

    private static final String LINE_BREAK = "\n";

    private final NutritionUserRepository nutritionUserRepository;
    private final LogoutCallback logoutCallback;
    private final CoreUserManager coreUserManager;
    private final InAppTracker tracker;

    /**
     * Filled in by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.settings_personalized_marketing_consent)
    Switch personalizedMarketingConsentSwitch;

    @BindView(R.id.app_version)
    TextView appVersion;

    /**
     * Replaced on every onResume. trackButton reads and resets it, so each click event carries the
     * time since the resume or since the previous tracked click.
     */
    private ActivityTimeTracker timeTracker;

    /**
     * Package-private, so instances come from SettingsPresenter_Factory or other code in this
     * package.
     */
    SettingsPresenter(NutritionUserRepository nutritionUserRepository, CoreUserManager coreUserManager, InAppTracker tracker, LogoutCallback logoutCallback) {
        this.nutritionUserRepository = nutritionUserRepository;
        this.coreUserManager = coreUserManager;
        this.tracker = tracker;
        this.logoutCallback = logoutCallback;
    }

    @Override
    public void onCreate() {
        // Must run first, because both bound views are null until they are bound against the
        // activity.
        ButterKnife.bind(this, activity);

        // Fills the app_version format string with a fixed version name and a fixed number.
        appVersion.setText(getActivity().getString(R.string.app_version,
                "1.27.15", 170212));

        CoreUser user = coreUserManager.getCoreUser();
        // This class has not attached a listener yet, so setting the initial state here sends no
        // update.
        personalizedMarketingConsentSwitch.setChecked(user.isPersonalizedMarketingConsent());
    }

    @Override
    public boolean onBackPressed() {
        // Returns false so the presenter does not consume the back press.
        return false;
    }

    @Override
    public void onPause() {
        // Detaches the listener so that state changes while paused, and the refresh in onResume,
        // do not call onCheckedChanged. Both result paths of onResume attach it again.
        personalizedMarketingConsentSwitch.setOnCheckedChangeListener(null);
    }

    @Override
    public void onResume() {
        // A new tracker on each resume restarts the time measured by trackButton.
        timeTracker = ActivityTimeTracker.createAndStartTracker();

        // Passes true, while the click handlers pass false. Success goes to
        // applyUserMarketingConsent and failure to handleResumeError, and both attach the switch
        // listener again.
        nutritionUserRepository.getUserProfile(true)
            .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
            .compose(bindUntilDestroy())
            .subscribe(
                user -> applyUserMarketingConsent(user),
                throwable -> handleResumeError(throwable)
            );
    }

    @OnClick(R.id.settings_contact)
    protected void onContactClicked() {
        // Tracks the button and then the screen view before fetching. The fetched profile supplies
        // the address placed in the mail body.
        trackButton(R.string.event_action_settings_contact);

        tracker.trackView(activity.getString(R.string.screen_settings_contact));

        // On error the failure is only logged and no mail client opens.
        nutritionUserRepository.getUserProfile(false)
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .compose(bindUntilDestroy())
                .compose(DialogUtils.bindLoadingDialog(activity))
                .subscribe(
                        user -> openContactEmail(user),
                        throwable -> timber.log.Timber.e(throwable)
                );
    }

    @OnClick(R.id.settings_export)
    protected void onExportClicked() {
        // Works like onContactClicked, but the mail carries the export subject and the export text
        // placed before the diagnostics.
        trackButton(R.string.event_action_settings_export);

        tracker.trackView(activity.getString(R.string.screen_settings_export));

        nutritionUserRepository.getUserProfile(false)
            .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
            .compose(bindUntilDestroy())
            .compose(DialogUtils.bindLoadingDialog(activity))
            .subscribe(
                user -> openExportEmail(user),
                throwable -> timber.log.Timber.e(throwable)
            );
    }

    @OnClick(R.id.settings_logout)
    protected void onLogoutClicked() {
        trackButton(R.string.event_action_settings_logout);

        // Converts the RxJava 2 logout completable to RxJava 1. The just(null) after it makes the
        // chain emit one item, so it can pass through the Observable transformers.
        RxJavaInterop.toV1Completable(coreUserManager.logout())
                .andThen(rx.Observable.just(null))
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .compose(DialogUtils.bindLoadingDialog(getActivity(), R.string.fl_mob_nut_settings_overview_logout))
                .doAfterTerminate((rx.functions.Action0) logoutCallback::forceLogout)
                .subscribe(Rx1OnErrorHelper.logAndIgnoreSubscriber());
    }

    @OnClick(R.id.settings_coach)
    void onCoachClicked() {
        trackButton(R.string.event_action_settings_coach);

        // Only the button event is tracked here; no screen view is sent.
        activity.startActivity(new Intent(activity, SettingsCoachActivity.class));
    }

    @OnClick(R.id.settings_food_preferences)
    protected void onFoodPreferencesClicked() {
        trackButton(R.string.event_action_settings_food_preferences);

        activity.startActivity(SettingsFoodActivity.getIntent(activity));
    }

    @OnClick(R.id.settings_personal_info)
    protected void onPersonalInfoClicked() {
        trackButton(R.string.event_action_settings_personal_data);

        activity.startActivity(SettingsPersonalDataActivity.getIntent(activity));
    }

    /**
     * Both items open WebViewActivity with the URL held in the view's tag, which must be a String
     * or the cast throws. Any id other than terms is tracked as imprint.
     */
    @OnClick({ R.id.settings_terms_and_conditions, R.id.settings_imprint })
    protected void onWebviewItemClicked(TextView textView) {
        String screenTrackId = activity.getString(R.string.screen_settings_terms);
        if (textView.getId() == R.id.settings_terms_and_conditions) {
            trackButton(R.string.event_action_settings_terms);
        } else {
            screenTrackId = activity.getString(R.string.screen_settings_imprint);
            trackButton(R.string.event_action_settings_imprint);
        }

        tracker.trackView(screenTrackId);

        Intent intent = WebViewActivity.getIntent(activity, (String) textView.getTag());
        activity.startActivity(intent);
    }

    /**
     * Unlike onWebviewItemClicked, the tag goes through toString and is opened as a local file
     * path. Any id other than privacy is tracked as licenses.
     */
    @OnClick({ R.id.settings_data_privacy, R.id.settings_licenses })
    protected void onWebViewFromAssetsClicked(TextView textView) {
        String screenTrackId = activity.getString(R.string.screen_settings_privacy);
        if (textView.getId() == R.id.settings_data_privacy) {
            trackButton(R.string.event_action_settings_privacy);
        } else {
            screenTrackId = activity.getString(R.string.screen_settings_licenses);
            trackButton(R.string.event_action_settings_licenses);
        }

        tracker.trackView(screenTrackId);

        Intent intent = WebViewActivity.getIntentForLocalFile(activity, textView.getTag().toString());
        activity.startActivity(intent);
    }

    /**
     * The view's tag is the URL given to openUrlInBrowser. Any id other than knowledge center is
     * tracked as help.
     */
    @OnClick({ R.id.settings_knowledge_center, R.id.settings_faq })
    protected void onBrowserItemCLicked(TextView view) {
        String screenTrackId;
        if (view.getId() == R.id.settings_knowledge_center) {
            screenTrackId = activity.getString(R.string.screen_settings_knowledge);
            trackButton(R.string.event_action_settings_knowledge_center);
        } else {
            screenTrackId = activity.getString(R.string.screen_settings_help);
            trackButton(R.string.event_action_settings_help);
        }

        tracker.trackView(screenTrackId);

        openUrlInBrowser((String) view.getTag());
    }

    /**
     * Only the screen view is tracked when the dialog opens. The delete event is tracked on
     * confirm, and again with the cancel label on cancel.
     */
    @OnClick(R.id.settings_delete)
    protected void onDeleteAccountClicked() {
        tracker.trackView(activity.getString(R.string.screen_settings_delete));

        new DranolioDialog.Builder(getActivity())
                .title(R.string.fl_mob_nut_settings_delete_account_alert_title)
                .message(R.string.fl_mob_nut_settings_delete_account_alert_body)
                .positiveButton(R.string.fl_mob_nut_settings_delete_account_alert_cta_delete, d -> {
                    Context context = getActivity();
                    TrackingEvent event = TrackingEvent.buildEvent(
                            context.getString(R.string.event_category_settings),
                            context.getString(R.string.event_action_settings_delete));
                    tracker.trackEvent(event);

                    handleDeleteUserAccount();

                    // The Kotlin function type of the button callback needs Unit as its return
                    // value.
                    return Unit.INSTANCE;
                })
                .negativeButton(
                        R.string.fl_mob_nut_settings_delete_account_alert_cta_cancel,
                        dismissDialog -> trackDeleteAccountCancelled(dismissDialog)
                )
                .show();
    }

    /**
     * Negative-button callback of the delete dialog. It sends the delete action with the cancel
     * label and returns Unit for the Kotlin callback type.
     */
    private Unit trackDeleteAccountCancelled(DialogInterface di) {
        Context context = getActivity();
        TrackingEvent event = TrackingEvent.buildEvent(
                context.getString(R.string.event_category_settings),
                context.getString(R.string.event_action_settings_delete),
                context.getString(R.string.event_label_cancel));
        tracker.trackEvent(event);

        return Unit.INSTANCE;
    }

    private void openContactEmail(CoreUser user) {
        // The empty extra text means the body starts directly with the two line breaks from
        // constructMailBody.
        openEmailClient(R.string.fl_mob_nut_settings_contact_mailto, user,
                R.string.fl_mob_nut_settings_contact_subject,
                "");
    }

    private void openExportEmail(CoreUser user) {
        openEmailClient(R.string.fl_mob_nut_settings_contact_mailto, user,
                R.string.fl_mob_nut_settings_export_training_activity_cta,
                activity.getString(R.string.fl_mob_nut_settings_export_training_activity_text));
    }

    /**
     * Puts the switch to the server value through the listener-free path, which also attaches the
     * listener again after onPause.
     */
    private void applyUserMarketingConsent(CoreUser user) {
        updatePersonalizedMarketingConsetSwitchState(user.isPersonalizedMarketingConsent());
    }

    private void handleResumeError(Throwable throwable) {
        timber.log.Timber.e(throwable);

        // re-establish the listener, even if we were unable to retrieve the data
        personalizedMarketingConsentSwitch.setOnCheckedChangeListener(this);
    }

    /**
     * Builds a mailto URI from the address resource. The body is the extra text followed by the
     * diagnostics block. If no app handles ACTION_SENDTO, a long Toast appears instead.
     */
    private void openEmailClient(int emailResourceId, CoreUser user, int subjectResourceId, String additionalTextBody) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", activity.getString(emailResourceId), null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(subjectResourceId));
        String emailBody = additionalTextBody + constructMailBody(user.getEmail());
        emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody);

        try {
            activity.startActivity(emailIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.fl_and_nut_settings_error_email, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Error action for a consent update, given the value the user chose. It sets the opposite to
     * undo the toggle: if the user turns consent on and the update fails, the switch goes back to
     * off.
     */
    private void setMarketingConsentSwitch(boolean checked) {
        updatePersonalizedMarketingConsetSwitchState(!checked);
    }

    /**
     * The listener is removed around setChecked so that this change does not call onCheckedChanged
     * and start another update request. Attaching it at the end means every call leaves the
     * listener active.
     */
    private void updatePersonalizedMarketingConsetSwitchState(boolean marketingConsentSwitchState) {
        personalizedMarketingConsentSwitch.setOnCheckedChangeListener(null);
        personalizedMarketingConsentSwitch.setChecked(marketingConsentSwitchState);
        personalizedMarketingConsentSwitch.setOnCheckedChangeListener(this);
    }

    private void openUrlInBrowser(String url) {
        // Uri.parse takes the tag as given. If no activity handles ACTION_VIEW, a short Toast
        // appears instead.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.fl_and_nut_settings_error_browser, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs only for user toggles, because every programmatic change detaches the listener first.
     * It tracks an on or off label, then sends an update that sets only the consent flag.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {

        Context context = getActivity();
        String labelString = checked ? context.getString(R.string.event_label_on)
                : context.getString(R.string.event_label_off);

        TrackingEvent event = TrackingEvent.buildEvent(
            context.getString(R.string.event_category_settings),
            context.getString(R.string.event_action_settings_offers_beyond_dranolio),
            labelString);
        tracker.trackEvent(event);

        UpdateUserBuilder userBuilder = nutritionUserRepository.updateUser();
        userBuilder.personalizedMarketingConsent(checked);
        // On failure the error action sets the switch back to the opposite of checked.
        updateUser(userBuilder, () -> setMarketingConsentSwitch(checked));
    }

    /**
     * Shows a loading dialog right away, and each of the three callbacks dismisses it. A
     * connection error offers one button that retries with the same builder and its own new
     * dialog, and another that runs errorAction. An API error shows a dialog whose button runs
     * errorAction. On success the switch keeps the state the user chose.
     */
    private void updateUser(UpdateUserBuilder userBuilder, Runnable errorAction) {
        ProgressDialog loadingDialog = DialogUtils.showDefaultLoadingDialog(activity);
        RxJavaInterop.toV1Single(userBuilder.build())
                .toObservable()
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .compose(bindUntilDestroy())
                .subscribe(new CoreApiSubscriber<CoreUser>() {
                    @Override
                    public void onConnectionError(IOException error) {
                        loadingDialog.dismiss();
                        DialogUtils.showNoConnectionDialog(
                                activity,
                                (dialog, which) -> updateUser(userBuilder, errorAction),
                                (dialog, which) -> errorAction.run()
                        );
                    }

                    @Override
                    public void onApiError(DranolioApiException exception) {
                        loadingDialog.dismiss();
                        DialogUtils.showUnknownErrorDialog(
                                activity,
                                (dialog, which) -> errorAction.run()
                        );
                    }

                    @Override
                    public void onSuccess(CoreUser coreUser) {
                        // save user locally
                        coreUserManager.setUser(coreUser);
                        loadingDialog.dismiss();
                    }
                });
    }

    private String constructMailBody(String userEmail) {
        // The body starts with two empty lines, then the contact title, then one labelled line
        // each for the user email, the current date, the app name with its version, and the device
        // model with the OS release.
        return LINE_BREAK + LINE_BREAK + activity.getString(R.string.fl_mob_nut_settings_contact_title)
            + LINE_BREAK + activity.getString(R.string.fl_and_nut_support_mail_body_user_email) + userEmail
            + LINE_BREAK + activity.getString(R.string.fl_and_nut_support_mail_body_date) + evaluateCurrentDate()
            + LINE_BREAK + activity.getString(R.string.fl_and_nut_support_mail_body_app) + evaluateApplicationInfo()
            + LINE_BREAK + activity.getString(R.string.fl_and_nut_support_mail_body_devic) + evaluateDeviceInfo();
    }

    private String evaluateApplicationInfo() {
        // Uses the same fixed version name that onCreate shows.
        return activity.getString(R.string.app_name) + SUPPORT_MAIL_VALUE_SPACER + "1.27.15";
    }

    private String evaluateCurrentDate() {
        // A new formatter on each call, 24-hour time with seconds in the device's default time
        // zone. The English locale keeps the digits and layout the same on every device.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        return dateFormat.format(Calendar.getInstance().getTime());
    }

    private String evaluateDeviceInfo() {
        return Build.MODEL + SUPPORT_MAIL_VALUE_SPACER + Build.VERSION.RELEASE;
    }

    /**
     * Both completables are taken from coreUserManager before the chain is subscribed. Profile
     * deletion runs first, then logout. onErrorComplete turns a logout failure into completion, so
     * forceLogout still runs after a successful deletion. Only a deletion error reaches the error
     * handler, which logs it and shows a dialog that its button dismisses.
     */
    private void handleDeleteUserAccount() {
        io.reactivex.Completable deleteUser = coreUserManager.deleteProfile();
        io.reactivex.Completable logout = coreUserManager.logout();

        // logout runs after the profile deletion has completed
        if (logout == null) {
            throw new NullPointerException("next is null");
        }

        // Like onLogoutClicked, except that profile deletion comes before logout, and a failed
        // deletion shows an error instead of logging out.
        RxJavaInterop.toV1Completable(new io.reactivex.internal.operators.completable.CompletableAndThenCompletable(deleteUser, logout.onErrorComplete()))
                .andThen(rx.Observable.just(null))
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .compose(DialogUtils.bindLoadingDialog(getActivity(), R.string.fl_mob_nut_settings_overview_logout))
                .subscribe(
                        ignored -> logoutCallback.forceLogout(),
                        throwable -> {
                            timber.log.Timber.e(throwable);
                            DialogUtils.showUnknownErrorDialog(activity, (dialog, which) -> dialog.dismiss());
                        });
    }

    /**
     * Sends a settings-category event with the given action, no label and the time since the last
     * reset. Reading the tracker restarts it.
     */
    private void trackButton(int actionValueResId) {
        String trackingCategory = activity.getString(R.string.event_category_settings);
        String trackingAction = activity.getString(actionValueResId);
        long time = timeTracker.getTimeAndReset();
        TrackingEvent trackingEvent = TrackingEvent.buildEvent(trackingCategory, trackingAction, null, time);
        tracker.trackEvent(trackingEvent);
    }

}

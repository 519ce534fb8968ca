/*
 * Reconciles locally stored user settings with the server's user status, then starts forwarding
 * later local changes. syncUserSettings fetches the status and passes it to setUserSettings. That
 * method compares the known boolean key through setBoolean, either adopting the server value
 * locally or queueing the local value for upload, and then clears the device flag that
 * shouldSyncUserSettings reads. On success or on error, the injected change listener is registered
 * on the settings preferences only when the fetch terminates, so reconciliation writes are made
 * before that listener is attached.
 */
package com.dranolio.nutrition.usersettings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;

import com.dranolio.core.user.userstatus.interfaces.UserStatusApi;
import com.dranolio.core.user.userstatus.model.UpdateUserStatusRequest;
import com.dranolio.core.user.userstatus.model.UserStatus;
import com.dranolio.nutrition.R;
import com.dranolio.nutrition.tools.DevicePreferencesHelper;
import com.dranolio.nutrition.util.MapToVoidFunc1;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import rx.functions.Action1;
import rx.functions.Action0;



import rx.Observable;

import timber.log.Timber;

public class UserSettingsManager {

    private final Context context;

    private final DevicePreferencesHelper devicePreferencesHelper;
    private final OnSharedPreferenceChangeListener onSharedPreferenceChangeListener;
    private final UserSettingsPreferencesHelper userSettingsPreferencesHelper;
    private final UserStatusApi userStatusApi;

    public UserSettingsManager(Context context, UserStatusApi userStatusApi,
                               DevicePreferencesHelper devicePreferencesHelper,
                               UserSettingsPreferencesHelper userSettingsPreferencesHelper,
                               OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        this.context = context;
        this.userStatusApi = userStatusApi;
        this.devicePreferencesHelper = devicePreferencesHelper;
        this.userSettingsPreferencesHelper = userSettingsPreferencesHelper;
        this.onSharedPreferenceChangeListener = onSharedPreferenceChangeListener;
    }

    /**
     * Resolves one key in one of three ways. If the server has no value, the local value, or
     * orDefault when the key is absent locally, is added to request. If the server value differs,
     * it wins and overwrites local storage. If the values are equal, nothing changes. Example:
     * server unset, local absent and orDefault true puts the string "true" in request; server
     * false and local true makes local false and sends nothing.
     */
    private void setBoolean(UserStatus userStatus, String key, SharedPreferences sharedPreferences, UpdateUserStatusRequest request, boolean orDefault) {
        Boolean remote = userStatus.getBooleanField(key, null);
        Boolean local = sharedPreferences.getBoolean(key, orDefault);
        if (remote == null) {
            // Remote is not set, just send the local value
            request.add(key, String.valueOf(local));
            return;
        }
        if (remote.equals(local)) {
            // Remote and local is the same, everything is good
            return;
        }
        // Remote is set and local is different. This will be the new local value
        sharedPreferences.edit()
                .putBoolean(key, remote)
                .apply();
    }

    private void setUserSettings(UserStatus userStatus) {
        UpdateUserStatusRequest request = new UpdateUserStatusRequest();

        // Preferences files
        SharedPreferences settings = context.getSharedPreferences(UserSettingsPreferencesHelper$$Impl.NAME, Context.MODE_PRIVATE);
        // The file is opened by UserSettingsPreferencesHelper$$Impl.NAME, the same name that
        // class's constructor opens, and the key name comes from a string resource; this single
        // key defaults to true when absent locally.
        setBoolean(userStatus, context.getString(R.string.usersetting_shouldAskForRating), settings, request, true);

        // Sent if needed
        if (!request.isEmpty()) {
            // The upload is fire-and-forget on IO schedulers: nothing is returned, so
            // syncUserSettings does not wait for it, and failures only reach
            // logUserStatusUpdateError.
            RxJavaInterop.toV1Completable(userStatusApi.updateUserStatus(
                    context.getString(R.string.usersettings_product),
                    request))
                    .compose(Rx1SchedulerUtil.applyIoSchedulersCompletable())
                    .subscribe(
                            () -> Timber.i("UserStatus synchronized"),
                            UserSettingsManager::logUserStatusUpdateError
                    );
        }
    }

    public boolean shouldSyncUserSettings() {
        return devicePreferencesHelper.shouldSyncUserSettings();
    }

    public static void logUserStatusUpdateError(Throwable throwable) {
        Timber.e(throwable, "Cannot update UserStatus");
    }

    /**
     * Fetches the status once and converts it to an RxJava 1 stream; doOnError only logs, so the
     * error still reaches the subscriber.
     */
    public Observable<Void> syncUserSettings() {
        return RxJavaInterop
                                .toV1Single(userStatusApi.getUserStatus(
                                        context.getString(R.string.usersettings_product)))
                                .toObservable()
                                .doOnNext(new Action1<UserStatus>() {
                                    @Override
                                    public void call(UserStatus status) {
                                        setUserSettings(status);

                                        // Cleared only after setUserSettings returns without
                                        // throwing; on a fetch error this step is skipped and the
                                        // previous flag value stays.
                                        devicePreferencesHelper.shouldSyncUserSettings(false);
                                    }
                                })
                        .doOnError(new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Fetch errors are logged here.
                                Timber.e(throwable, "Cannot synchronize UserStatus!");
                            }
                        })
        .doOnTerminate(new Action0() {
            @Override
            public void call() {
                // Runs on success and on error alike, and again on each subscription to the
                // returned Observable that terminates.
                userSettingsPreferencesHelper.registerOnChangeListener(onSharedPreferenceChangeListener);
            }
        }).map(MapToVoidFunc1.create());
    }
}

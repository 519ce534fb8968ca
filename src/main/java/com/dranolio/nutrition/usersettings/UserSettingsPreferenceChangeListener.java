/*
 * Pushes each changed preference of the file it is registered on to the server as a single
 * key/value user-status update. The stored value is read back as a string, and missing or empty
 * values are dropped. When the network is unavailable, the pair is handed to UserSettingsWorker
 * instead of being sent.
 */
package com.dranolio.nutrition.usersettings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;

import com.dranolio.core.user.userstatus.interfaces.UserStatusApi;
import com.dranolio.core.user.userstatus.model.UpdateUserStatusRequest;
import com.dranolio.core.util.rx.RxSchedulerUtil;
import com.dranolio.nutrition.R;
import com.dranolio.nutrition.util.network.NetworkManager;

import android.text.TextUtils;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public class UserSettingsPreferenceChangeListener implements OnSharedPreferenceChangeListener {

    public static final String INJECT_NAMED_USER_SETTINGS_PREFERENCE_CHANGE_LISTENER = "INJECT_NAMED_USER_SETTINGS_PREFERENCE_CHANGE_LISTENER";

    private final Context context;
    private final NetworkManager networkManager;
    private final UserStatusApi userStatusApi;

    public UserSettingsPreferenceChangeListener(UserStatusApi userStatusApi, Context context, NetworkManager networkManager) {
        this.userStatusApi = userStatusApi;
        this.context = context;
        this.networkManager = networkManager;
    }

    public static void logSynchronizedFromPreferences() {
        Timber.i("UserSettings synchronized from preferences");
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Reading through getAll() turns any stored type into a string, e.g. a boolean false
        // becomes "false"; a removed key has no entry, so value is null and the check below
        // ignores the change.
        Object stored = sharedPreferences.getAll().get(key);
        String value = stored == null ? null : String.valueOf(stored);
        if (TextUtils.isEmpty(value)) {
            return;
        }
        if (networkManager.isNetworkAvailable()) {
            // The request carries only the changed key; the call runs on IO schedulers and its
            // outcome is only logged, with no retry here.
            userStatusApi.updateUserStatus(
                    context.getResources().getString(R.string.usersettings_product),
                    new UpdateUserStatusRequest().add(key, value)
            )
                    .compose(RxSchedulerUtil.applyIoSchedulersCompletable())
                    .subscribe(
                            UserSettingsPreferenceChangeListener::logSynchronizedFromPreferences,
                            (Consumer<Throwable>) e -> Timber.e(e, "Cannot update UserSettings from preferences")
                    );
        } else {
            // Offline: hand the change to a background task
            UserSettingsWorker.Companion.newTask(context, key, value);
        }
    }
}

/*
 * Builds persisted one-off network tasks that each carry one key and value, then runs them to push
 * that pair to the user-status API. The API call is labelled with a product string from resources.
 * onCreate injects the service's fields before any task runs. While the user is logged out, or
 * when the API call throws a RuntimeException, the task is rescheduled. Otherwise it reports
 * success, including when the pair fails the Strings.a check and nothing is sent.
 */
package com.dranolio.nutrition.usersettings;

import android.os.Bundle;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.core.user.userstatus.interfaces.UserStatusApi;
import com.dranolio.core.user.userstatus.model.UpdateUserStatusRequest;
import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.Injector;
import com.dranolio.nutrition.util.SharedPreferenceManager;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.OneoffTask;
import com.google.android.gms.gcm.Task;
import com.google.android.gms.gcm.TaskParams;

import com.google.common.base.Strings;

import java.util.UUID;

public class GcmUserSettingsTaskService extends GcmTaskService {

    /**
     * Each task tag is this prefix followed by a random UUID.
     */
    private static final String TAG_PREFIX = "user_settings_";
    private static final String KEY_ARG = "key";
    private static final String VALUE_ARG = "value";

    CoreUserManager coreUserManager;
    protected UserStatusApi userStatusApi;
    SharedPreferenceManager sharedPreferenceManager;

    /**
     * Only builds the Task; the caller still has to schedule it through GcmNetworkManager before
     * it runs.
     */
    public static Task newTask(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ARG, key);
        bundle.putString(VALUE_ARG, value);

        // A random UUID keeps tags distinct between calls, even within the same millisecond.
        String tag = TAG_PREFIX + UUID.randomUUID().toString();

        // setPersisted(true) keeps the task across device reboots, and the window lets it run any
        // time from 0 to 30 seconds after scheduling.
        return new OneoffTask.Builder()
                .setService(GcmUserSettingsTaskService.class)
                .setPersisted(true)
                .setExecutionWindow(0, 30)
                .setTag(tag)
                .setExtras(bundle)
                .build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection has to happen here, because onRunTask reads coreUserManager and userStatusApi
        // without null checks.
        Injector.getAppComponent().inject(this);
    }

    @Override
    public int onRunTask(final TaskParams taskParams) {
        // Rescheduling keeps the task pending until a later run finds the user logged in.
        if (!coreUserManager.isLoggedIn()) {
            return GcmNetworkManager.RESULT_RESCHEDULE;
        }

        String key = taskParams.getExtras().getString(KEY_ARG);
        String value = taskParams.getExtras().getString(VALUE_ARG);

        // A request is built only when both key and value fail Strings.a. Otherwise control falls
        // through to RESULT_SUCCESS, and the task is dropped without any call.
        if (!Strings.a(key) && !Strings.a(value)) {
            UpdateUserStatusRequest updateUserStatusRequest = new UpdateUserStatusRequest()
                    .add(key, value);
            // onRunTask runs off the main thread, so the request blocks until it ends; a failed call
            // is rescheduled, so the setting is sent again later.
            try {
                userStatusApi.updateUserStatusCall(getString(R.string.usersettings_product), updateUserStatusRequest);
                s.a.a.a("UserStatus synchronized from task", new Object[0]);
            } catch (RuntimeException e) {
                s.a.a.b(e, "Cannot update UserStatus from task");
                return GcmNetworkManager.RESULT_RESCHEDULE;
            }
        }

        // Success is returned both after a completed call and when the key or value was skipped.
        return GcmNetworkManager.RESULT_SUCCESS;
    }
}

// Stand-in for the old Appboy (Braze) SDK (com.appboy), which no registry serves under these names.
// The activity lifecycle listener the app registers: it counts started activities, which is where the
// real SDK opens and closes its sessions (no sessions are sent anywhere here).
package com.appboy;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Set;

public class AppboyLifecycleCallbackListener implements Application.ActivityLifecycleCallbacks {

    private final boolean sessionHandlingEnabled;
    private final Set<Class<?>> sessionHandlingBlocklist;
    private int startedActivities;

    public AppboyLifecycleCallbackListener(boolean sessionHandlingEnabled, boolean registerInAppMessageManager,
            Set<Class<?>> inAppMessagingBlocklist, Set<Class<?>> sessionHandlingBlocklist) {
        this.sessionHandlingEnabled = sessionHandlingEnabled;
        this.sessionHandlingBlocklist = sessionHandlingBlocklist;
    }

    private boolean handles(Activity activity) {
        return sessionHandlingEnabled && !sessionHandlingBlocklist.contains(activity.getClass());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (handles(activity)) {
            startedActivities++;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (handles(activity) && startedActivities > 0) {
            startedActivities--;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

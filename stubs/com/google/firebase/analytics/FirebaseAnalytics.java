// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which no registry serves.
// Called members only. Events are kept in memory (no analytics server); the app instance id is a
// random id kept in the app's preferences, so it stays the same across starts.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private final SharedPreferences preferences;
    private final List<Bundle> loggedEvents = new ArrayList<>();
    private final Map<String, String> userProperties = new HashMap<>();
    private boolean collectionEnabled = true;
    private String userId;
    private String currentScreen;

    private FirebaseAnalytics(Context context) {
        preferences = context.getSharedPreferences("firebase_analytics_stand_in", Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics(context.getApplicationContext() != null
                    ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public Task<String> getAppInstanceId() {
        String id = preferences.getString("app_instance_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("app_instance_id", id).apply();
        }
        return Tasks.forResult(id);
    }

    /**
     * Any event name is accepted here, unlike Firebase, which requires a name of 1 to 40 letters,
     * digits or underscores that starts with a letter.
     */
    public synchronized void logEvent(String name, Bundle params) {
        if (!collectionEnabled) {
            return;
        }
        Bundle event = params == null ? new Bundle() : new Bundle(params);
        event.putString("_event_name", name);
        if (userId != null) {
            event.putString("_user_id", userId);
        }
        if (currentScreen != null) {
            event.putString("_screen_name", currentScreen);
        }
        loggedEvents.add(event);
    }

    public synchronized void setUserId(String id) {
        userId = id;
    }

    /**
     * These properties stay in this map and are never added to logged events, unlike Firebase,
     * which reports user properties along with the user's events.
     */
    public synchronized void setUserProperty(String name, String value) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
    }

    public synchronized void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        currentScreen = screenName;
    }
}

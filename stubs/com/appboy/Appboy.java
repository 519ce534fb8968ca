// Stand-in for the old Appboy (Braze) SDK (com.appboy), which no registry serves under these names:
// a marketing-messaging service, not rebuilt. Called members only: the configuration, the current
// user and the logged custom events stay on the device.
package com.appboy;

import android.content.Context;

import com.appboy.configuration.AppboyConfig;
import com.appboy.models.outgoing.AppboyProperties;

import java.util.ArrayList;
import java.util.List;

public class Appboy {

    private static AppboyConfig config;
    private static Appboy instance;

    private String userId;
    private final List<String> customEvents = new ArrayList<>();

    public static synchronized boolean configure(Context context, AppboyConfig appboyConfig) {
        config = appboyConfig;
        return true;
    }

    public static synchronized Appboy getInstance(Context context) {
        if (instance == null) {
            instance = new Appboy();
        }
        return instance;
    }

    /** Switches the current user; events logged afterwards belong to it. */
    public synchronized void changeUser(String newUserId) {
        userId = newUserId;
    }

    public synchronized void logCustomEvent(String eventName, AppboyProperties properties) {
        if (eventName != null) {
            customEvents.add(eventName + " " + properties);
        }
    }
}

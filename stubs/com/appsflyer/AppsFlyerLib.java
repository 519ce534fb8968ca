// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk), which no registry serves: an
// attribution service, not rebuilt. Called members only. There is no attribution server, so start
// reports to the listener that no conversion data could be had; logged events stay on the device.
package com.appsflyer;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {

    private static final AppsFlyerLib instance = new AppsFlyerLib();

    private String devKey;
    private AppsFlyerConversionListener listener;
    private boolean started;
    private boolean stopped;
    private String customerUserId;
    private final List<String> loggedEvents = new ArrayList<>();

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public void setDebugLog(boolean debug) {
        if (debug) {
            setLogLevel(AFLogger.LogLevel.DEBUG);
        }
    }

    public void setLogLevel(AFLogger.LogLevel level) {
        // Nothing is logged by the stand-in.
    }

    public synchronized AppsFlyerLib init(String key, AppsFlyerConversionListener conversionListener, Context context) {
        devKey = key;
        listener = conversionListener;
        return this;
    }

    public synchronized void start(Context context, String key) {
        if (stopped || started) {
            return;
        }
        started = true;
        if (key != null) {
            devKey = key;
        }
        if (listener != null) {
            listener.onConversionDataFail(devKey == null ? "No dev key" : "No attribution server");
        }
    }

    /** isStopped true stops all tracking until it is called again with false. */
    public synchronized void stop(boolean isStopped, Context context) {
        stopped = isStopped;
        if (isStopped) {
            started = false;
        }
    }

    public synchronized void setCustomerUserId(String id) {
        customerUserId = id;
    }

    public void updateServerUninstallToken(Context context, String token) {
        // No server to tell.
    }

    public synchronized void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        if (!stopped) {
            loggedEvents.add(eventName);
        }
    }
}

package com.dranolio.nutrition.util.network;

import android.content.Context;

import com.dranolio.core.util.network.ConnectivityUtils;

/**
 * Tells the app's screens and services whether a network connection is available, through the
 * shared connectivity check on the application context.
 */
public class NetworkManager {

    private final Context context;

    public NetworkManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean isNetworkAvailable() {
        return ConnectivityUtils.isOnline(context);
    }
}

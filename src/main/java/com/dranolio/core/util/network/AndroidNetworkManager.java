/*
 * Answers online and Wi-Fi queries through ConnectivityUtils, always passing the context captured
 * at construction.
 */
package com.dranolio.core.util.network;

import android.content.Context;

/**
 * An implementation of the NetworkManager
 */
public final class AndroidNetworkManager implements NetworkManager {

    private final Context context;

    public AndroidNetworkManager(Context context) {
        // Keeps the application context, so an Activity passed in is not held for the life of this
        // object.
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean isOnline() {
        return ConnectivityUtils.isOnline(context);
    }

    @Override
    public boolean isWifiConnected() {
        return ConnectivityUtils.isWifiConnected(context);
    }
}

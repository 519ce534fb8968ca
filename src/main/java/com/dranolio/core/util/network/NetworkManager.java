package com.dranolio.core.util.network;

/**
 * An interface defining a NetworkManager
 */
public interface NetworkManager {

    /**
     * AndroidNetworkManager answers both queries through ConnectivityUtils using the application
     * context.
     */
    boolean isOnline();

    boolean isWifiConnected();
}

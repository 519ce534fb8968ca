/*
 * Stand-in for the Google Play Billing library's BillingClient, which no reachable registry serves.
 * There is no store behind it: it connects, knows no products and owns no purchase, and every
 * purchase flow ends unpaid (BILLING_UNAVAILABLE). Only the members the app calls.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

/**
 * Callbacks here run on the calling thread before the method returns, unlike the library, which
 * reports connection setup and purchase results later through the Play Store service.
 */
public abstract class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ConnectionState {
        int DISCONNECTED = 0;
        int CONNECTING = 1;
        int CONNECTED = 2;
        int CLOSED = 3;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public abstract boolean isReady();

    public abstract int getConnectionState();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract BillingResult isFeatureSupported(String feature);

    public abstract void queryPurchasesAsync(String skuType, PurchasesResponseListener listener);

    public abstract void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Only returns the builder, and build never checks that it was called, unlike the library,
         * whose build throws when pending purchases were not enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new UnpaidBillingClient(listener);
        }
    }

    /** The store of a user who has bought nothing and can buy nothing here. */
    static final class UnpaidBillingClient extends BillingClient {
        private final PurchasesUpdatedListener purchasesUpdatedListener;
        private int state = ConnectionState.DISCONNECTED;

        UnpaidBillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
            this.purchasesUpdatedListener = purchasesUpdatedListener;
        }

        private static BillingResult result(int code) {
            return BillingResult.newBuilder().setResponseCode(code).build();
        }

        private int readyOr(int code) {
            return isReady() ? code : BillingResponseCode.SERVICE_DISCONNECTED;
        }

        @Override public boolean isReady() {
            return state == ConnectionState.CONNECTED;
        }

        @Override public int getConnectionState() {
            return state;
        }

        @Override public void startConnection(BillingClientStateListener listener) {
            state = ConnectionState.CONNECTED;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK));
        }

        @Override public void endConnection() {
            state = ConnectionState.CLOSED;
        }

        /**
         * The feature name is ignored, so any name gives OK once connected, where the library can
         * answer FEATURE_NOT_SUPPORTED.
         */
        @Override public BillingResult isFeatureSupported(String feature) {
            return result(readyOr(BillingResponseCode.OK));
        }

        @Override public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
            listener.onQueryPurchasesResponse(result(readyOr(BillingResponseCode.OK)), new ArrayList<>());
        }

        @Override public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
            int code = readyOr(BillingResponseCode.OK);
            listener.onSkuDetailsResponse(result(code), code == BillingResponseCode.OK ? new ArrayList<>() : null);
        }

        @Override public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            BillingResult unavailable = result(readyOr(BillingResponseCode.BILLING_UNAVAILABLE));
            purchasesUpdatedListener.onPurchasesUpdated(unavailable, null);
            return unavailable;
        }
    }
}

package com.dranolio.nutrition.purchase.util;

import java.util.List;

/**
 * Reports consumed purchases to their listeners. Consuming runs off the main thread; the tasks
 * that call these methods (ConsumeFinishedTask) are posted back to it.
 */
public final class IabHelper {

    private IabHelper() {
    }

    /**
     * Told once per consumed purchase, with the store's result for it.
     */
    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Object purchase, IabResult result);
    }

    /**
     * Told once for a batch of purchases, with one result per purchase in the same order.
     */
    public interface OnConsumeMultiFinishedListener {
        void onConsumeMultiFinished(List purchases, List results);
    }

    /**
     * Pairs the purchases with the results by index. A null listener is allowed and ignored.
     */
    public static void notifyConsumeFinished(OnConsumeFinishedListener listener, List purchases, List results) {
        if (listener == null) {
            return;
        }
        for (int i = 0; i < purchases.size(); i++) {
            listener.onConsumeFinished(purchases.get(i), (IabResult) results.get(i));
        }
    }

    public static void notifyConsumeMultiFinished(OnConsumeMultiFinishedListener listener, List purchases, List results) {
        if (listener != null) {
            listener.onConsumeMultiFinished(purchases, results);
        }
    }
}

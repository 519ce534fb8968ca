/*
 * Holds a consume-finished listener with its purchase and sku lists and, when run, passes all
 * three to IabHelper.notifyConsumeFinished, so the notification happens wherever and whenever this
 * Runnable is executed.
 */
package com.dranolio.nutrition.purchase.util;

import java.util.ArrayList;
import java.util.List;

public final class ConsumeFinishedTask implements Runnable {

    public final IabHelper.OnConsumeFinishedListener listener;
    public final List purchases;
    public final List skus;

    public ConsumeFinishedTask(IabHelper.OnConsumeFinishedListener listener, List purchases,
        ArrayList skus) {
        this.listener = listener;
        this.purchases = purchases;
        this.skus = skus;
    }

    @Override
    public final void run() {
        IabHelper.notifyConsumeFinished(listener, purchases, skus);
    }
}

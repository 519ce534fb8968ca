/*
 * Base activity that injects dependencies, sets the layout and tracks a screen view during
 * onCreate, in that order. It is registered on the default greenrobot EventBus only between
 * onResume and onPause, so its onEvent handlers receive tracking events and shopping-list failures
 * only while the activity is in the foreground. Subclasses provide injectMembers and
 * getScreenName, and can override the layout id and the tracking dimensions.
 */
package com.dranolio.nutrition.core;

import android.os.Bundle;
import android.os.Handler;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.nutrition.tracking.InAppTracker;
import com.dranolio.nutrition.tracking.TrackingEvent;
import com.dranolio.nutrition.util.DialogUtils;
import com.dranolio.nutrition.util.events.ShoppingListFailedEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public abstract class BaseActivity extends RxAppCompatActivity {
    /**
     * Sentinel for "no layout". Subclasses that keep the default getLayoutResourceId skip
     * setContentView and must set their content themselves.
     */
    private static final int INVALID_LAYOUT_ID = -1;
    InAppTracker tracker;
    public CoreUserManager userManager;

    /**
     * No custom tracking dimensions by default. The value is passed as-is to every trackView call.
     */
    protected Integer[] getHitTrackingDimensions() {
        return null;
    }

    protected int getLayoutResourceId() {
        return INVALID_LAYOUT_ID;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before trackView, which needs the injected tracker. If injection leaves the
        // tracker null, the view tracking is silently skipped.
        injectMembers();
        final int layoutResourceId = getLayoutResourceId();
        if (layoutResourceId != INVALID_LAYOUT_ID) {
            setContentView(layoutResourceId);
        }
        trackView();
    }

    /**
     * Tracks the given event with the InApp tracker if the event is valid.
     *
     * @param event Input tracking event
     */
    public void onEvent(TrackingEvent event) {
        // Events that report themselves as invalid are dropped without tracking.
        if (tracker != null && event.isValid()) {
            tracker.trackEvent(event);
        }
    }

    @Override
    protected void onPause() {
        // Unregistering before super.onPause stops any event from reaching this activity once it
        // leaves the foreground.
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    /**
     * Resets the GA session.
     */
    protected void resetTracking() {
        tracker.resetGaSession();
    }

    protected abstract void injectMembers();

    /**
     * @return Tracking screen name for current Activity.
     */
    protected abstract String getScreenName();

    protected void trackSection(final String category) {
        tracker.handleSection(category);
    }

    public void trackView(final String screenName) {
        if (tracker != null) {
            tracker.trackView(screenName, getHitTrackingDimensions());
        }
    }

    protected void trackView() {
        if (tracker != null) {
            tracker.trackView(getScreenName(), getHitTrackingDimensions());
        }
    }

    public void onEvent(ShoppingListFailedEvent event) {
        // Posting to the main looper lets the dialog be shown on the UI thread whatever thread the
        // bus delivers on.
        new Handler(getMainLooper()).post(() -> showShoppingListFailure(event));
    }

    private void showShoppingListFailure(ShoppingListFailedEvent event) {
        // Removes the event from the bus's sticky events so the same failure is not handed out
        // again later.
        de.greenrobot.event.EventBus.getDefault().removeStickyEvent(event);
        DialogUtils.showShoppingListError(this, event.getStringResource());
    }

    /**
     * Completes the wrapped stream when the activity reaches DESTROY, so its subscribers stop
     * getting items after that.
     */
    public <T> com.trello.rxlifecycle.LifecycleTransformer<T> bindUntilDestroy() {
        return bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY);
    }
}

package com.dranolio.nutrition.util.network;

import android.view.View;

import com.dranolio.nutrition.core.error.InlineError;
import com.dranolio.nutrition.core.error.network.NutritionApiException;
import com.dranolio.nutrition.view.StateLayout;

import java.io.IOException;

/**
 * A subscriber that deals with API exceptions by delegating to a {@link StateLayout}.
 *
 * <p>
 *     Upon subscription this will show the loading indicator and hide it again as soon
 *     as data (or an error) are received. In case of a {@link IOException} it will show the
 *     "No internet connection" error.
 * </p>
 *
 * <p>
 *     Should some other error (including {@link NutritionApiException} occur, the
 *     StateLayout's content will not be shown automatically. Instead, it's up to the derived
 *     class to handle the error in any appropriate way.
 * </p>
 *
 * <p>
 *     Note: Whenever {@link #onRetryClicked()} is called after the user has tapped
 *     "Retry", the actual subscription to the Rx stream will explicitly be done by the
 *     derived class. This means that the subscriber needs to be re-used for each retry.
 * </p>
 */
public abstract class NutritionApiStateLayoutSubscriber<T> extends NutritionApiSubscriber<T>
        implements View.OnClickListener {
    private final StateLayout stateLayout;

    /**
     * Create a new subscriber that will deal with exception delegation to the given StateLayout.
     *
     * @param stateLayout The StateLayout that will show error messages and loading states
     */
    protected NutritionApiStateLayoutSubscriber(StateLayout stateLayout) {
        this.stateLayout = stateLayout;
    }

    @Override
    public abstract void onApiError(NutritionApiException exception);

    /**
     * Called when the user tapped on the "Retry" button.
     * <p>
     *     As this is called from onClick() the implementing class must explicitly subscribe
     *     to the Rx stream, most likely at this point. See the warning in this subscriber's
     *     class JavaDoc.
     * </p>
     */
    public abstract void onRetryClicked();

    @Override
    public void onClick(View view) {
        onRetryClicked();
    }

    @Override
    public void onConnectionError(IOException e) {
        // Passing this as the click listener makes a Retry tap call onClick and so onRetryClicked.
        stateLayout.showError(InlineError.NO_CONNECTION, this);
    }

    @Override
    public void onError(Throwable e) {
        // Loading is hidden before routing, so every error path clears the indicator, not only
        // connection errors.
        stateLayout.hideLoading();
        super.onError(e);
    }

    @Override
    public void onNext(T t) {
        // Content is shown before onSuccess runs, so onSuccess can still replace it, for example
        // with an error state. Loading is cleared only here or in onError; onCompleted leaves the
        // layout as it is.
        stateLayout.showContent();
        super.onNext(t);
    }

    @Override
    public void onStart() {
        // Runs on subscription, before any item or error arrives.
        stateLayout.showLoading();
    }

    @Override
    public abstract void onSuccess(T t);
}

/*
 * Contracts for the weigh-in screen, split into three roles. View renders the weight, dialogs and
 * loading state. Presenter takes lifecycle and user events and holds the weight being edited.
 * Model loads the current weight and unit as a Pair and saves a new one as a Completable.
 */
package com.dranolio.nutrition.profile.weighin;

import androidx.core.util.Pair;

import rx.Completable;
import rx.Single;

public interface WeighInMvp {
    interface View {
        void finishWithResult();

        void hideLoading();

        void showApiError();

        void showLoading();

        void showNoConnectionError();

        void showWeight(final int weight, final String unit);

        void showWeightPicker(final Integer value, final boolean isMetric);

        void styleView();
    }

    interface Presenter {
        void dispose();

        void init(final boolean hasWeight, final int weight, final String weightUnit);

        void onBackPressed();

        boolean onMenuItemClicked(final int menuItem);

        void onRetryClicked();

        void onWeightChanged(final int weight, final String unit);

        void onWeightClicked();
    }

    interface Model {
        Single<Pair<Integer, String>> loadWeight();

        Completable saveWeight(final Integer weight, final String weightUnit);
    }
}

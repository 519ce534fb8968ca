/*
 * Adapts a presenter and an int selector to an RxJava Action1 that receives a Throwable and hands
 * it to one of two presenter error handlers.
 */
package com.dranolio.nutrition.settings;

import com.dranolio.nutrition.core.NutritionPresenter;

import rx.functions.Action1;

// Forwards an error to the presenter callback selected by type.
public final class SettingsErrorAction implements Action1 {
    public final int type;
    public final NutritionPresenter presenter;

    public SettingsErrorAction(final NutritionPresenter presenter, final int type) {
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    public final void call(final Object value) {
        final int type = this.type;
        final NutritionPresenter presenter = this.presenter;
        // type 0 needs a SettingsCoachPresenter and any other value a SettingsPresenter; the
        // presenter and the value are cast at call time, so a mismatch throws ClassCastException
        // then rather than at construction.
        switch (type) {
            case 0:
                SettingsCoachPresenter.onViewsLoadFailed((SettingsCoachPresenter) presenter, (Throwable) value);
                return;
            default:
                SettingsPresenter.onResumeError((SettingsPresenter) presenter, (Throwable) value);
                return;
        }
    }
}

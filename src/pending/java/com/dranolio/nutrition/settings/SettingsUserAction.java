/*
 * Adapts a presenter and an int selector to an RxJava Action1 whose argument is a Throwable for
 * type 0 and a CoreUser for any other type.
 */
package com.dranolio.nutrition.settings;

import com.dranolio.core.user.profile.model.CoreUser;
import com.dranolio.nutrition.core.NutritionPresenter;

import rx.functions.Action1;

// Forwards a load error or a loaded user to the presenter callback selected by type.
public final class SettingsUserAction implements Action1 {
    public final int type;
    public final NutritionPresenter presenter;

    public SettingsUserAction(final NutritionPresenter presenter, final int type) {
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    public final void call(final Object value) {
        final int type = this.type;
        final NutritionPresenter presenter = this.presenter;
        // The presenter is stored as a NutritionPresenter and downcast here, to
        // SettingsPersonalDataPresenter for type 0 and to SettingsPresenter otherwise. Pairing a
        // type with the wrong presenter or value fails with ClassCastException when call runs.
        switch (type) {
            case 0:
                SettingsPersonalDataPresenter.onLoadError((SettingsPersonalDataPresenter) presenter, (Throwable) value);
                return;
            default:
                SettingsPresenter.onExportUserLoaded((SettingsPresenter) presenter, (CoreUser) value);
                return;
        }
    }
}

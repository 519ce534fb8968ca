/*
 * Adapts a SettingsPresenter and an int selector to an RxJava Action1 that receives a CoreUser and
 * passes it to one of two presenter callbacks.
 */
package com.dranolio.nutrition.settings;

import com.dranolio.core.user.profile.model.CoreUser;

import rx.functions.Action1;

// Forwards a loaded user to the presenter callback selected by type.
public final class SettingsUserCallback implements Action1 {
    public final int type;
    public final SettingsPresenter presenter;

    public SettingsUserCallback(final SettingsPresenter presenter, final int type) {
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    public final void call(final Object value) {
        final int type = this.type;
        final SettingsPresenter presenter = this.presenter;
        // type 0 routes the user to onResumeUserLoaded and any other value to onContactUserLoaded;
        // the presenter needs no cast, and only the value is cast to CoreUser.
        switch (type) {
            case 0:
                SettingsPresenter.onResumeUserLoaded(presenter, (CoreUser) value);
                return;
            default:
                SettingsPresenter.onContactUserLoaded(presenter, (CoreUser) value);
                return;
        }
    }
}

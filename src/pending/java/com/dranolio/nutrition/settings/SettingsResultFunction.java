/*
 * Adapts a target and an int selector to a Kotlin Function1 that returns whatever the selected
 * static method returns for the given value.
 */
package com.dranolio.nutrition.settings;

import android.content.DialogInterface;

import com.dranolio.core.user.profile.model.CoreUser;
import com.dranolio.nutrition.user.NutritionUserRepository;

import kotlin.jvm.functions.Function1;

// Applies the function selected by type to the given target.
public final class SettingsResultFunction implements Function1 {
    public final int type;
    public final Object target;

    public SettingsResultFunction(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object value) {
        final int type = this.type;
        final Object target = this.target;
        // type 0 treats target as a SettingsPresenter and value as a DialogInterface; any other
        // type treats them as a NutritionUserRepository and a CoreUser. Both casts happen inside
        // invoke, so a mismatch surfaces there as ClassCastException.
        switch (type) {
            case 0:
                return SettingsPresenter.onDeleteAccountCancelled((SettingsPresenter) target, (DialogInterface) value);
            default:
                return NutritionUserRepository.handleUser((NutritionUserRepository) target, (CoreUser) value);
        }
    }
}

/*
 * Dagger per-activity subcomponent that builds weigh-in bindings from WeighInModule and injects
 * them into WeighInActivity.
 */
package com.dranolio.nutrition.profile.weighin;

import com.dranolio.core.arch.dagger.PerActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = WeighInModule.class)
public interface WeighInComponent {
    void inject(WeighInActivity weighInActivity);
}

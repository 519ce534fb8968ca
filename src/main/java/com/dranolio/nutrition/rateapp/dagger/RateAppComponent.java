/*
 * Declares a fragment-scoped component that provides the rate-app injector. Its builder takes the
 * current Activity before build().
 */
package com.dranolio.nutrition.rateapp.dagger;

import android.app.Activity;

import com.dranolio.core.arch.dagger.PerFragment;
import com.dranolio.feature.rateapp.di.RateAppInjector;

@PerFragment
public interface RateAppComponent extends RateAppInjector {

    interface Builder {

        Builder bindActivity(Activity activity);

        RateAppComponent build();
    }
}

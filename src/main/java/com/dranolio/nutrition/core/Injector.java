package com.dranolio.nutrition.core;

import com.dranolio.nutrition.core.module.AppComponent;
import com.dranolio.nutrition.core.module.ApplicationModule;
import com.dranolio.nutrition.core.module.DaggerAppComponent;

/**
 * Holds the app's Dagger graph. BaseApplication builds it once in attachBaseContext; everything
 * else reads it through getAppComponent().
 */
public final class Injector {

    private static AppComponent appComponent;

    private Injector() {
    }

    public static void init(BaseApplication application) {
        appComponent = DaggerAppComponent.builder()
                .applicationModule(new ApplicationModule(application))
                .build();
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }
}

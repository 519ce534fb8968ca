/*
 * Supplies the rate-app screen's objects, all scoped per fragment. The model is built from the
 * device and user-settings preference helpers. The app name comes from string resources, and the
 * build info from build constants and the running device. The presenter combines the model, app
 * name and build info with a ScreenTracker built from the tracking and event-config objects. The
 * Play Store link is read from a string resource and parsed into a Uri.
 */
package com.dranolio.nutrition.rateapp.dagger;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.dranolio.core.arch.dagger.PerFragment;
import com.dranolio.core.tracking.EventConfig;
import com.dranolio.core.tracking.DranolioTracking;
import com.dranolio.core.tracking.ScreenTracker;
import com.dranolio.feature.rateapp.RateAppMvp;
import com.dranolio.feature.rateapp.RateAppPresenter;
import com.dranolio.feature.rateapp.models.BuildConfigInfo;
import com.dranolio.nutrition.BuildConfig;
import com.dranolio.nutrition.R;
import com.dranolio.nutrition.rateapp.DefaultRateAppModel;
import com.dranolio.nutrition.tools.DevicePreferencesHelper;
import com.dranolio.nutrition.usersettings.UserSettingsPreferencesHelper;

public class RateAppModule {

    @PerFragment
    protected RateAppMvp.Presenter provideRateAppPresenter(RateAppMvp.Model model,
            String appName,
            BuildConfigInfo buildConfigInfo,
            EventConfig eventConfig,
            DranolioTracking dranolioTracking) {

        // A new ScreenTracker is built for each presenter this method creates, so trackers are
        // never shared between presenters.
        return new RateAppPresenter(model, appName, buildConfigInfo, new ScreenTracker(dranolioTracking, eventConfig));
    }

    @PerFragment
    protected RateAppMvp.Model provideRateAppModel(DevicePreferencesHelper devicePreferencesHelper,
            UserSettingsPreferencesHelper userSettingsPreferencesHelper) {

        return new DefaultRateAppModel(devicePreferencesHelper, userSettingsPreferencesHelper);
    }

    @PerFragment
    protected String provideAppName(Context context) {
        // The name is read through the given Context, so it follows that Context's resource
        // configuration, such as its locale.
        return context.getString(R.string.app_name);
    }

    @PerFragment
    protected BuildConfigInfo provideBuildConfigInfo() {
        // The first field is the app's build version name. Model and OS release are read from the running
        // device each time this is provided.
        return new BuildConfigInfo(BuildConfig.VERSION_NAME, Build.MODEL, Build.VERSION.RELEASE);
    }

    @PerFragment
    protected Uri providePlayStoreUri(Context context) {
        // Uri.parse does not validate its input, so a malformed resource string produces an
        // unusable Uri rather than an exception here.
        return Uri.parse(context.getString(R.string.fl_and_nut_app_playstore_link));
    }
}

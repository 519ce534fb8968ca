/*
 * Supplies the rating feature's dependencies as static factory functions, each scoped per
 * fragment. The Context gives the app name and store Uri from string resources, and the
 * preferences helper gives the model. The presenter factory combines the model, app name and build
 * info with a ScreenTracker built from tracking and event config.
 */
package com.dranolio.feature.rateapp.di

import android.content.Context
import android.net.Uri
import android.os.Build

import com.dranolio.core.arch.dagger.PerFragment
import com.dranolio.core.tracking.EventConfig
import com.dranolio.core.tracking.DranolioTracking
import com.dranolio.core.tracking.ScreenTracker
import com.dranolio.feature.rateapp.R
import com.dranolio.feature.rateapp.RateAppMvp
import com.dranolio.feature.rateapp.RateAppPreferencesHelper
import com.dranolio.feature.rateapp.RateAppPresenter
import com.dranolio.feature.rateapp.models.BuildConfigInfo
import com.dranolio.feature.rateapp.models.DefaultRateAppModel

abstract class RateAppModule {

    companion object {
        @PerFragment
        @JvmStatic
        fun appName(context: Context): String =
            context.getString(R.string.app_name)

        /**
         * Device model and OS release are read from android.os.Build when this is called.
         */
        @PerFragment
        @JvmStatic
        fun buildInfo() =
            BuildConfigInfo("", Build.MODEL, Build.VERSION.RELEASE)

        /**
         * Uri.parse does not check the string, so a malformed resource still yields a Uri.
         */
        @PerFragment
        @JvmStatic
        fun playStoreUrl(context: Context): Uri =
            Uri.parse(context.getString(R.string.fl_and_rating_popup_playstore_link))

        @PerFragment
        @JvmStatic
        fun appModel(
            rateAppPreferencesHelper: RateAppPreferencesHelper
        ): RateAppMvp.Model = DefaultRateAppModel(rateAppPreferencesHelper)

        /**
         * Tracking and eventConfig are wrapped in a ScreenTracker here, so the presenter gets the
         * tracker rather than the separate pieces.
         */
        @PerFragment
        @JvmStatic
        fun appPresenter(
            model: RateAppMvp.Model,
            appName: String,
            buildConfigInfo: BuildConfigInfo,
            eventConfig: EventConfig,
            tracking: DranolioTracking
        ): RateAppMvp.Presenter =
            RateAppPresenter(
                model,
                appName,
                buildConfigInfo,
                ScreenTracker(tracking, eventConfig)
            )
    }
}

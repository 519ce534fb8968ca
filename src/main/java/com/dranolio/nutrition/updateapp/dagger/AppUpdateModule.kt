/*
 * Dagger module bound to one AppUpdateActivity instance, which it hands to the presenter it builds
 * as the view.
 */
package com.dranolio.nutrition.updateapp.dagger

import com.dranolio.core.arch.dagger.PerActivity
import com.dranolio.core.tracking.EventConfig
import com.dranolio.core.tracking.DranolioTracking
import com.dranolio.feature.appupdate.AppUpdateMVP
import com.dranolio.feature.appupdate.AppUpdatePresenter
import com.dranolio.feature.appupdate.view.AppUpdateActivity
import dagger.Module
import dagger.Provides

@Module
class AppUpdateModule(private val appUpdateActivity: AppUpdateActivity) {
    /**
     * With per-activity scope, one presenter exists per subcomponent, so repeated injections
     * within that activity share it.
     */
    @PerActivity
    @Provides
    fun provideAppUpdatePresenter(
        dranolioTracking: DranolioTracking,
        buildConfig: EventConfig
    ): AppUpdateMVP.Presenter {
        return AppUpdatePresenter(appUpdateActivity, dranolioTracking, buildConfig)
    }
}

/*
 * Fills an AppUpdateActivity's @Inject fields, such as its presenter, during onCreate.
 */
package com.dranolio.feature.appupdate.di

import com.dranolio.feature.appupdate.view.AppUpdateActivity

interface AppUpdateInjector {
    fun inject(activity: AppUpdateActivity)
}

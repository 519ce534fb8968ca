/*
 * Builds an AppUpdateInjector per activity; the activity casts its application to this.
 */
package com.dranolio.feature.appupdate.di

import com.dranolio.feature.appupdate.view.AppUpdateActivity

interface AppUpdateClient {
    fun build(activity: AppUpdateActivity): AppUpdateInjector
}

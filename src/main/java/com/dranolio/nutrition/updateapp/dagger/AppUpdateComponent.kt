/*
 * Activity-scoped Dagger subcomponent that injects the app update screen using AppUpdateModule.
 */
package com.dranolio.nutrition.updateapp.dagger

import com.dranolio.core.arch.dagger.PerActivity
import com.dranolio.feature.appupdate.di.AppUpdateInjector
import dagger.Subcomponent

@PerActivity
@Subcomponent(modules = [AppUpdateModule::class])
interface AppUpdateComponent : AppUpdateInjector

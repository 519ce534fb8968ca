/*
 * Marker interface that gives shared-login injection a component type in this app.
 */
package com.dranolio.nutrition.sharedlogin.dagger

import com.dranolio.feature.sharedlogin.di.SharedLoginInjector

interface SharedLoginComponent : SharedLoginInjector

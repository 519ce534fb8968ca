/*
 * Contract for injecting dependencies into a SharedLoginProvider instance.
 */
package com.dranolio.feature.sharedlogin.di

import com.dranolio.feature.sharedlogin.contentprovider.SharedLoginProvider

interface SharedLoginInjector {
    fun inject(provider: SharedLoginProvider)
}

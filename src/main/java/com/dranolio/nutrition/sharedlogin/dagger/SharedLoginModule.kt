/*
 * Dagger module that supplies a new SharedLoginProvider for each injection, since the method has
 * no scope.
 */
package com.dranolio.nutrition.sharedlogin.dagger

import com.dranolio.feature.sharedlogin.contentprovider.SharedLoginProvider
import dagger.Module
import dagger.Provides

@Module
class SharedLoginModule {
    @Provides
    fun provideSharedLoginProvider(): SharedLoginProvider {
        return SharedLoginProvider()
    }
}

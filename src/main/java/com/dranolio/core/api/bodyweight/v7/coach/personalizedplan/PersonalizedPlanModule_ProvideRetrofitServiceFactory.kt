/*
 * Wraps PersonalizedPlanModule.provideRetrofitService for Dagger. The create method stores a
 * Provider of Retrofit. On each get call, the factory asks that provider for Retrofit and calls
 * the module method again. It then checks that the result is not null before returning it.
 */
package com.dranolio.core.api.bodyweight.v7.coach.personalizedplan

import dagger.`internal`.Factory
import dagger.`internal`.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

public class PersonalizedPlanModule_ProvideRetrofitServiceFactory(
    private val retrofit: Provider<Retrofit>
) : Factory<PersonalizedPlanService> {
    /**
     * This calls retrofit.get() on every request, so the service comes from whatever Retrofit
     * instance the provider returns at that moment.
     */
    override fun `get`(): PersonalizedPlanService = provideRetrofitService(retrofit.get())

    public companion object {
        @JvmStatic
        public fun create(retrofit: Provider<Retrofit>):
                PersonalizedPlanModule_ProvideRetrofitServiceFactory =
                PersonalizedPlanModule_ProvideRetrofitServiceFactory(retrofit)

        // This throws if the module method returns null, so callers never receive a null service.
        @JvmStatic
        public fun provideRetrofitService(retrofit: Retrofit): PersonalizedPlanService =
            Preconditions.checkNotNullFromProvides(PersonalizedPlanModule.provideRetrofitService(retrofit))
    }
}

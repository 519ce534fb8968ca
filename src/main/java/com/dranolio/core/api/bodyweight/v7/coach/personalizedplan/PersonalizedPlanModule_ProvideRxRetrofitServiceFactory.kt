/*
 * Wraps PersonalizedPlanModule.provideRxRetrofitService for Dagger. The create method keeps a
 * Provider of Retrofit. On each get call, the factory takes a Retrofit from that provider, calls
 * the module method and rejects a null result. The RxJava-style service is built this way.
 */
package com.dranolio.core.api.bodyweight.v7.coach.personalizedplan

import dagger.`internal`.Factory
import dagger.`internal`.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

public class PersonalizedPlanModule_ProvideRxRetrofitServiceFactory(
    private val retrofit: Provider<Retrofit>
) : Factory<RxPersonalizedPlanService> {
    /**
     * The provider is asked for Retrofit again on every call; the factory itself keeps no service
     * instance.
     */
    override fun `get`(): RxPersonalizedPlanService = provideRxRetrofitService(retrofit.get())

    public companion object {
        @JvmStatic
        public fun create(retrofit: Provider<Retrofit>):
                PersonalizedPlanModule_ProvideRxRetrofitServiceFactory =
                PersonalizedPlanModule_ProvideRxRetrofitServiceFactory(retrofit)

        @JvmStatic
        public fun provideRxRetrofitService(retrofit: Retrofit): RxPersonalizedPlanService =
            Preconditions.checkNotNullFromProvides(PersonalizedPlanModule.provideRxRetrofitService(retrofit))
    }
}

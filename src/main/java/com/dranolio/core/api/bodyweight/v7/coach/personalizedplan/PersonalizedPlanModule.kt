/*
 * Supplies the two Retrofit interfaces for personalized plans to Dagger. Each @Provides method
 * builds an implementation from the injected Retrofit instance.
 */
package com.dranolio.core.api.bodyweight.v7.coach.personalizedplan

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
public object PersonalizedPlanModule {
    @Provides
    public fun provideRetrofitService(retrofit: Retrofit): PersonalizedPlanService =
        retrofit.create(PersonalizedPlanService::class.java)

    @Provides
    public fun provideRxRetrofitService(retrofit: Retrofit): RxPersonalizedPlanService =
        retrofit.create(RxPersonalizedPlanService::class.java)
}

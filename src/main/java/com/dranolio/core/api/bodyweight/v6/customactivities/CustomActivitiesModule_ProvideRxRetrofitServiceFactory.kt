/*
 * Dagger factory that supplies RxCustomActivitiesService by resolving the Retrofit provider and
 * passing it to CustomActivitiesModule. create only stores the provider, and each get() resolves
 * it and builds a new service through Retrofit.create.
 */
package com.dranolio.core.api.bodyweight.v6.customactivities

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

public class CustomActivitiesModule_ProvideRxRetrofitServiceFactory(
  private val retrofit: Provider<Retrofit>,
) : Factory<RxCustomActivitiesService> {
  public override fun `get`(): RxCustomActivitiesService =
      CustomActivitiesModule_ProvideRxRetrofitServiceFactory.provideRxRetrofitService(retrofit.get())

  public companion object {
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>):
        CustomActivitiesModule_ProvideRxRetrofitServiceFactory =
        CustomActivitiesModule_ProvideRxRetrofitServiceFactory(retrofit)

    @JvmStatic
    public fun provideRxRetrofitService(retrofit: Retrofit): RxCustomActivitiesService =
        CustomActivitiesModule.provideRxRetrofitService(retrofit).also { Preconditions.checkNotNullFromProvides(it) }
  }
}

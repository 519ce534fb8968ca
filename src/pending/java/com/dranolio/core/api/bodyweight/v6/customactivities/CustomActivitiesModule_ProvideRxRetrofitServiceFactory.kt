package com.dranolio.core.api.bodyweight.v6.customactivities

import androidx.core.content.g_2
import factory.Factory
import provider.DependencyProvider
import retrofit2.Retrofit

public class CustomActivitiesModule_ProvideRxRetrofitServiceFactory(
  private val retrofit: DependencyProvider<Retrofit>,
) : Factory<RxCustomActivitiesService> {
  /**
   * Takes the Retrofit from the provider on every call; this factory caches nothing.
   */
  public override fun `get`(): RxCustomActivitiesService =
      CustomActivitiesModule_ProvideRxRetrofitServiceFactory.provideRxRetrofitService(retrofit.get())

  public companion object {
    @JvmStatic
    public fun create(retrofit: DependencyProvider<Retrofit>):
        CustomActivitiesModule_ProvideRxRetrofitServiceFactory =
        CustomActivitiesModule_ProvideRxRetrofitServiceFactory(retrofit)

    @JvmStatic
    public fun provideRxRetrofitService(retrofit: Retrofit): RxCustomActivitiesService =
        CustomActivitiesModule.provideRxRetrofitService(retrofit).also { g_2.c(it) }
  }
}

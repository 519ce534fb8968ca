package com.dranolio.core.api.bodyweight.v6.customactivities

import androidx.core.content.g_2
import factory.Factory
import provider.DependencyProvider
import retrofit2.Retrofit

public class CustomActivitiesModule_ProvideRetrofitServiceFactory(
  private val retrofit: DependencyProvider<Retrofit>,
) : Factory<CustomActivitiesService> {
  /**
   * Takes the Retrofit from the provider on every call; this factory holds no instance itself.
   */
  public override fun `get`(): CustomActivitiesService =
      CustomActivitiesModule_ProvideRetrofitServiceFactory.provideRetrofitService(retrofit.get())

  public companion object {
    @JvmStatic
    public fun create(retrofit: DependencyProvider<Retrofit>):
        CustomActivitiesModule_ProvideRetrofitServiceFactory =
        CustomActivitiesModule_ProvideRetrofitServiceFactory(retrofit)

    @JvmStatic
    public fun provideRetrofitService(retrofit: Retrofit): CustomActivitiesService =
        CustomActivitiesModule.provideRetrofitService(retrofit).also { g_2.c(it) }
  }
}

/*
 * Dagger factory that supplies CustomActivitiesService by resolving the Retrofit provider and
 * handing the instance to CustomActivitiesModule. create only wraps the provider, while each get()
 * resolves it and calls Retrofit.create again.
 */
package com.dranolio.core.api.bodyweight.v6.customactivities

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

public class CustomActivitiesModule_ProvideRetrofitServiceFactory(
  private val retrofit: Provider<Retrofit>,
) : Factory<CustomActivitiesService> {
  public override fun `get`(): CustomActivitiesService =
      CustomActivitiesModule_ProvideRetrofitServiceFactory.provideRetrofitService(retrofit.get())

  public companion object {
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>):
        CustomActivitiesModule_ProvideRetrofitServiceFactory =
        CustomActivitiesModule_ProvideRetrofitServiceFactory(retrofit)

    @JvmStatic
    public fun provideRetrofitService(retrofit: Retrofit): CustomActivitiesService =
        CustomActivitiesModule.provideRetrofitService(retrofit).also { Preconditions.checkNotNullFromProvides(it) }
  }
}

/*
 * Dagger Factory that supplies RxAchievementsService: on each get call it asks its Retrofit
 * Provider for an instance and delegates creation to AchievementsModule.provideRxRetrofitService.
 */
package com.dranolio.core.api.bodyweight.v7.athlete.achievements

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

public class AchievementsModule_ProvideRxRetrofitServiceFactory(
  private val retrofit: Provider<Retrofit>,
) : Factory<RxAchievementsService> {
  public override fun `get`(): RxAchievementsService = provideRxRetrofitService(retrofit.`get`())

  public companion object {
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>):
        AchievementsModule_ProvideRxRetrofitServiceFactory =
        AchievementsModule_ProvideRxRetrofitServiceFactory(retrofit)

    @JvmStatic
    public fun provideRxRetrofitService(retrofit: Retrofit): RxAchievementsService {
      val service = AchievementsModule.provideRxRetrofitService(retrofit)
      // Throws if the module returned null, so callers of this factory never receive a null
      // service.
      Preconditions.checkNotNullFromProvides(service)
      return service
    }
  }
}

package com.dranolio.core.api.bodyweight.v7.athlete.achievements

import androidx.core.content.g_2
import factory.Factory
import provider.DependencyProvider
import retrofit2.Retrofit

public class AchievementsModule_ProvideRxRetrofitServiceFactory(
  private val retrofit: DependencyProvider<Retrofit>,
) : Factory<RxAchievementsService> {
  /**
   * Every get() resolves Retrofit and builds a fresh Rx service, and no instance is kept.
   */
  public override fun `get`(): RxAchievementsService = provideRxRetrofitService(retrofit.`get`())

  public companion object {
    // create only stores the provider. No Retrofit is requested at this point.
    @JvmStatic
    public fun create(retrofit: DependencyProvider<Retrofit>):
        AchievementsModule_ProvideRxRetrofitServiceFactory =
        AchievementsModule_ProvideRxRetrofitServiceFactory(retrofit)

    @JvmStatic
    public fun provideRxRetrofitService(retrofit: Retrofit): RxAchievementsService {
      val service = AchievementsModule.provideRxRetrofitService(retrofit)
      g_2.c(service)
      return service
    }
  }
}

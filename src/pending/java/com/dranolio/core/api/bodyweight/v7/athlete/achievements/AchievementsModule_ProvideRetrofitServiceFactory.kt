package com.dranolio.core.api.bodyweight.v7.athlete.achievements

import androidx.core.content.g_2
import factory.Factory
import provider.DependencyProvider
import retrofit2.Retrofit

public class AchievementsModule_ProvideRetrofitServiceFactory(
  private val retrofit: DependencyProvider<Retrofit>,
) : Factory<AchievementsService> {
  /**
   * Each get() fetches Retrofit from the provider and builds the service again, so no instance is
   * held.
   */
  public override fun `get`(): AchievementsService = provideRetrofitService(retrofit.`get`())

  public companion object {
    // create only wraps the provider. Retrofit is not requested until get().
    @JvmStatic
    public fun create(retrofit: DependencyProvider<Retrofit>):
        AchievementsModule_ProvideRetrofitServiceFactory =
        AchievementsModule_ProvideRetrofitServiceFactory(retrofit)

    @JvmStatic
    public fun provideRetrofitService(retrofit: Retrofit): AchievementsService {
      val service = AchievementsModule.provideRetrofitService(retrofit)
      g_2.c(service)
      return service
    }
  }
}

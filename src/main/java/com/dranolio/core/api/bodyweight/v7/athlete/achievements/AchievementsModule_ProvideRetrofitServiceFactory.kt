/*
 * Dagger Factory that supplies AchievementsService: on each get call it takes a Retrofit from its
 * Provider and passes it to AchievementsModule.provideRetrofitService.
 */
package com.dranolio.core.api.bodyweight.v7.athlete.achievements

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

public class AchievementsModule_ProvideRetrofitServiceFactory(
  private val retrofit: Provider<Retrofit>,
) : Factory<AchievementsService> {
  public override fun `get`(): AchievementsService = provideRetrofitService(retrofit.`get`())

  public companion object {
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>):
        AchievementsModule_ProvideRetrofitServiceFactory =
        AchievementsModule_ProvideRetrofitServiceFactory(retrofit)

    @JvmStatic
    public fun provideRetrofitService(retrofit: Retrofit): AchievementsService {
      val service = AchievementsModule.provideRetrofitService(retrofit)
      // Throws Dagger's provides-method null error if the module returns null, so a null service
      // never reaches injection sites.
      Preconditions.checkNotNullFromProvides(service)
      return service
    }
  }
}

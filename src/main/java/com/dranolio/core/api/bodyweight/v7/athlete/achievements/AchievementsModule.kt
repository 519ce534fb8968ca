/*
 * Creates the Retrofit-backed AchievementsService and RxAchievementsService from a supplied
 * Retrofit instance, for use by the Dagger factories.
 */
package com.dranolio.core.api.bodyweight.v7.athlete.achievements

import retrofit2.Retrofit

public object AchievementsModule {
  public fun provideRetrofitService(retrofit: Retrofit): AchievementsService =
      retrofit.create(AchievementsService::class.java)

  public fun provideRxRetrofitService(retrofit: Retrofit): RxAchievementsService =
      retrofit.create(RxAchievementsService::class.java)
}

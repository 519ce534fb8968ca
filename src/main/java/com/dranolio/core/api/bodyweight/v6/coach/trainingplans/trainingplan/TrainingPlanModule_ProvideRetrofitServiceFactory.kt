package com.dranolio.core.api.bodyweight.v6.coach.trainingplans.trainingplan

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * get reads the Retrofit provider and creates a service on every call; this factory holds no
 * instance of its own.
 */
public class TrainingPlanModule_ProvideRetrofitServiceFactory(
  private val retrofit: Provider<Retrofit>,
) : Factory<TrainingPlanService> {
  public override fun `get`(): TrainingPlanService =
      provideRetrofitService(retrofit.get())

  public companion object {
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>):
        TrainingPlanModule_ProvideRetrofitServiceFactory =
        TrainingPlanModule_ProvideRetrofitServiceFactory(retrofit)

    // Static so the service can be obtained without a factory instance; the service passed to
    // Preconditions.checkNotNullFromProvides is returned unchanged.
    @JvmStatic
    public fun provideRetrofitService(retrofit: Retrofit): TrainingPlanService {
      val service = TrainingPlanModule.provideRetrofitService(retrofit)
      // check on the provided service
      Preconditions.checkNotNullFromProvides(service)
      return service
    }
  }
}

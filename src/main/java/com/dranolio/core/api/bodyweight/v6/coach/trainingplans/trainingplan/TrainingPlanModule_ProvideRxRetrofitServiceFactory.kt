package com.dranolio.core.api.bodyweight.v6.coach.trainingplans.trainingplan

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * get reads the Retrofit provider and creates an Rx service on every call; this factory holds no
 * instance of its own.
 */
public class TrainingPlanModule_ProvideRxRetrofitServiceFactory(
  private val retrofit: Provider<Retrofit>,
) : Factory<RxTrainingPlanService> {
  public override fun `get`(): RxTrainingPlanService =
      provideRxRetrofitService(retrofit.get())

  public companion object {
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>):
        TrainingPlanModule_ProvideRxRetrofitServiceFactory =
        TrainingPlanModule_ProvideRxRetrofitServiceFactory(retrofit)

    // Static so the Rx service can be obtained without a factory instance; the service passed to
    // Preconditions.checkNotNullFromProvides is returned unchanged.
    @JvmStatic
    public fun provideRxRetrofitService(retrofit: Retrofit): RxTrainingPlanService {
      val service = TrainingPlanModule.provideRxRetrofitService(retrofit)
      // check on the provided service
      Preconditions.checkNotNullFromProvides(service)
      return service
    }
  }
}

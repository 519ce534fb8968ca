/*
 * Creates the plain and the Rx training-plan service interfaces from a supplied Retrofit instance,
 * passing each interface to Retrofit.create.
 */
package com.dranolio.core.api.bodyweight.v6.coach.trainingplans.trainingplan

import retrofit2.Retrofit

public object TrainingPlanModule {
  public fun provideRetrofitService(retrofit: Retrofit): TrainingPlanService =
      retrofit.create(TrainingPlanService::class.java)

  public fun provideRxRetrofitService(retrofit: Retrofit): RxTrainingPlanService =
      retrofit.create(RxTrainingPlanService::class.java)
}

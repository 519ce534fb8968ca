/*
 * Turns a Retrofit instance into the plain and Rx Progress service interfaces through
 * retrofit.create, once per call.
 */
package com.dranolio.core.api.bodyweight.v7.athlete.progress

import retrofit2.Retrofit

object ProgressModule {
  fun provideRetrofitService(retrofit: Retrofit): ProgressService = retrofit.create(ProgressService::class.java)
  fun provideRxRetrofitService(retrofit: Retrofit): RxProgressService = retrofit.create(RxProgressService::class.java)
}

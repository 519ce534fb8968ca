/*
 * Builds the two Retrofit client interfaces for the home endpoint: one suspend-based and one
 * returning RxJava Singles.
 */
package com.dranolio.core.api.arena.v1.home

import retrofit2.Retrofit

public object HomeModule {
  public fun provideRetrofitService(retrofit: Retrofit): HomeService = retrofit.create(
      HomeService::class.java)

  public fun provideRxRetrofitService(retrofit: Retrofit): RxHomeService =
      retrofit.create(RxHomeService::class.java)
}

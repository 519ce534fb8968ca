/*
 * Turns a Retrofit instance into the two profile service interfaces, one suspend-based and one
 * returning RxJava Singles.
 */
package com.dranolio.core.api.user.v2.profile

import retrofit2.Retrofit

public object ProfileModule {

  public fun provideRetrofitService(retrofit: Retrofit): ProfileService =
      retrofit.create(ProfileService::class.java)

  public fun provideRxRetrofitService(retrofit: Retrofit): RxProfileService =
      retrofit.create(RxProfileService::class.java)
}

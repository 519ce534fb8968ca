package com.dranolio.core.api.user.v4.profile

import retrofit2.Retrofit

/**
 * Both providers take the same Retrofit and differ only in the interface requested.
 */
public object ProfileModule {
  public fun provideRetrofitService(retrofit: Retrofit): ProfileService = retrofit
      .create(ProfileService::class.java)

  public fun provideRxRetrofitService(retrofit: Retrofit): RxProfileService = retrofit
      .create(RxProfileService::class.java)
}

package com.dranolio.core.api.user.v4.profile

import retrofit2.b0_2

/**
 * Both providers take the same b0_2 and differ only in the interface requested.
 */
public object ProfileModule {
  public fun provideRetrofitService(retrofit: b0_2): ProfileService = retrofit
      .b(ProfileService::class.java)

  public fun provideRxRetrofitService(retrofit: b0_2): RxProfileService = retrofit
      .b(RxProfileService::class.java)
}

/*
 * Builds both trial service variants from one shared Retrofit, which implements each interface
 * from its annotations.
 */
package com.dranolio.core.api.payment.v4.staedium.trials

import retrofit2.Retrofit
import retrofit2.create

object TrialsModule {
    fun provideRetrofitService(retrofit: Retrofit): TrialsService = retrofit.create()

    fun provideRxRetrofitService(retrofit: Retrofit): RxTrialsService = retrofit.create()
}

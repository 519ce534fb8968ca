/*
 * Dagger factory that supplies `RxFeedService`. `get` takes a `Retrofit` from the provider on each
 * call and hands it to `FeedModule.provideRxRetrofitService`. The static helper then checks the
 * returned service is not null.
 */
package com.dranolio.core.api.bodyweight.v6.feed

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

internal class FeedModule_ProvideRxRetrofitServiceFactory(
  private val retrofit: Provider<Retrofit>,
) : Factory<RxFeedService> {
  override fun `get`(): RxFeedService = provideRxRetrofitService(retrofit.get())


  companion object {
  @JvmStatic
    fun create(retrofit: Provider<Retrofit>): FeedModule_ProvideRxRetrofitServiceFactory =
        FeedModule_ProvideRxRetrofitServiceFactory(retrofit)

    @JvmStatic
    fun provideRxRetrofitService(retrofit: Retrofit): RxFeedService =
        FeedModule.provideRxRetrofitService(retrofit).also { Preconditions.checkNotNullFromProvides(it) }
  }
}

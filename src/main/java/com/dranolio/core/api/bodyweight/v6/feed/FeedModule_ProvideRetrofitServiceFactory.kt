/*
 * Dagger factory that supplies `FeedService`. `get` pulls a `Retrofit` from the provider and
 * passes it to `FeedModule.provideRetrofitService`. `create` builds the factory, and the static
 * helper checks the result is not null.
 */
package com.dranolio.core.api.bodyweight.v6.feed

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

internal class FeedModule_ProvideRetrofitServiceFactory(
  private val retrofit: Provider<Retrofit>,
) : Factory<FeedService> {
  /**
   * Nothing is cached here, so each call asks the provider again and builds a new service.
   */
  override fun `get`(): FeedService = provideRetrofitService(retrofit.get())


  companion object {
  @JvmStatic
    fun create(retrofit: Provider<Retrofit>): FeedModule_ProvideRetrofitServiceFactory =
        FeedModule_ProvideRetrofitServiceFactory(retrofit)

    @JvmStatic
    fun provideRetrofitService(retrofit: Retrofit): FeedService =
        FeedModule.provideRetrofitService(retrofit).also { Preconditions.checkNotNullFromProvides(it) }
  }
}

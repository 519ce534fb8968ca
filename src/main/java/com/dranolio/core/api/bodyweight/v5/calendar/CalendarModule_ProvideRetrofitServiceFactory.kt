/*
 * Dagger factory that supplies a CalendarService by taking a Retrofit from its provider and
 * passing it to CalendarModule.provideRetrofitService.
 */
package com.dranolio.core.api.bodyweight.v5.calendar

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

public class CalendarModule_ProvideRetrofitServiceFactory(
  private val retrofit: Provider<Retrofit>,
) : Factory<CalendarService> {
  /**
   * Asks the provider for Retrofit on every call and keeps no cached service.
   */
  public override fun get(): CalendarService = provideRetrofitService(retrofit.get())

  public companion object {
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>):
        CalendarModule_ProvideRetrofitServiceFactory =
        CalendarModule_ProvideRetrofitServiceFactory(retrofit)

    @JvmStatic
    public fun provideRetrofitService(retrofit: Retrofit): CalendarService {
      val service = CalendarModule.provideRetrofitService(retrofit)
      // Throws if the module returned null, so a null never reaches injected code.
      Preconditions.checkNotNullFromProvides(service)
      return service
    }
  }
}

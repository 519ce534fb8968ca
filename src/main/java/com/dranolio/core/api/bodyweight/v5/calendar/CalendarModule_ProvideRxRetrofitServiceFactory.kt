/*
 * Dagger factory that supplies an RxCalendarService by taking a Retrofit from its provider and
 * passing it to CalendarModule.provideRxRetrofitService.
 */
package com.dranolio.core.api.bodyweight.v5.calendar

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

public class CalendarModule_ProvideRxRetrofitServiceFactory(
  private val retrofit: Provider<Retrofit>,
) : Factory<RxCalendarService> {
  /**
   * Asks the provider for Retrofit on every call and keeps no cached service.
   */
  public override fun get(): RxCalendarService = provideRxRetrofitService(retrofit.get())

  public companion object {
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>):
        CalendarModule_ProvideRxRetrofitServiceFactory =
        CalendarModule_ProvideRxRetrofitServiceFactory(retrofit)

    @JvmStatic
    public fun provideRxRetrofitService(retrofit: Retrofit): RxCalendarService {
      val service = CalendarModule.provideRxRetrofitService(retrofit)
      // Throws if the module returned null, so a null never reaches injected code.
      Preconditions.checkNotNullFromProvides(service)
      return service
    }
  }
}

package com.dranolio.core.api.bodyweight.v5.calendar

import androidx.core.content.g_2
import factory.Factory
import provider.DependencyProvider
import retrofit2.Retrofit

/**
 * get() asks the provider for Retrofit on every call, so each get() builds a separate
 * CalendarService.
 */
public class CalendarModule_ProvideRetrofitServiceFactory(
  private val retrofit: DependencyProvider<Retrofit>,
) : Factory<CalendarService> {
  public override fun get(): CalendarService = provideRetrofitService(retrofit.get())

  public companion object {
    @JvmStatic
    public fun create(retrofit: DependencyProvider<Retrofit>):
        CalendarModule_ProvideRetrofitServiceFactory =
        CalendarModule_ProvideRetrofitServiceFactory(retrofit)

    // This static entry builds the service without a factory instance and delegates to
    // CalendarModule.
    @JvmStatic
    public fun provideRetrofitService(retrofit: Retrofit): CalendarService {
      val service = CalendarModule.provideRetrofitService(retrofit)
      g_2.c(service)
      return service
    }
  }
}

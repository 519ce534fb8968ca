/*
 * Builds the suspend-based CarouselService and the RxCarouselService from a given Retrofit
 * instance through Retrofit.create.
 */
package com.dranolio.core.api.marketing.V1.carousel

import retrofit2.Retrofit

object CarouselModule {

    fun provideRetrofitService(retrofit: Retrofit): CarouselService =
        retrofit.create(CarouselService::class.java)

    fun provideRxRetrofitService(retrofit: Retrofit): RxCarouselService =
        retrofit.create(RxCarouselService::class.java)

}

/*
 * Turns a supplied Retrofit into either news interface, the coroutine one or the RxJava one,
 * through Retrofit.create.
 */
package com.dranolio.core.api.arena.v1.news

import retrofit2.Retrofit

public object NewsModule {
  public fun provideRetrofitService(retrofit: Retrofit): NewsService =
      retrofit.create(NewsService::class.java)

  public fun provideRxRetrofitService(retrofit: Retrofit): RxNewsService =
      retrofit.create(RxNewsService::class.java)
}

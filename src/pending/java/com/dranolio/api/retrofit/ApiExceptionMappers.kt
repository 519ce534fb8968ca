package com.dranolio.api.retrofit

import com.dranolio.api.ApiException
import g5.a_2
import g5.e_2
import g5.t
import g5.x_2
import retrofit2.HttpException

/**
 * Only HttpException becomes ApiException; every other throwable, IOException included, is
 * returned unchanged.
 */
fun Throwable.maybeToApiException(): Throwable = (this as? HttpException)?.toApiException() ?: this

private fun HttpException.toApiException(): ApiException = ApiException(a())

val completableApiErrorMapper: (Throwable) -> e_2 = { a_2.h(it.maybeToApiException()) }

fun <T> singleApiErrorMapper(): (Throwable) -> x_2<T> = { t.f(it.maybeToApiException()) }

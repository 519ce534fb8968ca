/*
 * Turns Retrofit HttpException failures into ApiException holding the HTTP status code, and wraps
 * that conversion as error-resume functions for Completable and Single streams.
 */
package com.dranolio.api.retrofit

import com.dranolio.api.ApiException
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import retrofit2.HttpException

/**
 * Any throwable that is not an HttpException passes through unchanged.
 */
fun Throwable.maybeToApiException(): Throwable = (this as? HttpException)?.toApiException() ?: this

private fun HttpException.toApiException(): ApiException = ApiException(code())

val completableApiErrorMapper: (Throwable) -> CompletableSource = { Completable.error(it.maybeToApiException()) }

fun <T> singleApiErrorMapper(): (Throwable) -> SingleSource<T> = { Single.error(it.maybeToApiException()) }

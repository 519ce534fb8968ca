/*
 * Converts Retrofit Response streams into ApiResult items. A successful response becomes Success
 * with its body. Any other response becomes ApiError with the code, the message, the error body
 * text and an HttpException. A stream-level IOException becomes an IOError item.
 */
package com.dranolio.api.retrofit

import com.dranolio.core.network.ApiResult
import io.reactivex.Observable
import java.io.IOException
import retrofit2.HttpException
import retrofit2.Response

fun <T> Observable<ApiResult<T>>.mapErrorToApiResult(): Observable<ApiResult<T>> =
    onErrorResumeNext { throwable: Throwable -> throwable.toApiResult<T>() }

/**
 * Runs on each item, so a non-2xx Response arrives as an ApiError item rather than as a stream
 * error.
 */
fun <T> Observable<Response<T>>.mapToApiResult(): Observable<ApiResult<T>> =
    map { it: Response<T> -> it.toApiResult() }

private fun <T> Response<T>.toApiResult(): ApiResult<T> {
    return when {
        isSuccessful -> ApiResult.Success(body()!!)
        else ->
            ApiResult.Error.ApiError(
                code(),
                message(),
                errorBody()?.string(),
                HttpException(this)
            )
    }
}

/**
 * Only IOException is turned into an IOError result. Other throwables go to Observable.error unchanged.
 */
private fun <T> Throwable.toApiResult(): Observable<ApiResult<T>> = when (this) {
    is IOException -> Observable.just(ApiResult.Error.IOError(this))
    else -> Observable.error(this)
}

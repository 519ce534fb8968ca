package com.dranolio.api.retrofit

import com.dranolio.api.ApiResult
import g5.m_2
import java.io.IOException
import retrofit2.HttpException
import retrofit2.Response
import s5.s_2
import s5.v_2

fun <T> m_2<ApiResult<T>>.mapErrorToApiResult(): m_2<ApiResult<T>> =
    v_2<ApiResult<T>>(this) { throwable: Throwable -> throwable.toApiResult<T>() }

fun <T> m_2<Response<T>>.mapToApiResult(): m_2<ApiResult<T>> =
    s_2<Response<T>, ApiResult<T>>(this) { it: Response<T> -> it.toApiResult() }

/**
 * Non-2xx responses keep the code, message, error body text and an HttpException built from this
 * response.
 */
private fun <T> Response<T>.toApiResult(): ApiResult<T> {
    return when {
        // A successful response must carry a non-null body here.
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
 * Only IOException is turned into an IOError result. Other throwables go to m_2.e unchanged.
 */
private fun <T> Throwable.toApiResult(): m_2<ApiResult<T>> = when (this) {
    is IOException -> m_2.g(ApiResult.Error.IOError(this))
    else -> m_2.e(this)
}

package com.dranolio.core.api.bodyweight.v4.user

import com.dranolio.core.network.ApiResult
import f8.f_2
import f8.k_2
import f8.s_2
import g5.t

public interface RxUserService {
    /**
     * The id argument and the {id} placeholder share the name "id".
     */
    @f_2("v4/users/{id}")
    @k_2("Accept: application/json")
    fun getUser(
        @s_2("id") id: String
    ): t<ApiResult<UserResponse>>
}

package com.dranolio.core.api.user.v4.profile

import androidx.core.content.g_2

import b7.d_2

import com.dranolio.core.network.ApiResult

import f8.a_2
import f8.k_2
import f8.o_2

import h6.l_2

import z6.f_2

public class FakeProfileService : ProfileService {
    public val staediumEquipmentsPairingsResults: d_2<ApiResult<l_2>> = g_2.a()

    /**
     * The request argument is never read; every call returns whatever
     * staediumEquipmentsPairingsResults yields, whatever the body.
     */
    @k_2("Accept: application/json")
    @o_2("user/v4/staedium_equipments_pairings")
    override suspend fun staediumEquipmentsPairings(@a_2 request: CreateStaediumEquipmentsPairingsRequest):
            ApiResult<l_2> = f_2.f { staediumEquipmentsPairingsResults.a() }
}

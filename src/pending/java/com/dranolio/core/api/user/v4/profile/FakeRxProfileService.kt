package com.dranolio.core.api.user.v4.profile

import androidx.core.content.g_2

import b7.d_2

import c7.c_2

import com.dranolio.core.network.ApiResult

import f8.a_2
import f8.k_2
import f8.o_2

import g5.t

import h6.l_2

import z6.f_2

public class FakeRxProfileService : RxProfileService {
    public val staediumEquipmentsPairingsResults: d_2<ApiResult<l_2>> = g_2.a()

    /**
     * Mirrors FakeProfileService: body is never read, and the result from
     * staediumEquipmentsPairingsResults is returned wrapped in t.
     */
    @k_2("Accept: application/json")
    @o_2("user/v4/staedium_equipments_pairings")
    override fun staediumEquipmentsPairings(@a_2 body: CreateStaediumEquipmentsPairingsRequest):
            t<ApiResult<l_2>> = c_2.b { f_2.f { staediumEquipmentsPairingsResults.a() } }
}

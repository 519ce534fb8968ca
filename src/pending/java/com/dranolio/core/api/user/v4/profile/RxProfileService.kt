package com.dranolio.core.api.user.v4.profile

import com.dranolio.core.network.ApiResult

import f8.a_2
import f8.k_2
import f8.o_2

import g5.t

import h6.l_2

/**
 * Same path and Accept header as ProfileService, but the ApiResult comes wrapped in t instead of
 * suspending.
 */
public interface RxProfileService {
  @k_2("Accept: application/json")
  @o_2("user/v4/staedium_equipments_pairings")
  public fun staediumEquipmentsPairings(@a_2
      body: CreateStaediumEquipmentsPairingsRequest): t<ApiResult<l_2>>
}

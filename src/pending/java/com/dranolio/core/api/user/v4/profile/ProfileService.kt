package com.dranolio.core.api.user.v4.profile

import com.dranolio.core.network.ApiResult

import f8.a_2
import f8.k_2
import f8.o_2

import h6.l_2

/**
 * Suspending variant: same path and Accept header as RxProfileService, but returns ApiResult
 * directly.
 */
public interface ProfileService {
  @k_2("Accept: application/json")
  @o_2("user/v4/staedium_equipments_pairings")
  public suspend fun staediumEquipmentsPairings(@a_2
      request: CreateStaediumEquipmentsPairingsRequest): ApiResult<l_2>
}

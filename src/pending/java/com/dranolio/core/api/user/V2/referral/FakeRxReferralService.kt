package com.dranolio.core.api.user.V2.referral

import androidx.core.content.g_2
import b7.d_2
import c7.c_2
import com.dranolio.core.network.ApiResult
import f8.f_2
import f8.k_2
import g5.t

/**
 * Same as FakeReferralService, but wrapped in t. Locale is non-null here, unlike in the suspend
 * variant.
 */
class FakeRxReferralService : RxReferralService {

    val referralProfileResults: d_2<ApiResult<ReferralProfileResponse>> = g_2.a()

    @f_2("user/v2/referral/profile")
    @k_2("Accept: application/json")
    override fun referralProfile(
        @f8.t("locale") locale: String,
        @f8.t("feature_flag") featureFlag: String?
    ): t<ApiResult<ReferralProfileResponse>> =
        c_2.b { z6.f_2.f { referralProfileResults.a() } }
}

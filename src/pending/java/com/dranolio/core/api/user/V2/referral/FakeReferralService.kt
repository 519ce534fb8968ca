package com.dranolio.core.api.user.V2.referral

import androidx.core.content.g_2
import b7.d_2
import com.dranolio.core.network.ApiResult
import f8.f_2
import f8.k_2
import f8.t

/**
 * Locale and featureFlag are ignored. Each call returns whatever referralProfileResults.a()
 * yields.
 */
class FakeReferralService : ReferralService {

    val referralProfileResults: d_2<ApiResult<ReferralProfileResponse>> = g_2.a()

    @f_2("user/v2/referral/profile")
    @k_2("Accept: application/json")
    override suspend fun referralProfile(
        @t("locale") locale: String?,
        @t("feature_flag") featureFlag: String?
    ): ApiResult<ReferralProfileResponse> =
        z6.f_2.f { referralProfileResults.a() }
}

package com.dranolio.core.user.referral.interfaces;

import com.dranolio.core.user.referral.model.ReferralProfile;

import g5.t;

public interface ReferralApi {

    /**
     * Loads the referral profile; RetrofitReferralApi fetches it over HTTP.
     */
    t<ReferralProfile> getReferralProfile();

}

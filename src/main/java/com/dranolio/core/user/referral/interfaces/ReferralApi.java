/*
 * Contract for loading the referral profile as a single asynchronous result.
 */
package com.dranolio.core.user.referral.interfaces;

import com.dranolio.core.user.referral.model.ReferralProfile;

import io.reactivex.Single;

public interface ReferralApi {

    Single<ReferralProfile> getReferralProfile();

}

/*
 * Envelope that Gson fills from the response body, with the profile under the profile key.
 */
package com.dranolio.core.user.referral.model;

import com.google.gson.annotations.SerializedName;

public class ReferralResponse {

    @SerializedName("profile")
    private ReferralProfile referralProfile;

    /**
     * Returns null when the body has no profile key.
     */
    public ReferralProfile getReferralProfile() {
        return referralProfile;
    }
}

/*
 * Public face of the referral profile. The abstract accessors carry the JSON key names, and the
 * static methods build instances and the Gson adapter.
 */
package com.dranolio.core.user.referral.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class ReferralProfile {

    @SerializedName("referral_url")
    public abstract String referralUrl();

    @SerializedName("users")
    public abstract List<ReferralUser> referralUser();

    @SerializedName("gifts")
    public abstract List<GiftItem> gifts();

    /**
     * Passes giftItems through as gifts; a null argument throws a NullPointerException.
     */
    public static ReferralProfile create(String referralUrl, List<ReferralUser>
            referralUser, List<GiftItem> giftItems) {
        return new AutoValue_ReferralProfile(referralUrl, referralUser, giftItems);
    }

    /**
     * Register this with Gson so that profiles decode from JSON; the adapter skips unknown keys.
     */
    public static TypeAdapter<ReferralProfile> typeAdapter(Gson gson) {
        return new AutoValue_ReferralProfile.GsonTypeAdapter(gson);
    }
}

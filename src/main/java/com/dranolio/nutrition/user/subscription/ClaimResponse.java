package com.dranolio.nutrition.user.subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the claims endpoint: the user's product claims. isStale marks an answer that came
 * from the stale cache instead of the network.
 */
public class ClaimResponse {

    @Expose
    @SerializedName(value = "claims")
    private List<Claim> claims;

    private boolean isStale = false;

    public List<Claim> getClaims() {
        return claims;
    }

    public boolean isStale() {
        return isStale;
    }

    public void setStale(boolean stale) {
        isStale = stale;
    }
}

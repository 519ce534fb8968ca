/*
 * Turns a list of claims into coach-subscription facts by picking the first claim whose product
 * type is "nutrition-coach". When such a claim exists, it fills the active flag, the end date and
 * the subscription status from it. Otherwise all three keep their defaults: false, null and null.
 */
package com.dranolio.nutrition.user.subscription;

import java.util.List;

public class ClaimDetails {

    private static final String ACTIVE = "active";

    private String subscriptionEndDate;
    private String subscriptionStatus;
    private boolean isCoachUser;
    private Claim coachClaim;

    /**
     * A null or coach-free list leaves every field at its default, so isCoachUser is false.
     */
    public ClaimDetails(List<Claim> claims) {
        this.coachClaim = initCoachClaim(claims);
        if (coachClaim != null) {
            initIsCoachUser();
            initSubscriptionEndDate();
            initSubscriptionStatus();
        }
    }

    /**
     * The first match wins and null entries are skipped. For example, [other,
     * nutrition-coach(expired), nutrition-coach(active)] picks the expired claim and gives
     * isCoachUser false.
     */
    private Claim initCoachClaim(List<Claim> claims) {
        if (claims != null) {
            for (Claim claim : claims) {
                if (claim != null && "nutrition-coach".equals(claim.getProductType())) {
                    return claim;
                }
            }
        }
        return null;
    }

    private void initIsCoachUser() {
        // Only the exact lowercase status "active" counts.
        isCoachUser = coachClaim != null && coachClaim.getStatus().equals(ACTIVE);
    }

    private void initSubscriptionEndDate() {
        subscriptionEndDate = coachClaim.getEndDate();
    }

    private void initSubscriptionStatus() {
        subscriptionStatus = coachClaim.getSubscription().getStatus();
    }

    public String getSubscriptionEndDate() {
        return subscriptionEndDate;
    }

    public String getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public boolean isCoachUser() {
        return isCoachUser;
    }
}

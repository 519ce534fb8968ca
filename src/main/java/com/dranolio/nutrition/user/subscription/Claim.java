package com.dranolio.nutrition.user.subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One claim of the claims endpoint: the product it is for, its status ("active" while it runs),
 * its end date and the subscription behind it.
 */
public class Claim {

    private static final String ACTIVE = "active";

    @Expose
    @SerializedName(value = "product_type")
    private String productType;

    @Expose
    @SerializedName(value = "status")
    private String status;

    @Expose
    @SerializedName(value = "end_date")
    private String endDate;

    @Expose
    @SerializedName(value = "subscription")
    private Subscription subscription;

    public String getProductType() {
        return productType;
    }

    public String getStatus() {
        return status;
    }

    public String getEndDate() {
        return endDate;
    }

    public Subscription getSubscription() {
        return subscription;
    }

    public boolean isActive() {
        return ACTIVE.equals(status);
    }

    public static class Subscription {

        @Expose
        @SerializedName(value = "status")
        private String status;

        public String getStatus() {
            return status;
        }
    }
}

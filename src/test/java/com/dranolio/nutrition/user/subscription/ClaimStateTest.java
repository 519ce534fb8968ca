/*
 * Tests how ClaimDetails decides coach access from the claims list that Gson reads out of
 * server-style JSON into a ClaimResponse. Every case goes through details, so the JSON field
 * mapping and ClaimDetails are tested together.
 */
package com.dranolio.nutrition.user.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

/**
 * The claim state that decides between the buying page and the coach, read from the claims the
 * server answers. A user who bought nothing (the billing stand-in never sells) has no claims.
 */
public class ClaimStateTest {

    /**
     * A fresh Gson fills ClaimResponse, and only getClaims() reaches ClaimDetails, so keys such as
     * product_type and end_date must match that mapping for these cases to pass.
     */
    private static ClaimDetails details(String json) {
        return new ClaimDetails(new Gson().fromJson(json, ClaimResponse.class).getClaims());
    }

    @Test
    public void anUnpaidUserIsNoCoachUser() {
        ClaimDetails unpaid = details("{\"claims\":[]}");
        assertFalse(unpaid.isCoachUser());
        assertNull(unpaid.getSubscriptionEndDate());
        // An object with no claims key at all, unlike the empty array above, must also give no
        // coach user.
        assertFalse(details("{}").isCoachUser());
    }

    @Test
    public void onlyAnActiveNutritionCoachClaimMakesACoachUser() {
        // The bodyweight-coach claim comes first, so the end date and status asserted below must
        // be taken from the later nutrition-coach entry.
        ClaimDetails coach = details("{\"claims\":[{\"product_type\":\"bodyweight-coach\",\"status\":\"active\"},"
                + "{\"product_type\":\"nutrition-coach\",\"status\":\"active\",\"end_date\":\"2031-01-01\","
                + "\"subscription\":{\"status\":\"renewing\"}}]}");
        assertTrue(coach.isCoachUser());
        assertEquals("2031-01-01", coach.getSubscriptionEndDate());
        assertEquals("renewing", coach.getSubscriptionStatus());

        assertFalse(details("{\"claims\":[{\"product_type\":\"bodyweight-coach\",\"status\":\"active\"}]}")
                .isCoachUser());
        // An expired claim still yields its subscription status, even though isCoachUser is false.
        ClaimDetails expired = details("{\"claims\":[{\"product_type\":\"nutrition-coach\",\"status\":\"expired\","
                + "\"end_date\":\"2020-01-01\",\"subscription\":{\"status\":\"cancelled\"}}]}");
        assertFalse(expired.isCoachUser());
        assertEquals("cancelled", expired.getSubscriptionStatus());
    }
}

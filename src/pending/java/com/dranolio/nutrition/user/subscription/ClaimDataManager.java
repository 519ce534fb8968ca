package com.dranolio.nutrition.user.subscription;

import com.dranolio.nutrition.errors.ErrorTransformer;
import com.dranolio.nutrition.tracking.InAppTracker;
import com.dranolio.nutrition.util.UserDataStorage;
import com.dranolio.nutrition.util.Utils;

import g6.b_2;

import i8.d_2;

import j8.f0_2;

import n8.h_2;

import retrofit2.Response;

import rx.p_2;

@b_2
public class ClaimDataManager {

    private ClaimRestController claimRestController;
    private InAppTracker tracker;
    private UserDataStorage userDataStorage;

    public ClaimDataManager(ClaimRestController claimRestController,
                            InAppTracker tracker,
                            UserDataStorage userDataStorage) {
        this.claimRestController = claimRestController;
        this.tracker = tracker;
        this.userDataStorage = userDataStorage;
    }

    /**
     * With refresh false and claims in storage, the stored claims are returned with no request.
     * Otherwise the claims endpoint is queried together with its week-stale cached variant.
     */
    public p_2<ClaimResponse> getClaimResponse(boolean refresh) {
        ClaimResponse claimResponse = userDataStorage.readClaims();

        if (!refresh && claimResponse != null) {
            return h_2.v(claimResponse);
        } else {
            return claimRestController.getClaims()
                    .i(f0_2.a(claimRestController.getClaimsCache()))
                    .j(new d_2<Response<ClaimResponse>, ClaimResponse>() {
                        @Override
                        public ClaimResponse call_2(Response<ClaimResponse> claimResponseResponse) {
                            // The stale flag is derived from the raw response, so callers can tell
                            // cached data from fresh.
                            ClaimResponse claimResponse = claimResponseResponse.body();
                            claimResponse.setStale(Utils.isStaleResponse(claimResponseResponse.e()));
                            return claimResponse;
                        }
                    })
                    .d(new i8.b_2<ClaimResponse>() {
                        @Override
                        public void call(ClaimResponse claimResponse) {
                            // Tracking runs before the write. Every successful fetch overwrites
                            // the stored claims that non-refresh calls and isCoachUser read.
                            tracker.handleClaims(claimResponse);
                            userDataStorage.writeClaims(claimResponse);
                        }
                    })
                    .k(new ErrorTransformer.NutritionErrorTransformFunction<ClaimResponse>());
        }
    }
}

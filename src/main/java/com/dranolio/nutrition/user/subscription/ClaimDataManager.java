/*
 * Loads the user's subscription claims, serving the copy in UserDataStorage unless a refresh is
 * asked for or nothing is stored. A network read goes through ClaimRestController.getClaims, and
 * if that fails it retries with getClaimsCache, which accepts stale cached HTTP data. Each
 * response body is marked stale or fresh from its headers, handed to the in-app tracker, and
 * written back to storage, so later cached reads see it. Remaining errors are mapped by
 * NutritionErrorTransformFunction.
 */
package com.dranolio.nutrition.user.subscription;

import com.dranolio.nutrition.errors.ErrorTransformer;
import com.dranolio.nutrition.tracking.InAppTracker;
import com.dranolio.nutrition.util.UserDataStorage;
import com.dranolio.nutrition.util.Utils;

import javax.inject.Singleton;

import rx.functions.Func1;

import retrofit2.Response;

import rx.Observable;

@Singleton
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
     * refresh=true always goes to the network; refresh=false goes there only when storage holds no
     * claims.
     */
    public Observable<ClaimResponse> getClaimResponse(boolean refresh) {
        ClaimResponse claimResponse = userDataStorage.readClaims();

        if (!refresh && claimResponse != null) {
            return Observable.just(claimResponse);
        } else {
            // The first onErrorResumeNext switches to the cached request only when getClaims
            // errors. The last one converts any error still left, including one from the cached
            // request, through ErrorTransformer.
            return claimRestController.getClaims()
                    .onErrorResumeNext(claimRestController.getClaimsCache())
                    .map(new Func1<Response<ClaimResponse>, ClaimResponse>() {
                        @Override
                        public ClaimResponse call(Response<ClaimResponse> claimResponseResponse) {
                            ClaimResponse claimResponse = claimResponseResponse.body();
                            // The stale flag travels on the response object, so stored claims
                            // still record whether they came from an outdated cache entry.
                            claimResponse.setStale(Utils.isStaleResponse(claimResponseResponse.headers()));
                            return claimResponse;
                        }
                    })
                    .doOnNext(new rx.functions.Action1<ClaimResponse>() {
                        // Only successful emissions reach this step, so storage is never
                        // overwritten after an error.
                        @Override
                        public void call(ClaimResponse claimResponse) {
                            // The tracker is notified before the claims are persisted.
                            tracker.handleClaims(claimResponse);
                            userDataStorage.writeClaims(claimResponse);
                        }
                    })
                    .onErrorResumeNext(new ErrorTransformer.NutritionErrorTransformFunction<ClaimResponse>());
        }
    }
}

/*
 * Keeps the current user's profile, assessment and subscription claims by reading them from
 * UserDataStorage first and falling back to the backend. Profile data fetched from the network,
 * and profile updates made through updateUser(), both pass through one shared callback. That
 * callback forwards gender and marketing consent to both trackers and writes the profile back to
 * storage, so later reads hit the cache. The synchronous checks isAssessmentComplete and
 * isCoachUser answer only from storage. On a cache miss they return false at once and start a
 * fire-and-forget backend fetch, so a later call can see the data.
 */
package com.dranolio.nutrition.user;

import com.dranolio.core.tracking.DranolioTracking;
import com.dranolio.core.user.profile.RetrofitProfileApi;
import com.dranolio.core.user.profile.UpdateUserBuilder;
import com.dranolio.core.user.profile.model.CoreUser;
import com.dranolio.nutrition.assessment1.webservice.AssessmentDataManager;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentOutput;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAthleteOutput;
import com.dranolio.nutrition.tracking.InAppTracker;
import com.dranolio.nutrition.user.subscription.ClaimDataManager;
import com.dranolio.nutrition.user.subscription.ClaimDetails;
import com.dranolio.nutrition.user.subscription.ClaimResponse;
import com.dranolio.nutrition.util.DLog;
import com.dranolio.nutrition.util.Rx1OnErrorHelper;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;
import com.dranolio.nutrition.util.UserDataStorage;

import io.reactivex.Single;

import javax.inject.Singleton;

import rx.functions.Actions;

import io.reactivex.functions.Consumer;


import kotlin.jvm.functions.Function1;

import rx.Observable;
import rx.schedulers.Schedulers;


/**
 * Assessment and athlete reads pass straight through to AssessmentDataManager; claim reads are
 * mapped into ClaimDetails.
 */
@Singleton
public class NutritionUserRepository {
    private final UserDataStorage userDataStorage;
    private final ClaimDataManager claimDataManager;
    private final RetrofitProfileApi retrofitProfileApi;
    private final InAppTracker tracker;
    private final DranolioTracking dranolioTracking;
    private final AssessmentDataManager assessmentDataManager;

    public NutritionUserRepository(
            AssessmentDataManager assessmentDataManager,
            ClaimDataManager claimDataManager,
            UserDataStorage userDataStorage,
            RetrofitProfileApi retrofitProfileApi,
            InAppTracker tracker,
            DranolioTracking dranolioTracking
    ) {
        this.assessmentDataManager = assessmentDataManager;
        this.claimDataManager = claimDataManager;
        this.userDataStorage = userDataStorage;
        this.retrofitProfileApi = retrofitProfileApi;
        this.tracker = tracker;
        this.dranolioTracking = dranolioTracking;
    }

    public Observable<NutritionAssessmentOutput> getAssessment(boolean refresh) {
        return assessmentDataManager.getAssessment(refresh);
    }

    public Observable<NutritionAthleteOutput> getAthlete(boolean refresh) {
        return assessmentDataManager.getAthlete(refresh);
    }

    public Observable<ClaimDetails> getClaimDetails(boolean refresh) {
        return claimDataManager.getClaimResponse(refresh)
                .map(NutritionUserRepository::toClaimDetails);
    }

    /**
     * A single Kotlin function shared by getUserProfile and UpdateUserBuilderWrapper, so both
     * paths apply the same tracking and storage side effects. The field initializer runs before
     * the constructor body, but this::handleUserUpdate only binds the method and reads no fields
     * yet.
     */
    private final Function1<CoreUser, kotlin.Unit> updateUser = this::handleUserUpdate;

    /**
     * Cache is used only when refresh is false and a profile is stored; refresh=false with nothing
     * stored still goes to the network. Either path sets the tracking user id before the caller
     * sees the user.
     */
    public Observable<CoreUser> getUserProfile(boolean refresh) {
        CoreUser user = userDataStorage.readUserProfile();

        if (!refresh && user != null) {
            dranolioTracking.setUserId(String.valueOf(user.getId()));
            return Observable.just(user);
        } else {
            // every fetched profile goes through updateUser before it is emitted
            Single userProfile = retrofitProfileApi.getUserProfile(true);
            // The RxJava 2 Single runs updateUser on success, then the interop bridge turns it
            // into an RxJava 1 Observable that emits one profile or an error.
            Consumer mapper = (Consumer<CoreUser>) updateUser::invoke;
            return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Single(userProfile.doOnSuccess(mapper)).toObservable();
        }
    }

    /**
     * Tracking is updated before the profile is persisted. Returns Unit.INSTANCE because the
     * Kotlin Function1 contract needs a value.
     */
    private kotlin.Unit handleUserUpdate(CoreUser user) {
        tracker.handleGender(user);
        tracker.setPersonalizedMarketingConsent(user.isPersonalizedMarketingConsent());
        dranolioTracking.setUserId(String.valueOf(user.getId()));
        dranolioTracking.setPersonalizedMarketingConsent(user.isPersonalizedMarketingConsent());
        userDataStorage.writeUserProfile(user);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Returns false both for an incomplete stored assessment and for a missing one, so callers
     * cannot tell the two cases apart.
     */
    public boolean isAssessmentComplete() {
        NutritionAssessmentOutput assessment = userDataStorage.readAssessment();
        if (assessment != null) {
            return assessment.isComplete();
        } else {
            DLog.e(this, "No assessment data found in data storage! Cannot determine assessment status for current user.");

            // assessment is needed so try to fetch if from backend
            assessmentDataManager.getAssessment(true)
                    .compose(Rx1SchedulerUtil.applyIoSchedulers())
                    .subscribe(Actions.empty(), Rx1OnErrorHelper.logAndIgnoreAction());

            return false;
        }
    }

    /**
     * Builds ClaimDetails from the stored claims, so the answer follows the first
     * "nutrition-coach" claim and its "active" status.
     */
    public boolean isCoachUser() {
        ClaimResponse claimResponse = userDataStorage.readClaims();
        if (claimResponse != null) {
            ClaimDetails claims = new ClaimDetails(claimResponse.getClaims());
            return claims.isCoachUser();
        } else {
            DLog.e(this, "No claim data found in data storage! Cannot determine coach status for current user.");

            // claim data is needed so try to fetch if from backend
            claimDataManager.getClaimResponse(true)
                    .subscribeOn(Schedulers.io())
                    .subscribe(Actions.empty(), Rx1OnErrorHelper.logAndIgnoreAction());
            return false;
        }
    }

    /**
     * Changes sent through the returned builder reach the same updateUser callback that
     * getUserProfile uses.
     */
    public UpdateUserBuilder updateUser() {
        return new UpdateUserBuilderWrapper(retrofitProfileApi.updateUser(), updateUser);
    }

    /**
     * Used as a method reference in getClaimDetails; a null claims list becomes a ClaimDetails
     * with isCoachUser false.
     */
    private static ClaimDetails toClaimDetails(ClaimResponse claimResponse) {
        return createClaimDetails(claimResponse);
    }

    private static ClaimDetails createClaimDetails(ClaimResponse claimResponse) {
        return new ClaimDetails(claimResponse.getClaims());
    }

}

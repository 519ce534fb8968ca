/*
 * Bundles several callback interfaces in one object whose kind, fixed in the constructor, picks
 * the branch in each method that switches on it. One instance therefore answers every interface at
 * once. Kind 0, for example, applies IO schedulers to an Observable, builds a
 * PersonalDataViewModel, pairs attempts through RetryWithBackoff and maps an IngredientAlternative
 * to its id. Methods without a switch behave the same for every kind.
 */
package com.dranolio.core.util.network;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.dranolio.core.user.profile.model.CoreUser;
import com.dranolio.core.util.rx.RxSchedulerUtil;
import com.dranolio.nutrition.SplashScreen;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentOutput;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAthleteOutput;
import com.dranolio.nutrition.assessment2.Assess2StartFragmentViewModel;
import com.dranolio.nutrition.coach.recipeselector.model.ActivatableFilterTag;
import com.dranolio.nutrition.recipe.webservice.model.Ingredient;
import com.dranolio.nutrition.recipe.webservice.model.IngredientAlternative;
import com.dranolio.nutrition.settings.PersonalDataViewModel;
import com.dranolio.nutrition.user.subscription.ClaimDetails;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import f6.k_2;

import i8.f_2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;

/**
 * Several small callbacks in one class; {@code kind} selects the one that runs.
 */
public final class SwitchableFactory implements BiFunction, f_2, ObservableTransformer, k_2,
        LibraryVersionComponent.VersionExtractor, Action, Continuation, SuccessContinuation {
    public final int kind;
    public SwitchableFactory(int kind) {
        this.kind = kind;
    }
    @Override
    public Object a(Object coreUser, Object nutritionAssessmentOutput,
            Object claimDetails) {
        // Only kind 3 builds an Assess2StartFragmentViewModel, reading the second argument as a
        // NutritionAssessmentOutput; every other kind reads it as a NutritionAthleteOutput. An
        // argument of another type throws ClassCastException.
        switch (kind) {
            default: return new PersonalDataViewModel((CoreUser) coreUser,
                    (NutritionAthleteOutput) nutritionAssessmentOutput,
                    (ClaimDetails) claimDetails);
            case 3: return new Assess2StartFragmentViewModel((CoreUser) coreUser,
                    (NutritionAssessmentOutput) nutritionAssessmentOutput,
                    (ClaimDetails) claimDetails);
        }
    }
    @Override
    public ObservableSource apply(Observable observable) {
        // Kind 0 alone applies IO scheduling only; every other kind applies main and IO
        // scheduling.
        switch (kind) {
            case 0: return RxSchedulerUtil.applyIoSchedulersObservable(observable);
            default: return RxSchedulerUtil.applyMainAndIoSchedulersObservable(observable);
        }
    }
    @Override
    public String extract(Object context) {
        final ApplicationInfo appInfo = ((Context) context).getApplicationInfo();
        // ApplicationInfo.minSdkVersion exists only from Android N, so older devices and a missing
        // ApplicationInfo yield an empty string.
        return appInfo != null && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                String.valueOf(appInfo.minSdkVersion) : "";
    }
    @Override
    public void run() {
        SplashScreen.doNothing();
    }
    @Override
    public Object then(Task task) {
        return 403;
    }
    @Override
    public Object apply(Object c) {
        // Kind 4 maps an ActivatableFilterTag, kind 5 an IngredientAlternative's steps and kind 6
        // an Ingredient; any other kind returns an IngredientAlternative's id.
        switch (kind) {
            default: return ((IngredientAlternative) c).id();
            case 4: return ((ActivatableFilterTag) c).id();
            case 5: return ((IngredientAlternative) c).steps();
            case 6: return ((Ingredient) c).id();
        }
    }
    @Override
    public Task then(Object configContainer) {
        // Returns an already completed task with a null result, whatever the input.
        return Tasks.forResult(null);
    }
    @Override
    public Object apply(Object throwable, Object throwable2) {
        // The second argument must be an Integer. Kind 0 pairs through RetryWithBackoff, and every
        // other kind pairs through RetryWithBackoffFlowable.
        switch (kind) {
            default: return RetryWithBackoffFlowable.toAttemptPair((Throwable) throwable,
                    (Integer) throwable2);
            case 0: return RetryWithBackoff.toAttemptPair((Throwable) throwable,
                    (Integer) throwable2);
        }
    }
}

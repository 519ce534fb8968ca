/*
 * One object implements several callback interfaces, and each method forwards to a method
 * elsewhere, passing the stored target and its own argument. The int type, fixed at construction,
 * picks the destination inside apply, call and onMenuItemClick, while convert, onFailure, run and
 * test ignore it and each take one fixed route. The same number leads to different places in
 * different methods: type 2 sends apply to mapAppBanner but sends call to onSendError. The target
 * is cast to whatever class each branch expects, so a mismatched target or argument throws
 * ClassCastException.
 */
package com.dranolio.api.retrofit;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.dranolio.api.user.marketing.MarketingApiRetrofitImpl;
import com.dranolio.core.tracking.featureflags.FirebaseFeatureFlags;
import com.dranolio.core.user.auth.LoginManagerImpl;
import com.dranolio.core.user.profile.RetrofitProfileApi;
import com.dranolio.core.user.profile.interfaces.RetrofitNotificationSettingsApi;
import com.dranolio.core.user.profile.model.CoreUser;
import com.dranolio.core.util.extensions.RxExtensionsKt;
import com.dranolio.domain.payment.BillingClientConnectorImpl;
import com.dranolio.feature.appupdate.DefaultAppUpdateManager;
import com.dranolio.nutrition.assessment1.Assess1Presenter;
import com.dranolio.nutrition.assessment1.AssessmentPresenter;
import com.dranolio.nutrition.assessment1.webservice.AssessmentDataManager;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentOutput;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAthleteOutput;
import com.dranolio.nutrition.assessment2.Assess2EndActivity;
import com.dranolio.nutrition.cookbook.CookbookActivity;
import com.dranolio.nutrition.cookbook.CookbookModel;
import com.dranolio.nutrition.core.AppFlowController;
import com.dranolio.nutrition.dashboard.exercise.AddExercisePresenter;
import com.dranolio.nutrition.dashboard.webservice.model.DashboardOutput;
import com.dranolio.nutrition.navigation.DrawerPresenter;
import com.dranolio.nutrition.profile.ProfileActivity;
import com.dranolio.nutrition.profile.ProfileViewModel;
import com.dranolio.nutrition.purchase.CoachStartPresenter;
import com.dranolio.nutrition.purchase.IabButtonPresenter;
import com.dranolio.nutrition.recipe.details.presenter.LoggingButtonPresenter;
import com.dranolio.nutrition.shoppinglist.common.UndoAddToShoppingListMvp;
import com.dranolio.nutrition.shoppinglist.presenter.ShoppingListPresenter;
import com.dranolio.nutrition.shoppinglist.presenter.ShoppingListRecipePresenter;
import com.dranolio.nutrition.tracking.InAppTracker;
import com.google.android.gms.tasks.OnFailureListener;

import e7.i0_2;
import e7.r_2;

import j5.e_2;
import j5.g_2;

import java.util.List;

import q6.l_2;

import retrofit2.Converter;

public final class ApiDispatchAdapter implements e_2, OnFailureListener, j5.a_2, Toolbar.OnMenuItemClickListener, Converter, r_2.b_2, g_2, i8.b_2 {
    // Selects which callback this instance forwards to; the meaning depends on the invoked interface method.
    public final int type;
    /**
     * Receiver or captured function for the forwarded call; the class it must have depends on the
     * method and the type, for example a ShoppingListPresenter when call runs with type 0 or any
     * value above 12.
     */
    public final Object target;

    /**
     * Takes the target first and the selector second, the reverse of the constructors of
     * ApiRxFunction, ApiSingleFunction and ApiTransformFunction.
     */
    public ApiDispatchAdapter(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        int type = this.type;
        Object target = this.target;
        // Types 0 through 8 cast the target to l_2 and pass obj through; any other value,
        // negatives included, treats the target as a BillingClientConnectorImpl and obj as a
        // Throwable.
        switch (type) {
            case 0:
                return ApiExceptionRxJava2CallAdapter.mapToCompletable((l_2) target, obj);
            case 1:
                return ApiExceptionRxJava2CallAdapter.mapToPublisher((l_2) target, obj);
            case 2:
                return MarketingApiRetrofitImpl.mapAppBanner((l_2) target, obj);
            case 3:
                return MarketingApiRetrofitImpl.mapPopupList((l_2) target, obj);
            case 4:
                return MarketingApiRetrofitImpl.mapScreenValueProposition((l_2) target, obj);
            case 5:
                return RetrofitProfileApi.applyUserProfileMapper((l_2) target, obj);
            case 6:
                return RetrofitNotificationSettingsApi.toPatchedSettings((l_2) target, obj);
            case 7:
                return RxExtensionsKt.invokeMapper((l_2) target, obj);
            case 8:
                return CookbookModel.invokeCookbookMapper((l_2) target, obj);
            // Reached for 9 and above and for negatives; an obj that is not a Throwable fails the
            // cast here.
            default:
                return BillingClientConnectorImpl.mapConnectionError((BillingClientConnectorImpl) target, (Throwable) obj);
        }
    }

    @Override
    public final Object convert(Object obj) {
        // Ignores type; the target must be a Retrofit Converter and obj an i0_2, and both are cast
        // before the call.
        return com.dranolio.nutrition.core.module.webservice.RetrofitModule.NullOnEmptyConverterFactory.convertOrNullIfEmpty((Converter) this.target, (i0_2) obj);
    }

    @Override
    public final void call(Object obj) {
        int type = this.type;
        Object target = this.target;
        // There is no case 0 here, so type 0, like 13 or any other unlisted value, falls to the
        // ShoppingListPresenter branch.
        switch (type) {
            case 1:
                Assess1Presenter.forwardFinishError((Assess1Presenter) target, (Throwable) obj);
                return;
            case 2:
                AssessmentPresenter.onSendError((AssessmentPresenter) target, (Throwable) obj);
                return;
            case 3:
                AssessmentDataManager.onAthleteNext((AssessmentDataManager) target, (NutritionAthleteOutput) obj);
                return;
            case 4:
                Assess2EndActivity.handleError((Assess2EndActivity) target, (Throwable) obj);
                return;
            case 5:
                AppFlowController.startEntryIntent((AppFlowController) target, (Intent) obj);
                return;
            // This branch and case 12 call an instance method on the target itself instead of a
            // static forwarder that receives the target.
            case 6:
                ((InAppTracker) target).handleDashboardTracking((DashboardOutput) obj);
                return;
            case 7:
                DrawerPresenter.onUserProfileLoaded((DrawerPresenter) target, (CoreUser) obj);
                return;
            case 8:
                ProfileActivity.forwardProfileLoaded((ProfileActivity) target, (ProfileViewModel) obj);
                return;
            case 9:
                CoachStartPresenter.onClickStartSuccess((CoachStartPresenter) target, (NutritionAssessmentOutput) obj);
                return;
            case 10:
                IabButtonPresenter.onInitButtonContainerError((IabButtonPresenter) target, (Throwable) obj);
                return;
            case 11:
                LoggingButtonPresenter.onUndoSuccess((LoggingButtonPresenter) target, (Void) obj);
                return;
            case 12:
                ((UndoAddToShoppingListMvp.View) target).showUndoMessage((List) obj);
                return;
            default:
                ShoppingListPresenter.onLocalListUpdated((ShoppingListPresenter) target, (Void) obj);
                return;
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        // Ignores type; the target is cast to g5.b_2 and the exception is passed along unchanged.
        FirebaseFeatureFlags.updateFeatureFlags((g5.b_2) this.target, exc);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int type = this.type;
        Object target = this.target;
        // Only 2, 4 and 5 are named, so 0, 1, 3 and every other value go to the
        // ShoppingListRecipePresenter handler; for example, type 3 ends in
        // toolbarMenuItemSelected, and the handler's own boolean is returned.
        switch (type) {
            case 2:
                return CookbookActivity.onFilterMenuItemClick((CookbookActivity) target, menuItem);
            case 4:
                return AddExercisePresenter.onMenuItemClick((AddExercisePresenter) target, menuItem);
            case 5:
                return ShoppingListPresenter.menuItemSelected((ShoppingListPresenter) target, menuItem);
            default:
                return ShoppingListRecipePresenter.toolbarMenuItemSelected((ShoppingListRecipePresenter) target, menuItem);
        }
    }

    @Override
    public final void run() {
        // Ignores both type and input; the target must be a LoginManagerImpl.
        LoginManagerImpl.runLogout((LoginManagerImpl) this.target);
    }

    @Override
    public final boolean test(Object obj) {
        // Ignores type; the target is cast to l_2 and the forwarder's boolean is returned
        // unchanged.
        return DefaultAppUpdateManager.invokePredicate((l_2) this.target, obj);
    }
}

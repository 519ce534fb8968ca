/*
 * Routes one captured object to a static handler picked by an integer kind, casting the captured
 * object and any argument to the types that handler takes. The same kind number selects a
 * different handler in run, apply and call, so a kind only has meaning together with the interface
 * method that invokes the instance. b, execute and onFinish ignore kind and always use a single
 * target.
 */
package com.dranolio.core.user.auth;

import android.content.Context;
import android.util.Pair;

import com.dranolio.core.user.profile.model.CoreUser;
import com.dranolio.core.user.profile.model.HeightUnit;
import com.dranolio.domain.payment.BillingClientConnectorImpl;
import com.dranolio.domain.payment.utils.GoogleBillingClient;
import com.dranolio.nutrition.SplashScreen;
import com.dranolio.nutrition.assessment1.Assess1ActivityFragment;
import com.dranolio.nutrition.assessment1.Assess1OriginFragment;
import com.dranolio.nutrition.assessment1.Assess1Presenter;
import com.dranolio.nutrition.assessment1.AssessmentPresenter;
import com.dranolio.nutrition.assessment2.Assess2EndActivity;
import com.dranolio.nutrition.assessment2.Assess2StartFragmentViewModel;
import com.dranolio.nutrition.bucketfamilies.BucketFamilyDetailsAdapter;
import com.dranolio.nutrition.common.models.UnitSystem;
import com.dranolio.nutrition.common.view.CountryPickerActivity;
import com.dranolio.nutrition.common.view.UnitPickerDialog;
import com.dranolio.nutrition.core.AppFlowController;
import com.dranolio.nutrition.login.LoginSelectPresenter;
import com.dranolio.nutrition.profile.ProfileActivity;
import com.dranolio.nutrition.profile.ProfileRecipeItem;
import com.dranolio.nutrition.purchase.IabButtonPresenter;
import com.dranolio.nutrition.recipe.details.RecipeDetailsAdapter;
import com.dranolio.nutrition.recipe.webservice.model.RecipeIngredient;
import com.dranolio.nutrition.register.RegisterNewsletterConfPresenter;
import com.dranolio.nutrition.settings.SettingsCoachPresenter;
import com.dranolio.nutrition.shoppinglist.ShoppingListRecipeAdapter;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListOutput;
import com.dranolio.nutrition.shoppinglist.presenter.ShoppingListItemPresenter;
import com.dranolio.nutrition.tracking.events.EventHelper;
import com.dranolio.nutrition.user.subscription.ClaimDetails;

import com.annimon.stream.function.Function;

import rx.functions.Action1;

import java.util.List;
import java.util.Map;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;

public final class SwitchingCallback implements j5.a_2, Function, g5.d_2, UnitPickerDialog.DialogListener, b3.a_2.a_3, Action1 {
    /**
     * Read by run, apply and call. Any value with no matching case in a method falls to that
     * method's default branch, so kind 5 given to run starts the app flow on a SplashScreen.
     */
    public final int kind;
    /**
     * Passed as the first argument to every target. It must have the type the chosen branch casts
     * to, otherwise a ClassCastException is thrown when the callback fires, not at construction.
     */
    public final Object captured;

    /**
     * Takes captured first and kind second, the reverse of the field order, and checks neither.
     */
    public SwitchingCallback(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final void b(g5.b_2 listener) {
        // Ignores kind. captured must be a GoogleBillingClient, and the listener is passed on
        // together with it.
        GoogleBillingClient.runSetup((GoogleBillingClient) this.captured, listener);
    }

    @Override
    public final void run() {
        int i = kind;
        Object obj = this.captured;
        // Only 0 and 2 are distinct here. Kind 1 or any other value reaches the SplashScreen
        // branch, so captured must then be a SplashScreen.
        switch (i) {
            case 0:
                RetrofitCoreUserManager.completeLogout((RetrofitCoreUserManager) obj);
                return;
            case 2:
                BillingClientConnectorImpl.onConnected((BillingClientConnectorImpl) obj);
                return;
            default:
                SplashScreen.startAppFlow((SplashScreen) obj);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        int i = kind;
        Object obj2 = this.captured;
        // Kind 1 turns a HeightUnit into display text using captured as the Context. Kind 6 joins
        // a captured Map.Entry with a String argument. Every other kind treats captured as a List
        // and the argument as a RecipeIngredient.
        switch (i) {
            case 1:
                return HeightUnit.getDisplayString((Context) obj2, (HeightUnit) obj);
            case 6:
                return RegisterNewsletterConfPresenter.joinErrorLabel((Map.Entry) obj2, (String) obj);
            default:
                return EventHelper.getAlternativeIdsString((List) obj2, (RecipeIngredient) obj);
        }
    }

    @Override
    public final Object execute() {
        Uploader.i((Uploader) this.captured);
        // Always returns null once the call finishes, whatever kind holds.
        return null;
    }

    @Override
    public final void onFinish(UnitSystem unit) {
        // Ignores kind and forwards the picked unit system to the captured fragment.
        Assess1OriginFragment.onUnitSelected((Assess1OriginFragment) this.captured, unit);
    }

    @Override
    public final void call(Object obj) {
        int i = kind;
        Object obj2 = this.captured;
        // Kinds 0 through 13 each cast captured and the argument to one handler's types, and 14 or
        // any other value reaches the shopping list update.
        switch (i) {
            case 0:
                Assess1ActivityFragment.onPatchError((Assess1ActivityFragment) obj2, (Throwable) obj);
                return;
            case 1:
                Assess1Presenter.forwardFinishSuccess((Assess1Presenter) obj2, (ClaimDetails) obj);
                return;
            case 2:
                AssessmentPresenter.onSendSuccess((AssessmentPresenter) obj2, (Void) obj);
                return;
            case 3:
                Assess2EndActivity.applyViewModel((Assess2EndActivity) obj2, (Assess2StartFragmentViewModel) obj);
                return;
            case 4:
                BucketFamilyDetailsAdapter.onAddRecipeFailed((BucketFamilyDetailsAdapter) obj2, (Throwable) obj);
                return;
            case 5:
                CountryPickerActivity.setCountries((CountryPickerActivity) obj2, (List) obj);
                return;
            case 6:
                AppFlowController.syncSettingsOnProfile((AppFlowController) obj2, (CoreUser) obj);
                return;
            case 7:
                LoginSelectPresenter.handleLoginUser((LoginSelectPresenter) obj2, (CoreUser) obj);
                return;
            case 8:
                ProfileActivity.forwardLoadMoreResult((ProfileActivity) obj2, (ProfileRecipeItem[]) obj);
                return;
            case 9:
                IabButtonPresenter.onInventoryLoaded((IabButtonPresenter) obj2, (List) obj);
                return;
            case 10:
                ((RecipeDetailsAdapter) obj2).notifyItemChanged(((Integer) obj).intValue());
                return;
            case 11:
                RegisterNewsletterConfPresenter.onFacebookLoginSuccess((RegisterNewsletterConfPresenter) obj2, (CoreUser) obj);
                return;
            case 12:
                SettingsCoachPresenter.onViewsLoaded((SettingsCoachPresenter) obj2, (Pair) obj);
                return;
            case 13:
                ShoppingListRecipeAdapter.handleUndoError((ShoppingListRecipeAdapter) obj2, (Throwable) obj);
                return;
            default:
                ShoppingListItemPresenter.updateShoppingList((ShoppingListItemPresenter) obj2, (ShoppingListOutput) obj);
                return;
        }
    }
}

/*
 * Gathers many callback interfaces in one object; the kind stored at construction selects the
 * branch in each method that switches on it, and the other methods ignore it. Each method reads
 * the kind numbers on its own, so one value means different things in each. Kind 2, for instance,
 * returns a tag's activation state from apply but tests for an alternative ingredient in test.
 */
package com.dranolio.core.util.network;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Action;

import com.dranolio.core.user.profile.model.CoreUser;
import com.dranolio.core.util.rx.RxSchedulerUtil;
import com.dranolio.nutrition.assessment2.Assess2Presenter;
import com.dranolio.nutrition.coach.recipeselector.model.ActivatableFilterTag;
import com.dranolio.nutrition.purchase.IapBuyingPagePresenter;
import com.dranolio.nutrition.purchase.PurchaseManager;
import com.dranolio.nutrition.recipe.webservice.model.Ingredient;
import com.dranolio.nutrition.recipe.webservice.model.RecipeIngredient;
import com.dranolio.nutrition.settings.SettingsPersonalDataPresenter;
import com.dranolio.nutrition.shoppinglist.ShoppingListAdapter;
import com.dranolio.nutrition.tracking.events.EventHelper;
import com.dranolio.nutrition.user.NutritionUserRepository;
import com.dranolio.nutrition.user.subscription.ClaimResponse;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import f6.k_2;
import f6.o_2;

import i8.b_2;
import i8.d_2;
import i8.e_2;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.functions.BiFunction;

import java.util.List;

import retrofit2.HttpException;

/**
 * Several small callbacks in one class; {@code kind} selects the one that runs.
 */
public final class SwitchableFunction implements e_2, CompletableTransformer, k_2, Action,
        b_2, LibraryVersionComponent.VersionExtractor, SuccessContinuation,
        Toolbar.OnMenuItemClickListener, o_2, BiFunction, d_2 {
    public final int kind;
    public SwitchableFunction(int kind) {
        this.kind = kind;
    }
    @Override
    public CompletableSource apply(Completable completable) {
        // Kind 0 applies IO scheduling only; every other kind applies main and IO scheduling.
        switch (kind) {
            case 0: return RxSchedulerUtil.applyIoSchedulersToCompletable(completable);
            default: return RxSchedulerUtil.applyMainAndIoSchedulersToCompletable(completable);
        }
    }
    @Override
    public Object apply(Object value) {
        // Kinds 2 and 3 read an ActivatableFilterTag and kind 8 an Ingredient. Any other kind,
        // including 0, serializes a MessagingClientEventExtension to bytes, so passing it another
        // type throws ClassCastException.
        switch (kind) {
            default: return ((MessagingClientEventExtension) value).toByteArray();
            case 2: return ((ActivatableFilterTag) value).isActivated();
            case 3: return ((ActivatableFilterTag) value).id();
            case 8: return ((Ingredient) value).id();
        }
    }
    @Override
    public void b(int i, View decorView) {
        SettingsPersonalDataPresenter.setViewVisible(i, decorView);
    }
    @Override
    public Object call_2(Object purchaseResult) {
        // Kind 0 maps a CoreUser through IapBuyingPagePresenter; any other kind treats the input
        // as a ClaimResponse.
        switch (kind) {
            case 0: return IapBuyingPagePresenter.mapCoreUser((CoreUser) purchaseResult);
            default: return NutritionUserRepository.mapClaimResponse((ClaimResponse) purchaseResult);
        }
    }
    @Override
    public Object e(Object first, Object second) {
        return PurchaseManager.concatLists((List) first, (List) second);
    }
    @Override
    public String extract(Object context) {
        final ApplicationInfo appInfo = ((Context) context).getApplicationInfo();
        // targetSdkVersion is read without an API level check; a missing ApplicationInfo gives an
        // empty string.
        return appInfo != null ? String.valueOf(appInfo.targetSdkVersion) : "";
    }
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return Assess2Presenter.onMenuItemClicked(item);
    }
    @Override
    public boolean test(Object t) {
        switch (kind) {
            // Kind 0 tests a tag's activation, kind 1 a RecipeIngredient's alternatives, and any
            // other kind an Ingredient's alternative.
            case 0: return ((ActivatableFilterTag) t).isActivated();
            case 1: return EventHelper.hasAlternatives((RecipeIngredient) t);
            default: return EventHelper.hasAlternativeIngredient((Ingredient) t);
        }
    }
    @Override
    public Task then(Object response) {
        // Completes at once with a null result and ignores the response.
        return Tasks.forResult(null);
    }
    @Override
    public Object apply(Object throwable, Object errorResponse) {
        // Matches the exception factory shape BaseApiExceptionFunc expects. The first argument
        // must be an HttpException, and the second an ErrorResponse or null, which the exception
        // constructor handles.
        return new DranolioApiException((HttpException) throwable, (ErrorResponse) errorResponse);
    }
    @Override
    public void call(Object throwable) {
        // Kind 6 takes its own branch and returns early; every other kind reports the failure
        // through ShoppingListAdapter.postDeleteFailed.
        switch (kind) {
            case 6: u8.a_2.n((Throwable) throwable);
                return;
            default: ShoppingListAdapter.postDeleteFailed((Throwable) throwable);
        }
    }
}

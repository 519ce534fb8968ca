/*
 * Acts as one callback object for many listener, RxJava, Rx1 and Play services Task interfaces, so
 * a single class stands in for many small lambdas. Each instance fixes a target object and an
 * integer kind at construction. When an interface method fires, it picks a branch by kind, casts
 * target and the incoming argument to the types that branch expects, and forwards them to a method
 * on that type. Several methods ignore kind and use one fixed target type. The creator must pair
 * each kind with a target of matching type, because a mismatch shows up only as a
 * ClassCastException when the callback runs.
 */
package com.dranolio.core.tracking.featureflags;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.android.billingclient.api.SkuDetails;
import com.dranolio.core.user.profile.model.CoreUser;
import com.dranolio.core.user.profile.model.Gender;
import com.dranolio.core.user.profile.model.WeightUnit;
import com.dranolio.domain.payment.utils.GoogleBillingClient;
import com.dranolio.nutrition.assessment1.AssessmentAnswersManager;
import com.dranolio.nutrition.assessment1.webservice.AssessmentDataManager;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentOutput;
import com.dranolio.nutrition.core.AppFlowController;
import com.dranolio.nutrition.dashboard.UserBucketDetailPageAdapter;
import com.dranolio.nutrition.messages.MessagesOverviewActivity;
import com.dranolio.nutrition.messages.MessagesStorage;
import com.dranolio.nutrition.messages.webservice.model.UserCoachMessageUnreadItem;
import com.dranolio.nutrition.navigation.DrawerPresenter;
import com.dranolio.nutrition.profile.ProfileActivity;
import com.dranolio.nutrition.profile.weighin.WeighInActivity;
import com.dranolio.nutrition.purchase.CoachStartPresenter;
import com.dranolio.nutrition.purchase.IapBuyingPageActivity;
import com.dranolio.nutrition.purchase.IapBuyingPagePresenter;
import com.dranolio.nutrition.purchase.PurchaseManager;
import com.dranolio.nutrition.recipe.details.presenter.AddShoppingListPresenter;
import com.dranolio.nutrition.recipe.details.presenter.LoggingButtonPresenter;
import com.dranolio.nutrition.settings.PersonalDataViewModel;
import com.dranolio.nutrition.settings.SettingsCoachPresenter;
import com.dranolio.nutrition.settings.SettingsFoodPresenter;
import com.dranolio.nutrition.settings.SettingsPersonalDataPresenter;
import com.dranolio.nutrition.shoppinglist.common.AddToShoppingListPresenter;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListOutput;
import com.dranolio.nutrition.tracking.events.EventHelper;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import com.annimon.stream.function.Function;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import rx.functions.Action1;

import java.util.List;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;

public final class MultiTypeCallback implements
        CompletableOnSubscribe,
        Function,
        SingleOnSubscribe,
        Action1,
        DrawerPresenter.ItemChangeListener,
        Toolbar.OnMenuItemClickListener,
        b3.a_2.a_3,
        Continuation,
        SuccessContinuation,
        i8.d_2 {
      /**
       * Branch selector read by the interface methods. Each method checks different values, so a
       * given number only makes sense for the method the instance is registered through.
       */
      public final int kind;
      /**
       * Cast again on every call, so its real type must match what the chosen kind's branch casts
       * to.
       */
      public final Object target;

      /**
       * Takes target before kind, the reverse of the field order.
       */
      public MultiTypeCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
      }

      /**
       * This method ignores kind, and target is always cast to GoogleBillingClient. The completable
       * subscribe() and onMenuItemClick() also ignore kind.
       */
      @Override
      public void subscribe(SingleEmitter details) {
        GoogleBillingClient.startPurchaseFlow((GoogleBillingClient)this.target, details);
      }

      @Override
      public Object apply(Object param1Object) {
        // Kind 1 turns a WeightUnit into display text, using target as the Context. Every other
        // kind treats target as a List and formats an ingredient id from the Integer argument.
        switch(this.kind){
          case 1:
            return WeightUnit.getDisplayString((Context)this.target, (WeightUnit)param1Object);
          default:
            return EventHelper.formatIngredientId((List)this.target, (Integer)param1Object);
        }
      }

      @Override
      public void subscribe(CompletableEmitter completable) {
        // Ignores kind, so target must be a FirebaseFeatureFlags. The emitter is passed on, which
        // leaves completing the Completable to FirebaseFeatureFlags.startFetch.
        FirebaseFeatureFlags.startFetch((FirebaseFeatureFlags)this.target, completable);
      }

      @Override
      public Object call_2(Object object) {
        // Kind 0 forwards the CoreUser argument to AppFlowController.nextAfterProfile. Any other
        // kind treats target as SkuDetails and returns PurchaseManager.findPurchase on the
        // argument List.
        switch(this.kind){
          case 0:
            return AppFlowController.nextAfterProfile((AppFlowController)this.target, (CoreUser)object);
          default:
            return PurchaseManager.findPurchase((SkuDetails)this.target, (List)object);
        }
      }

      @Override
      public Object execute() {
        // Kind 22 returns the result of g(). Every other kind runs WorkInitializer.a on target and returns
        // null, so callers must accept a null result.
        switch(this.kind){
          case 22:
            return ((a3.d_2)this.target).g();
          default:
            WorkInitializer.a((WorkInitializer)this.target);
            return null;
        }
      }

      @Override
      public boolean onMenuItemClick(MenuItem paramMenuItem) {
        // Ignores kind and returns the handler's boolean, which tells the Toolbar whether the
        // click was consumed.
        return WeighInActivity.handleMenuItem((WeighInActivity)this.target, paramMenuItem);
      }

      @Override
      public void onNavigationItemChanged() {
        // Kind 7 runs exit tracking for MessagesOverviewActivity. Every other kind runs
        // IapBuyingPageActivity's exit tracking, so target must then be that activity.
        switch(this.kind){
          case 7:
            MessagesOverviewActivity.trackExitEvent((MessagesOverviewActivity)this.target);
            return;
          default:
            IapBuyingPageActivity.runExitTracking((IapBuyingPageActivity)this.target);
            return;
        }
      }

      @Override
      public Object then(Task paramTask) {
        // Kind 24 ignores the incoming task and returns the result of the Task held in target.
        // Other kinds pass target and the incoming task to FirebaseRemoteConfig.d and return what
        // it gives.
        switch(this.kind){
          case 24:
            return (FirebaseRemoteConfigInfo)((Task)this.target).getResult();
          default:
            return FirebaseRemoteConfig.d((FirebaseRemoteConfig)this.target, paramTask);
        }
      }

      @Override
      public void call(Object param1Object) {
        // Only kinds 3–6, 8–10, 12 and 14–19 have their own branch. Any other value, such as 0, 7,
        // 11 or 13, reaches the AddToShoppingListPresenter default, so target and argument must
        // then fit those casts.
        switch(this.kind){
          case 3:
            AssessmentAnswersManager.applyUserProfile((AssessmentAnswersManager)this.target, (CoreUser)param1Object);
            return;
          case 4:
            AssessmentDataManager.onAssessmentNext((AssessmentDataManager)this.target, (NutritionAssessmentOutput)param1Object);
            return;
          case 5:
            AppFlowController.onAppStartFailed((AppFlowController)this.target, (Throwable)param1Object);
            return;
          case 6:
            ((UserBucketDetailPageAdapter)this.target).addRecipeSLSuccess((ShoppingListOutput)param1Object);
            return;
          case 8:
            ((MessagesStorage)this.target).writeUnreadMessagesCount((UserCoachMessageUnreadItem)param1Object);
            return;
          case 9:
            DrawerPresenter.onUserProfileError((DrawerPresenter)this.target, (Throwable)param1Object);
            return;
          case 10:
            ProfileActivity.forwardError((ProfileActivity)this.target, (Throwable)param1Object);
            return;
          case 12:
            CoachStartPresenter.onClickStartError((CoachStartPresenter)this.target, (Throwable)param1Object);
            return;
          case 14:
            IapBuyingPagePresenter.onGenderLoaded((IapBuyingPagePresenter)this.target, (Gender)param1Object);
            return;
          case 15:
            AddShoppingListPresenter.onAddRecipeSuccess((AddShoppingListPresenter)this.target, (ShoppingListOutput)param1Object);
            return;
          case 16:
            LoggingButtonPresenter.onUndoError((LoggingButtonPresenter)this.target, (Throwable)param1Object);
            return;
          case 17:
            SettingsCoachPresenter.onPurchaseRestored((SettingsCoachPresenter)this.target, (Void)param1Object);
            return;
          case 18:
            SettingsFoodPresenter.showAssessmentDiet((SettingsFoodPresenter)this.target, (NutritionAssessmentOutput)param1Object);
            return;
          case 19:
            SettingsPersonalDataPresenter.onViewModelLoaded((SettingsPersonalDataPresenter)this.target, (PersonalDataViewModel)param1Object);
            return;
          default:
            AddToShoppingListPresenter.onAddedToShoppingList((AddToShoppingListPresenter)this.target, (ShoppingListOutput)param1Object);
            return;
        }
      }

      @Override
      public Task then(Object object) {
        // Ignores kind. The argument is cast to ConfigContainer, so any other type throws. The
        // returned Task is already complete and holds the target FetchResponse unchanged.
        ConfigFetchHandler.FetchResponse fetchResponse = (ConfigFetchHandler.FetchResponse)this.target;
        ConfigContainer container = (ConfigContainer)object;
        int fieldValue = ConfigFetchHandler.k;
        return Tasks.forResult(fetchResponse);
      }
}

/*
 * A single Action1 implementation that stands in for many callbacks across the app. The
 * constructor fixes a target object and an integer id. On each call, the target and the value are
 * cast to the types that id expects and then passed to a handler. call and call_2 use separate id
 * tables, so the same id reaches different handlers depending on which method is invoked. Errors,
 * shopping-list results, unread-message items and boolean flags all arrive through the same raw
 * Object parameter.
 */
package com.dranolio.nutrition.assessment1;

import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentOutput;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAthleteOutput;
import com.dranolio.nutrition.bucketfamilies.BucketFamilyDetailsAdapter;
import com.dranolio.nutrition.core.AppFlowController;
import com.dranolio.nutrition.dashboard.UserBucketDetailPageAdapter;
import com.dranolio.nutrition.data.NutritionDataBase;
import com.dranolio.nutrition.messages.webservice.model.UserCoachMessageUnreadItem;
import com.dranolio.nutrition.navigation.DrawerPresenter;
import com.dranolio.nutrition.recipe.details.presenter.AddShoppingListPresenter;
import com.dranolio.nutrition.shoppinglist.ShoppingListAdapter;
import com.dranolio.nutrition.shoppinglist.ShoppingListRecipeAdapter;
import com.dranolio.nutrition.shoppinglist.common.AddToShoppingListPresenter;
import com.dranolio.nutrition.shoppinglist.common.ShoppingListAddUndoModel;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListOutput;
import com.dranolio.nutrition.shoppinglist.presenter.ShoppingListPresenter;

/** Forwards a callback value to the handler selected by {@link #id}. */
public final class ForwardingCallback implements rx.functions.Action1 {
   public final int id;
   public final Object target;

   public ForwardingCallback(Object target, int id) {
      this.id = id;
      this.target = target;
   }

      /**
       * Returns the handler's result, unlike call. Ids 0 and 1 go to AppFlowController, and any
       * other id updates a NutritionDataBase. For example, id 0 here needs a
       * NutritionAthleteOutput and returns nextAfterAthlete's result, while call with id 0 needs a
       * NutritionAssessmentOutput.
       */
      public Object call_2(Object value) {
      switch (this.id) {
         case 0:
            return AppFlowController.nextAfterAthlete((AppFlowController)this.target, (NutritionAthleteOutput)value);
         case 1:
            return AppFlowController.nextAfterAssessment((AppFlowController)this.target, (NutritionAssessmentOutput)value);
         default:
            return ((NutritionDataBase)this.target).updateList((ShoppingListOutput)value);
      }
   }

   @Override
   public void call(Object value) {
      // Ids 0 to 8 are matched explicitly. Any higher or negative id falls to the
      // ShoppingListPresenter failure handler, so the value must then be a Throwable. If the id
      // does not match the types of target or value, the call throws ClassCastException.
      switch (this.id) {
         case 0:
            Assess1ActivityFragment.onPatchSuccess((Assess1ActivityFragment)this.target, (NutritionAssessmentOutput)value);
            break;
         case 1:
            ((BucketFamilyDetailsAdapter)this.target).addRecipeSLSuccess((ShoppingListOutput)value);
            break;
         case 2:
            UserBucketDetailPageAdapter.handleAddRecipeError((UserBucketDetailPageAdapter)this.target, (Throwable)value);
            break;
         case 3:
            DrawerPresenter.onUnreadMessagesLoaded((DrawerPresenter)this.target, (UserCoachMessageUnreadItem)value);
            break;
         case 4:
            AddShoppingListPresenter.onAddToShoppingListError((AddShoppingListPresenter)this.target, (Throwable)value);
            break;
         case 5:
            ShoppingListAdapter.updateShoppingList((ShoppingListAdapter)this.target, (ShoppingListOutput)value);
            break;
         case 6:
            ShoppingListRecipeAdapter.handleUndoSuccess((ShoppingListRecipeAdapter)this.target, (ShoppingListOutput)value);
            break;
         case 7:
            // Here the value is cast to Boolean rather than to a model or Throwable.
            AddToShoppingListPresenter.onRequestsOngoingChanged((AddToShoppingListPresenter)this.target, (Boolean)value);
            break;
         case 8:
            ShoppingListAddUndoModel.recordAddedRecipes((ShoppingListAddUndoModel)this.target, (ShoppingListOutput)value);
            break;
         default:
            ShoppingListPresenter.onListLoadFailed((ShoppingListPresenter)this.target, (Throwable)value);
      }

   }
}

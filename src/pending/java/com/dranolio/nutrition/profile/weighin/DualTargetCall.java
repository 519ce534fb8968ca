package com.dranolio.nutrition.profile.weighin;

import com.dranolio.nutrition.shoppinglist.common.AddToShoppingListMvp;
import com.dranolio.nutrition.view.AddToShoppingListButton;

import rx.functions.Action0;

// Kind 0 hides the loading view of a weigh-in view, any other kind hands the target presenter to the shopping list button.
public final class DualTargetCall implements Action0 {
   /**
    * For kind 0, target must be a WeighInMvp.View; for any other kind, an
    * AddToShoppingListMvp.Presenter. Otherwise the cast throws.
    */
   public final int kind;
   public final Object target;

   public DualTargetCall(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void call() {
      switch(this.kind) {
      case 0:
         ((WeighInMvp.View)this.target).hideLoading();
         break;
      default:
         AddToShoppingListButton.disposePresenter((AddToShoppingListMvp.Presenter)this.target);
      }

   }
}

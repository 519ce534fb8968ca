package com.dranolio.nutrition.profile.weighin;

import com.dranolio.core.user.auth.interfaces.LogoutCallback;

import rx.functions.Action0;

// Kind 0 hides the loading view of a weigh-in view, any other kind forces a logout.
public final class TargetedCall implements Action0 {
   /**
    * For kind 0, target must be a WeighInMvp.View; for any other kind, a LogoutCallback. Otherwise
    * the cast throws.
    */
   public final int kind;
   public final Object target;

   public TargetedCall(Object target, int kind) {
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
         ((LogoutCallback)this.target).forceLogout();
      }

   }
}

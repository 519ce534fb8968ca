/*
 * Wraps a weigh-in view as an Action0, so that invoking call() shows that view's loading
 * indicator.
 */
package com.dranolio.nutrition.profile.weighin;

import rx.functions.Action0;

public final class ShowLoadingCall implements Action0 {
   public final WeighInMvp.View view;

   public ShowLoadingCall(WeighInMvp.View view) {
      this.view = view;
   }

   @Override
   public final void call() {
      this.view.showLoading();
   }
}

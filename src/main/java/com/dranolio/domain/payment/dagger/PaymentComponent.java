/*
 * Per-activity Dagger component that fills HiddenPurchaseActivity's fields; instances come from
 * the argument-free nested Factory.
 */
package com.dranolio.domain.payment.dagger;

import com.dranolio.core.arch.dagger.PerActivity;
import com.dranolio.domain.payment.utils.HiddenPurchaseActivity;

@PerActivity
public interface PaymentComponent {

  void inject(HiddenPurchaseActivity activity);

  interface Factory {
    PaymentComponent create();
  }
}

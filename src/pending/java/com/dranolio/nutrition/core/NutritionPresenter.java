package com.dranolio.nutrition.core;

import w4.b_2;
import x4.a_2;

public abstract class NutritionPresenter {

  public BaseActivity activity;

  /**
   * Call this before bindUntil or bindUntilDestroy, because they use activity without a null
   * check.
   */
  public void init(BaseActivity activity) {
    if (activity == null) {
      throw new IllegalArgumentException("no valid activity");
    }
    this.activity = activity;
  }

  public BaseActivity getActivity() {
    return activity;
  }

  public <T> b_2<T> bindUntil(a_2 event) {
    return activity.bindUntilEvent(event);
  }

  public <T> b_2<T> bindUntilDestroy() {
    return activity.bindUntilDestroy();
  }
}

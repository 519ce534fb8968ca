/*
 * Base for presenters that hold a BaseActivity and lend it to lifecycle-bound Rx streams. init
 * must run first with a non-null activity, because both bind methods dereference the activity
 * field.
 */
package com.dranolio.nutrition.core;

import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.android.ActivityEvent;

public abstract class NutritionPresenter {

  public BaseActivity activity;

  public void init(BaseActivity activity) {
    if (activity == null) {
      throw new IllegalArgumentException("no valid activity");
    }
    this.activity = activity;
  }

  public BaseActivity getActivity() {
    return activity;
  }

  public <T> LifecycleTransformer<T> bindUntil(ActivityEvent event) {
    return activity.bindUntilEvent(event);
  }

  public <T> LifecycleTransformer<T> bindUntilDestroy() {
    return activity.bindUntilDestroy();
  }
}

/*
 * Exposes the button row's three text views and stores a ButtonDataBinding as the title variable.
 * The subclass implements setTitle and decides how the value reaches the views; getTitle returns
 * whatever was last stored.
 */
package com.dranolio.nutrition.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout assessment_recycler_button.xml: its views with ids and its variable title.
 */
public abstract class AssessmentRecyclerButtonBinding extends ViewDataBinding {

  public final android.widget.TextView button;

  public final android.widget.TextView showMore;

  public final android.widget.TextView subtitle;

  /**
   * Null until setTitle is called; the subclass reads it when bindings run.
   */
  protected com.dranolio.nutrition.assessment1.ButtonDataBinding mTitle;

  public abstract void setTitle(com.dranolio.nutrition.assessment1.ButtonDataBinding title);

  public com.dranolio.nutrition.assessment1.ButtonDataBinding getTitle() {
    return mTitle;
  }

  /**
   * localFieldCount tells the base binding how many observable fields to track; the views are
   * stored as given.
   */
  protected AssessmentRecyclerButtonBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView button, android.widget.TextView showMore, android.widget.TextView subtitle) {
    super(bindingComponent, root, localFieldCount);
    this.button = button;
    this.showMore = showMore;
    this.subtitle = subtitle;
  }
}

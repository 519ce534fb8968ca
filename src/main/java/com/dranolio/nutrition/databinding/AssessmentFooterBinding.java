/*
 * Holds the footer layout's three text views as public final fields, so callers reach them without
 * findViewById; the subclass looks them up and passes them in.
 */
package com.dranolio.nutrition.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout assessment_footer.xml: its views with ids.
 */
public abstract class AssessmentFooterBinding extends ViewDataBinding {

  public final android.widget.TextView button;

  public final android.widget.TextView showMore;

  public final android.widget.TextView subtitle;

  /**
   * A field is null when the layout has no view with that id, since each view is stored exactly as
   * passed.
   */
  protected AssessmentFooterBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView button, android.widget.TextView showMore, android.widget.TextView subtitle) {
    super(bindingComponent, root, localFieldCount);
    this.button = button;
    this.showMore = showMore;
    this.subtitle = subtitle;
  }
}

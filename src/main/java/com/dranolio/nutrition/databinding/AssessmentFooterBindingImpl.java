/*
 * Looks up the footer's three text views by id on the root and hands them to the base binding. It
 * declares no variables, so there is nothing to bind into the views.
 */
package com.dranolio.nutrition.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The layout holds no binding expressions, so executeBindings has nothing to apply.
 */
public class AssessmentFooterBindingImpl extends AssessmentFooterBinding {

  public AssessmentFooterBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0,
        (android.widget.TextView) root.findViewById(com.dranolio.nutrition.R.id.button),
        (android.widget.TextView) root.findViewById(com.dranolio.nutrition.R.id.showMore),
        (android.widget.TextView) root.findViewById(com.dranolio.nutrition.R.id.subtitle));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, since the layout declares no variable to receive.
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}

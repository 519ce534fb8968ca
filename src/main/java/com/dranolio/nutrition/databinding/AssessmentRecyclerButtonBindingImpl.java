/*
 * Looks up the three text views by id and binds a ButtonDataBinding passed as title. setVariable
 * or setTitle stores it, and executeBindings writes its buttonText into button.
 */
package com.dranolio.nutrition.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Shows the title's button text on the button.
 */
public class AssessmentRecyclerButtonBindingImpl extends AssessmentRecyclerButtonBinding {

  public AssessmentRecyclerButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0,
        (android.widget.TextView) root.findViewById(com.dranolio.nutrition.R.id.button),
        (android.widget.TextView) root.findViewById(com.dranolio.nutrition.R.id.showMore),
        (android.widget.TextView) root.findViewById(com.dranolio.nutrition.R.id.subtitle));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only the title id is accepted and other ids return false; an object of another type fails
    // the cast.
    if (com.dranolio.nutrition.BR.title == variableId) {
      setTitle((com.dranolio.nutrition.assessment1.ButtonDataBinding) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setTitle(com.dranolio.nutrition.assessment1.ButtonDataBinding title) {
    // Stores the value only; the button text changes when executeBindings next runs.
    this.mTitle = title;
  }

  @Override
  protected void executeBindings() {
    // A null title leaves the button text as it was.
    if (mTitle != null) {
      button.setText(mTitle.buttonText);
    }
  }
}

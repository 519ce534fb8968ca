/*
 * Looks up the five input fields by id and hands them to the base binding. Having no variables, it
 * only gives typed access to the views.
 */
package com.dranolio.nutrition.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The layout holds no binding expressions, so executeBindings has nothing to apply.
 */
public class UserInfoInputBindingImpl extends UserInfoInputBinding {

  public UserInfoInputBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The arguments must follow the base constructor's order. All are EditText, so type checking
    // cannot catch a swap.
    super(bindingComponent, root, 0,
        (android.widget.EditText) root.findViewById(com.dranolio.nutrition.R.id.input_email),
        (android.widget.EditText) root.findViewById(com.dranolio.nutrition.R.id.input_first_name),
        (android.widget.EditText) root.findViewById(com.dranolio.nutrition.R.id.input_gender),
        (android.widget.EditText) root.findViewById(com.dranolio.nutrition.R.id.input_last_name),
        (android.widget.EditText) root.findViewById(com.dranolio.nutrition.R.id.input_password));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Refuses every variable id.
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}

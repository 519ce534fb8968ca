/*
 * Looks up the email field, the send button and the content layout by their ids and hands them to
 * the base binding; nothing is bound into them.
 */
package com.dranolio.nutrition.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The layout holds no binding expressions, so executeBindings has nothing to apply.
 */
public class LoginForgotPwActivityBindingImpl extends LoginForgotPwActivityBinding {

  public LoginForgotPwActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
    // A cast fails with ClassCastException when the view with one of these ids has another type in
    // the layout.
    super(bindingComponent, root, 0,
        (android.widget.EditText) root.findViewById(com.dranolio.nutrition.R.id.input_email),
        (android.widget.Button) root.findViewById(com.dranolio.nutrition.R.id.send_password_button),
        (android.widget.LinearLayout) root.findViewById(com.dranolio.nutrition.R.id.content));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Refuses all ids, because the layout declares no variable.
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}

/*
 * Exposes the forgot-password screen's email field, send button and content container as public
 * final fields; its subclass supplies the views it finds by id.
 */
package com.dranolio.nutrition.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout login_forgot_pw_activity.xml: its views with ids.
 */
public abstract class LoginForgotPwActivityBinding extends ViewDataBinding {

  public final android.widget.EditText inputEmail;

  public final android.widget.Button sendPasswordButton;

  public final android.widget.LinearLayout content;

  /**
   * Views are stored as given; no listener or text is attached here.
   */
  protected LoginForgotPwActivityBinding(Object bindingComponent, View root, int localFieldCount, android.widget.EditText inputEmail, android.widget.Button sendPasswordButton, android.widget.LinearLayout content) {
    super(bindingComponent, root, localFieldCount);
    this.inputEmail = inputEmail;
    this.sendPasswordButton = sendPasswordButton;
    this.content = content;
  }
}

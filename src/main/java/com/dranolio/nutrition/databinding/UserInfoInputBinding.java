/*
 * Exposes the user-info form's five input fields (email, first name, gender, last name and
 * password) as public final fields. The subclass finds them by id, and nothing is bound into them.
 */
package com.dranolio.nutrition.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout user_info_input.xml: its views with ids.
 */
public abstract class UserInfoInputBinding extends ViewDataBinding {

  public final android.widget.EditText inputEmail;

  public final android.widget.EditText inputFirstName;

  public final android.widget.EditText inputGender;

  public final android.widget.EditText inputLastName;

  public final android.widget.EditText inputPassword;

  /**
   * Fields are assigned in parameter order. All five share one type, so swapping two arguments
   * would silently swap the fields.
   */
  protected UserInfoInputBinding(Object bindingComponent, View root, int localFieldCount, android.widget.EditText inputEmail, android.widget.EditText inputFirstName, android.widget.EditText inputGender, android.widget.EditText inputLastName, android.widget.EditText inputPassword) {
    super(bindingComponent, root, localFieldCount);
    this.inputEmail = inputEmail;
    this.inputFirstName = inputFirstName;
    this.inputGender = inputGender;
    this.inputLastName = inputLastName;
    this.inputPassword = inputPassword;
  }
}

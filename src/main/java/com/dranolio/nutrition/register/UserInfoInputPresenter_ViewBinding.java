/*
 * Connects the presenter's view fields and handler methods to views found under a source view,
 * then disconnects them. The constructor looks up each id, fills the presenter's fields, and adds
 * text watchers or click listeners that forward to the presenter. It keeps its own reference to
 * every view and listener so that unbind can remove exactly those listeners. unbind clears the
 * presenter's view fields and may run only once.
 */
package com.dranolio.nutrition.register;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

public class UserInfoInputPresenter_ViewBinding implements Unbinder {
  private UserInfoInputPresenter target;

  private View emailButtonView;

  private View firstNameView;

  private TextWatcher firstNameTextWatcher;

  private View genderView;

  private View passwordView;

  private TextWatcher passwordTextWatcher;

  private TextWatcher emailTextWatcher;

  private View emailView;

  private View lastNameView;

  private TextWatcher lastNameTextWatcher;

  /**
   * findRequiredView fails with an exception whose message names the field or method when an id is
   * missing, and castView fails when the view has the wrong type, so layout mismatches show up at
   * bind time.
   */
  public UserInfoInputPresenter_ViewBinding(final UserInfoInputPresenter target, View source) {
    this.target = target;

    View view;
    target.container = Utils.castView(Utils.findRequiredView(source, R.id.register_container, "field 'container'"), R.id.register_container, "field 'container'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.input_first_name, "field 'edtFirstName' and method 'onFirstNameChanged'");
    target.edtFirstName = Utils.castView(view, R.id.input_first_name, "field 'edtFirstName'", EditText.class);
    firstNameView = view;
    // Only onTextChanged forwards; it passes the full current text, so the presenter replaces the
    // whole field value on each edit rather than applying a delta.
    firstNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onFirstNameChanged(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(firstNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.input_gender, "field 'edtGender' and method 'showGenderSelectionDialog'");
    target.edtGender = Utils.castView(view, R.id.input_gender, "field 'edtGender'", EditText.class);
    genderView = view;
    // The debouncing listener drops a click that arrives right after one it has handled, so a
    // quick double tap opens a single gender picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showGenderSelectionDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.input_password, "field 'edtPassword' and method 'onPasswordChanged'");
    target.edtPassword = Utils.castView(view, R.id.input_password, "field 'edtPassword'", EditText.class);
    passwordView = view;
    passwordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onPasswordChanged(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordTextWatcher);
    view = Utils.findRequiredView(source, R.id.email_button, "field 'emailButton' and method 'activateMailRegistration'");
    target.emailButton = view;
    emailButtonView = view;
    // Passes the clicked view so the presenter can read its activated state to choose between
    // expanding the form and submitting.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.activateMailRegistration(clicked);
      }
    });
    // The email and last-name views are bound only for their handlers; there is no presenter
    // field, so this class holds the only reference needed to detach their watchers.
    view = Utils.findRequiredView(source, R.id.input_email, "method 'onEmailChanged'");
    emailView = view;
    emailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onEmailChanged(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(emailTextWatcher);
    view = Utils.findRequiredView(source, R.id.input_last_name, "method 'onLastNameChanged'");
    lastNameView = view;
    lastNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onLastNameChanged(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(lastNameTextWatcher);
  }

  @Override
  public void unbind() {
    UserInfoInputPresenter target = this.target;
    // A second call throws because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the presenter's view fields are null, so any presenter method that touches them
    // throws NullPointerException.
    target.container = null;
    target.edtFirstName = null;
    target.edtGender = null;
    target.edtPassword = null;
    target.emailButton = null;

    ((TextView) firstNameView).removeTextChangedListener(firstNameTextWatcher);
    firstNameTextWatcher = null;
    firstNameView = null;
    // Removing the listeners stops the views from keeping the presenter reachable through them.
    genderView.setOnClickListener(null);
    genderView = null;
    ((TextView) passwordView).removeTextChangedListener(passwordTextWatcher);
    passwordTextWatcher = null;
    passwordView = null;
    emailButtonView.setOnClickListener(null);
    emailButtonView = null;
    ((TextView) emailView).removeTextChangedListener(emailTextWatcher);
    emailTextWatcher = null;
    emailView = null;
    ((TextView) lastNameView).removeTextChangedListener(lastNameTextWatcher);
    lastNameTextWatcher = null;
    lastNameView = null;
  }
}

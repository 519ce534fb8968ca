/*
 * Connects LoginForgotPwPresenter to its views. The constructor looks up the email field and send
 * button under the source view, stores them in the presenter's fields, forwards each text change
 * to onEmailChanged and forwards each debounced click to onClickResend. unbind reverses all of
 * this, clearing the presenter's fields and detaching both listeners. It may succeed only once.
 */
package com.dranolio.nutrition.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

public class LoginForgotPwPresenter_ViewBinding implements Unbinder {
  private LoginForgotPwPresenter target;

  private View viewInputEmail;

  private TextWatcher viewInputEmailTextWatcher;

  private View viewSendPasswordButton;

  public LoginForgotPwPresenter_ViewBinding(final LoginForgotPwPresenter target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not in the inflated layout, and the message names the
    // field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.input_email, "field 'inputEmail' and method 'onEmailChanged'");
    target.inputEmail = Utils.castView(view, R.id.input_email, "field 'inputEmail'", TextView.class);
    viewInputEmail = view;
    viewInputEmailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEmailChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewInputEmailTextWatcher);
    view = Utils.findRequiredView(source, R.id.send_password_button, "field 'sendPasswordBtn' and method 'onClickResend'");
    target.sendPasswordBtn = view;
    viewSendPasswordButton = view;
    // Clicks that come too soon after a previous one are dropped, which limits duplicate reset
    // requests from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickResend();
      }
    });
  }

  @Override
  public void unbind() {
    LoginForgotPwPresenter target = this.target;
    // Clearing target first makes a second unbind throw instead of detaching listeners that are
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEmail = null;
    target.sendPasswordBtn = null;

    ((TextView) viewInputEmail).removeTextChangedListener(viewInputEmailTextWatcher);
    viewInputEmailTextWatcher = null;
    viewInputEmail = null;

    viewSendPasswordButton.setOnClickListener(null);
    viewSendPasswordButton = null;
  }
}

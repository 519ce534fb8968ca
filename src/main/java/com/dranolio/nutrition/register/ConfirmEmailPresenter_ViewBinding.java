/*
 * Connects a ConfirmEmailPresenter to its layout. The constructor looks up the change,
 * description, login and resend views in the source view and stores two of them on the presenter's
 * fields. It attaches debounced click listeners to three of the views, and each listener calls the
 * matching click method on the presenter. The clickable views are kept in fields so unbind can
 * later detach their listeners, and unbind works only once per binding.
 */
package com.dranolio.nutrition.register;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

public class ConfirmEmailPresenter_ViewBinding implements Unbinder {
  /**
   * Non-null only from construction until the first unbind, and unbind uses it as its
   * already-cleared flag.
   */
  private ConfirmEmailPresenter target;

  private View changeMailView;
  private View loginView;
  private View resendView;

  public ConfirmEmailPresenter_ViewBinding(final ConfirmEmailPresenter target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // missing any of these ids fails at binding time rather than later.
    view = Utils.findRequiredView(source, R.id.change, "field 'changeMail' and method 'onClickChangeMail'");
    target.changeMail = Utils.castView(view, R.id.change, "field 'changeMail'", TextView.class);
    changeMailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeMail();
      }
    });
    target.description = Utils.castView(Utils.findRequiredView(source, R.id.description, "field 'description'"), R.id.description, "field 'description'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login, "method 'onClickLogin'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.resend, "method 'onClickResendConfirmation'");
    resendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickResendConfirmation();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmEmailPresenter target = this.target;
    // A second unbind throws instead of doing nothing, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changeMail = null;
    target.description = null;

    // Listeners are detached before the view references are dropped, so the views no longer call
    // back into the released presenter.
    changeMailView.setOnClickListener(null);
    changeMailView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    resendView.setOnClickListener(null);
    resendView = null;
  }
}

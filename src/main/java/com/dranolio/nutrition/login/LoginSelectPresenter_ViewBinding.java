/*
 * Connects a LoginSelectPresenter to its views through ButterKnife. The constructor looks up the
 * email, login, password, forgot-password and Facebook-login views under the given root and stores
 * three of them on the presenter's fields. It also routes text changes and clicks to presenter
 * methods. Each wired view and text watcher is kept in a private field, so unbind() can detach
 * exactly those listeners later. unbind() may run only once; a second call throws.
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

public class LoginSelectPresenter_ViewBinding implements Unbinder {
    /**
     * Held until unbind(), which sets it to null; that null is what marks the bindings as cleared.
     */
    private LoginSelectPresenter target;

    private View view7f0a015c;
    /**
     * The same watcher instance is needed again in unbind(), because removeTextChangedListener
     * removes by reference; a new watcher would leave this one attached.
     */
    private TextWatcher view7f0a015cTextWatcher;
    private View view7f0a017f;
    private View view7f0a0160;
    private TextWatcher view7f0a0160TextWatcher;
    private View view7f0a0122;
    private View view7f0a010e;

    public LoginSelectPresenter_ViewBinding(final LoginSelectPresenter target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing under source, so a layout without any of
        // these ids fails here rather than later with a null field. The description string is used
        // for that error message.
        view = Utils.findRequiredView(source, R.id.input_email, "field 'email' and method 'onEmailChanged'");
        target.email = Utils.castView(view, R.id.input_email, "field 'email'", TextView.class);
        view7f0a015c = view;
        // Only onTextChanged forwards anything, so the presenter receives the full current text as
        // s on every edit.
        view7f0a015cTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onEmailChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f0a015cTextWatcher);
        view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onClickLogin'");
        target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
        view7f0a017f = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
        // onClickLogin once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLogin();
            }
        });
        view = Utils.findRequiredView(source, R.id.input_password, "field 'password' and method 'onPasswordChanged'");
        target.password = Utils.castView(view, R.id.input_password, "field 'password'", TextView.class);
        view7f0a0160 = view;
        view7f0a0160TextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onPasswordChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f0a0160TextWatcher);
        // The forgot-password and Facebook buttons are only wired for clicks and are never stored
        // on the presenter.
        view = Utils.findRequiredView(source, R.id.forgot_password, "method 'onClickForgotPassword'");
        view7f0a0122 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickForgotPassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.fb_login_button, "method 'onFBLogin'");
        view7f0a010e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFBLogin();
            }
        });
    }

    @Override
    public void unbind() {
        LoginSelectPresenter target = this.target;
        // This guard makes a second unbind fail with a clear message instead of touching views
        // that were already set to null below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the presenter's fields drops its references to the views, even if the presenter
        // itself lives on.
        target.email = null;
        target.login = null;
        target.password = null;

        ((TextView) view7f0a015c).removeTextChangedListener(view7f0a015cTextWatcher);
        // The watcher is removed before its field is nulled. In the reverse order, null would be
        // passed to removeTextChangedListener and the original watcher would stay attached.
        view7f0a015cTextWatcher = null;
        view7f0a015c = null;
        // The anonymous click listeners capture target, so clearing them stops the views from
        // reaching the presenter.
        view7f0a017f.setOnClickListener(null);
        view7f0a017f = null;
        ((TextView) view7f0a0160).removeTextChangedListener(view7f0a0160TextWatcher);
        view7f0a0160TextWatcher = null;
        view7f0a0160 = null;
        view7f0a0122.setOnClickListener(null);
        view7f0a0122 = null;
        view7f0a010e.setOnClickListener(null);
        view7f0a010e = null;
    }
}

/*
 * Binds a LoginStartPresenter to the views under a root. The constructor looks up seven required
 * views, casts each one to its field's type, and attaches debounced click listeners to the primary
 * and secondary buttons that call the matching presenter handlers. unbind() reverses this by
 * nulling every view field and detaching both click listeners, and it throws if called twice. The
 * two button views are kept in private fields because unbind() needs them after the presenter's
 * fields are cleared.
 */
package com.dranolio.nutrition.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.view.DranolioCirclePageIndicator;

public class LoginStartPresenter_ViewBinding implements Unbinder {
    private LoginStartPresenter target;

    private View view7f0a021c;
    private View view7f0a01da;

    public LoginStartPresenter_ViewBinding(final LoginStartPresenter target, View source) {
        this.target = target;

        View view;
        // castView throws if the view under the id is not of the expected class; for example, it
        // throws if loginViewSliderBackground were a plain ViewPager rather than a
        // LockedViewPager.
        target.backgroundImage = Utils.castView(Utils.findRequiredView(source, R.id.backgroundImage, "field 'backgroundImage'"), R.id.backgroundImage, "field 'backgroundImage'", ImageView.class);
        target.backgroundPager = Utils.castView(Utils.findRequiredView(source, R.id.loginViewSliderBackground, "field 'backgroundPager'"), R.id.loginViewSliderBackground, "field 'backgroundPager'", LockedViewPager.class);
        view = Utils.findRequiredView(source, R.id.secondaryButton, "field 'secondaryButton' and method 'onSecondaryButtonClick'");
        target.secondaryButton = Utils.castView(view, R.id.secondaryButton, "field 'secondaryButton'", TextView.class);
        view7f0a021c = view;
        // Debouncing stops a quick double tap from calling onSecondaryButtonClick twice, which in
        // automatic mode would first cancel and then open manual login.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSecondaryButtonClick();
            }
        });
        target.pager = Utils.castView(Utils.findRequiredView(source, R.id.loginViewSlider, "field 'pager'"), R.id.loginViewSlider, "field 'pager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.primaryButton, "field 'primaryButton' and method 'onPrimaryButtonClick'");
        target.primaryButton = Utils.castView(view, R.id.primaryButton, "field 'primaryButton'", TextView.class);
        view7f0a01da = view;
        // The same applies here: without it, a double tap in manual mode could start the
        // registration screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrimaryButtonClick();
            }
        });
        target.indicator = Utils.castView(Utils.findRequiredView(source, R.id.login_page_indicator, "field 'indicator'"), R.id.login_page_indicator, "field 'indicator'", DranolioCirclePageIndicator.class);
        target.loginHint = Utils.castView(Utils.findRequiredView(source, R.id.loginSliderHint, "field 'loginHint'"), R.id.loginSliderHint, "field 'loginHint'", TextView.class);
    }

    @Override
    public void unbind() {
        LoginStartPresenter target = this.target;
        // This guard makes a repeated unbind throw instead of calling setOnClickListener on button
        // fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The presenter's fields are nulled first, so later use of them on the presenter fails
        // instead of reaching a discarded view tree.
        target.backgroundImage = null;
        target.backgroundPager = null;
        target.secondaryButton = null;
        target.pager = null;
        target.primaryButton = null;
        target.indicator = null;
        target.loginHint = null;

        // Both listeners capture target, so removing them is what stops the buttons from calling
        // the presenter after unbind.
        view7f0a021c.setOnClickListener(null);
        view7f0a021c = null;
        view7f0a01da.setOnClickListener(null);
        view7f0a01da = null;
    }
}

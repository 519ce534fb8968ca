/*
 * Wires three required views from the source hierarchy to click handlers on a
 * RegisterNewsletterConfPresenter: the abort, newsletter subscribe and privacy policy views each
 * forward to one presenter method. The constructor looks up and binds every view at once, and it
 * fails if any view is absent. It keeps each view so that unbind can detach its listener, and
 * unbind may run only once per binding.
 */
package com.dranolio.nutrition.register;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

public class RegisterNewsletterConfPresenter_ViewBinding implements Unbinder {
    private RegisterNewsletterConfPresenter target;

    private View viewAbort;

    private View viewNewsletterSubscribe;

    private View viewPrivacyPolicy;

    public RegisterNewsletterConfPresenter_ViewBinding(final RegisterNewsletterConfPresenter target,
            View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the quoted text names the handler in
        // that error message.
        view = Utils.findRequiredView(source, R.id.abort, "method 'onNoThanksClick'");
        viewAbort = view;
        // The debouncing listener lets one click through and drops taps that arrive right after
        // it, so a quick double tap calls onNoThanksClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNoThanksClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.newsletter_subscribe, "method 'onSubscribeClick'");
        viewNewsletterSubscribe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubscribeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'onPrivacyPolicyClick'");
        viewPrivacyPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrivacyPolicyClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind call ends here because the first call cleared target.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Removing the listeners drops the anonymous classes that hold target, so the views no
        // longer keep the presenter reachable.
        this.viewAbort.setOnClickListener(null);
        this.viewAbort = null;
        this.viewNewsletterSubscribe.setOnClickListener(null);
        this.viewNewsletterSubscribe = null;
        this.viewPrivacyPolicy.setOnClickListener(null);
        this.viewPrivacyPolicy = null;
    }
}

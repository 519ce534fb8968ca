/*
 * Connects a RegisterSelectPresenter to its views. It assigns the sub headline field and routes
 * debounced clicks on the Facebook register button to onFBRegister. unbind clears the field and
 * the listener, and a second call throws.
 */
package com.dranolio.nutrition.register;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

public class RegisterSelectPresenter_ViewBinding implements Unbinder {
    private RegisterSelectPresenter target;

    private View viewFbRegisterButton;

    public RegisterSelectPresenter_ViewBinding(final RegisterSelectPresenter target, View source) {
        this.target = target;

        View view;
        // If sub_headline is missing from the layout, this throws before the button is looked up.
        target.subHeadline = Utils.findRequiredView(source, R.id.sub_headline, "field 'subHeadline'");
        view = Utils.findRequiredView(source, R.id.fb_register_button, "method 'onFBRegister'");
        viewFbRegisterButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFBRegister();
            }
        });
    }

    @Override
    public void unbind() {
        // Kept in a local because the field is set to null before the presenter's view field is
        // cleared.
        RegisterSelectPresenter target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.subHeadline = null;

        this.viewFbRegisterButton.setOnClickListener(null);
        this.viewFbRegisterButton = null;
    }
}

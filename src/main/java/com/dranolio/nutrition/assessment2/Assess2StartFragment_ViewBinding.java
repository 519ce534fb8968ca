/*
 * Connects the setupCoach view in the fragment's layout to Assess2StartFragment.onClick, and
 * removes that listener again on unbind.
 */
package com.dranolio.nutrition.assessment2;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

public class Assess2StartFragment_ViewBinding implements Unbinder {
    private Assess2StartFragment target;

    private View setupCoachView;

    public Assess2StartFragment_ViewBinding(final Assess2StartFragment target, View source) {
        this.target = target;

        // findRequiredView throws if source has no setupCoach view; the text names the bound
        // method for that error message.
        setupCoachView = Utils.findRequiredView(source, R.id.setupCoach, "method 'onClick'");
        // The debouncing listener ignores further clicks until it resets, so a quick double tap
        // calls onClick once.
        setupCoachView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        Assess2StartFragment target = this.target;
        // Clearing target first means a second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        setupCoachView.setOnClickListener(null);
        setupCoachView = null;

    }
}

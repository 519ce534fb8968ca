/*
 * Binds the viewpager view from a source layout into the presenter's viewPager field when
 * constructed, and clears that field again on unbind.
 */
package com.dranolio.nutrition.dashboard;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

public class TimeToolbarPresenter_ViewBinding implements Unbinder {
    private TimeToolbarPresenter target;

    public TimeToolbarPresenter_ViewBinding(TimeToolbarPresenter target, View source) {
        this.target = target;

        target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.viewpager, "field 'viewPager'"), R.id.viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        TimeToolbarPresenter target = this.target;
        // After the first unbind the target is null, so a second call throws and each binding can
        // be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
    }
}

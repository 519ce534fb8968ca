/*
 * Looks up textView in a header row, casts it to TextView and stores it in the holder's field;
 * unbind nulls that field again.
 */
package com.dranolio.nutrition.dashboard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

public class UserBucketDetailPageAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private UserBucketDetailPageAdapter.HeaderViewHolder target;

    public UserBucketDetailPageAdapter$HeaderViewHolder_ViewBinding(UserBucketDetailPageAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        target.textView = Utils.castView(Utils.findRequiredView(source, R.id.textView, "field 'textView'"), R.id.textView, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        UserBucketDetailPageAdapter.HeaderViewHolder target = this.target;
        // Guards against a double release: after the first unbind the target is null, so a second
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
    }
}

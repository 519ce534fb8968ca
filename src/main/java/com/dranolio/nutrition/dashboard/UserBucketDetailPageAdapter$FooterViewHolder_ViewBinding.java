/*
 * Wires the add_recipes_btn view in a footer row so that clicks call the holder's
 * onAddRecipeClicked. The button reference is kept so that unbind can detach the listener.
 */
package com.dranolio.nutrition.dashboard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

public class UserBucketDetailPageAdapter$FooterViewHolder_ViewBinding implements Unbinder {
    private UserBucketDetailPageAdapter.FooterViewHolder target;

    private View addRecipesButton;

    public UserBucketDetailPageAdapter$FooterViewHolder_ViewBinding(final UserBucketDetailPageAdapter.FooterViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails at bind time if the layout lacks this id, and the debouncing
        // listener ignores a click that arrives straight after another.
        view = Utils.findRequiredView(source, R.id.add_recipes_btn, "method 'onAddRecipeClicked'");
        addRecipesButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddRecipeClicked();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        addRecipesButton.setOnClickListener(null);
        addRecipesButton = null;
    }
}

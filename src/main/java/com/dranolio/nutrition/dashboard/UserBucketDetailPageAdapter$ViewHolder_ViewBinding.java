/*
 * Binds the eleven views of one recipe row into the holder's fields. It also attaches debounced
 * click listeners to the banner image and the shopping-list button, which forward to onClick and
 * onClickAddShoppingList. The clickable views are kept in this object's own fields so that unbind
 * can remove their listeners after the holder's fields are nulled.
 */
package com.dranolio.nutrition.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

public class UserBucketDetailPageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private UserBucketDetailPageAdapter.ViewHolder target;

    private View imageBanner;
    private View addShoppingListButton;

    public UserBucketDetailPageAdapter$ViewHolder_ViewBinding(final UserBucketDetailPageAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        target.recipeLabel = Utils.castView(Utils.findRequiredView(source, R.id.recipeLabel, "field 'recipeLabel'"), R.id.recipeLabel, "field 'recipeLabel'", TextView.class);
        // One lookup serves three roles: it fills imageView, receives the click listener and is
        // kept as imageBanner for unbind.
        view = Utils.findRequiredView(source, R.id.img_banner, "field 'imageView' and method 'onClick'");
        target.imageView = Utils.castView(view, R.id.img_banner, "field 'imageView'", ImageView.class);
        imageBanner = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        // Each required lookup fails with the quoted field name if the id is missing, and castView
        // fails if the view is not of the expected class.
        target.isCooked = Utils.castView(Utils.findRequiredView(source, R.id.isCooked, "field 'isCooked'"), R.id.isCooked, "field 'isCooked'", ImageView.class);
        target.level = Utils.castView(Utils.findRequiredView(source, R.id.level, "field 'level'"), R.id.level, "field 'level'", TextView.class);
        target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
        target.time = Utils.castView(Utils.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'", TextView.class);
        // spacer2 and spacer1 are stored as plain View, so no cast is applied.
        target.spacer2 = Utils.findRequiredView(source, R.id.spacer2, "field 'spacer2'");
        // This follows the banner's pattern: one lookup gives the buttonShoppingList field, the
        // click target and the addShoppingListButton reference for unbind.
        view = Utils.findRequiredView(source, R.id.btn_add_sl, "field 'buttonShoppingList' and method 'onClickAddShoppingList'");
        target.buttonShoppingList = Utils.castView(view, R.id.btn_add_sl, "field 'buttonShoppingList'", ImageView.class);
        addShoppingListButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAddShoppingList();
            }
        });
        target.loadingSpinner = Utils.castView(Utils.findRequiredView(source, R.id.loading_spinner, "field 'loadingSpinner'"), R.id.loading_spinner, "field 'loadingSpinner'", ProgressBar.class);
        target.newLabel = Utils.castView(Utils.findRequiredView(source, R.id.label_new, "field 'newLabel'"), R.id.label_new, "field 'newLabel'", TextView.class);
        target.spacer1 = Utils.findRequiredView(source, R.id.spacer1, "field 'spacer1'");
    }

    @Override
    public void unbind() {
        UserBucketDetailPageAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recipeLabel = null;
        target.imageView = null;
        target.isCooked = null;
        target.level = null;
        target.name = null;
        target.time = null;
        target.spacer2 = null;
        target.buttonShoppingList = null;
        target.loadingSpinner = null;
        target.newLabel = null;
        target.spacer1 = null;

        // Listeners are detached through the kept view references, because the matching holder
        // fields were already nulled just above.
        imageBanner.setOnClickListener(null);
        imageBanner = null;
        addShoppingListButton.setOnClickListener(null);
        addShoppingListButton = null;
    }
}

/*
 * Wires a shopping-list recipe row's views into its ViewHolder fields by id and hooks the banner
 * container's click to onClickRow. The constructor looks up each required view in the row, casts
 * it to the field's type and stores it on the target. unbind later clears the same fields and the
 * click listener, and may run only once.
 */
package com.dranolio.nutrition.shoppinglist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

public class ShoppingListRecipeAdapter$ViewHolder_ViewBinding implements Unbinder
{
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private ShoppingListRecipeAdapter.ViewHolder target;

    /**
     * The same view as target.container, kept here so unbind can still detach its click listener
     * after the target's fields are cleared.
     */
    private View imgBannerContainerView;

    public ShoppingListRecipeAdapter$ViewHolder_ViewBinding(final ShoppingListRecipeAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        target.selector = Utils.findRequiredView(source, R.id.selector, "field 'selector'");
        target.imageView = Utils.castView(Utils.findRequiredView(source, R.id.img_banner, "field 'imageView'"), R.id.img_banner, "field 'imageView'", ImageView.class);
        target.recipeDescription = Utils.castView(Utils.findRequiredView(source, R.id.recipe_description, "field 'recipeDescription'"), R.id.recipe_description, "field 'recipeDescription'", TextView.class);
        target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
        // One lookup serves both the container field and the click binding, so the error text
        // names both.
        view = Utils.findRequiredView(source, R.id.img_banner_container, "field 'container' and method 'onClickRow'");
        target.container = Utils.castView(view, R.id.img_banner_container, "field 'container'", ViewGroup.class);
        imgBannerContainerView = view;
        // ButterKnife's debouncing listener ignores a second click that arrives right after the
        // first, so a double tap runs onClickRow once.
        imgBannerContainerView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v) {
                target.onClickRow();
            }
        });
        target.deleteProgress = Utils.castView(Utils.findRequiredView(source, R.id.delete_progress, "field 'deleteProgress'"), R.id.delete_progress, "field 'deleteProgress'", ViewGroup.class);
        target.loadingSpinner = Utils.castView(Utils.findRequiredView(source, R.id.loading_spinner, "field 'loadingSpinner'"), R.id.loading_spinner, "field 'loadingSpinner'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ShoppingListRecipeAdapter.ViewHolder target = this.target;
        // Clearing this.target below makes any later call land here and throw instead of clearing
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.selector = null;
        target.imageView = null;
        target.recipeDescription = null;
        target.name = null;
        target.container = null;
        target.deleteProgress = null;
        target.loadingSpinner = null;

        // Removing the listener stops the row view from keeping the holder reachable through the
        // click handler.
        imgBannerContainerView.setOnClickListener(null);
        imgBannerContainerView = null;
    }
}

/*
 * Looks up each recipe row's views by id and stores them in the view holder. It also wires two
 * click targets, the shopping-list button and the banner container, to the holder's handlers
 * through debouncing listeners. unbind nulls every field and detaches both listeners; a second
 * unbind throws.
 */
package com.dranolio.nutrition.bucketfamilies;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.dranolio.nutrition.R;

public class BucketFamilyDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BucketFamilyDetailsAdapter.ViewHolder target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View buttonShoppingListView;

  private View bannerContainerView;

  public BucketFamilyDetailsAdapter$ViewHolder_ViewBinding(final BucketFamilyDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // This one view is both a stored field and a click target.
    view = Utils.findRequiredView(source, R.id.btn_add_sl, "field 'buttonShoppingList' and method 'onClickAddShoppingList'");
    target.buttonShoppingList = Utils.castView(view, R.id.btn_add_sl, "field 'buttonShoppingList'", ImageView.class);
    buttonShoppingListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickAddShoppingList();
      }
    });

    target.imageView = Utils.castView(Utils.findRequiredView(source, R.id.img_banner, "field 'imageView'"), R.id.img_banner, "field 'imageView'", ImageView.class);

    target.level = Utils.castView(Utils.findRequiredView(source, R.id.level, "field 'level'"), R.id.level, "field 'level'", TextView.class);

    target.loadingSpinner = Utils.castView(Utils.findRequiredView(source, R.id.loading_spinner, "field 'loadingSpinner'"), R.id.loading_spinner, "field 'loadingSpinner'", ProgressBar.class);

    target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);

    target.spacer2 = Utils.findRequiredView(source, R.id.spacer2, "field 'spacer2'");

    target.time = Utils.castView(Utils.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'", TextView.class);

    target.newLabel = Utils.castView(Utils.findRequiredView(source, R.id.label_new, "field 'newLabel'"), R.id.label_new, "field 'newLabel'", TextView.class);

    target.spacer1 = Utils.findRequiredView(source, R.id.spacer1, "field 'spacer1'");

    // The banner container is looked up only to attach the click handler; no holder field receives
    // it.
    view = Utils.findRequiredView(source, R.id.img_banner_container, "method 'onClick'");
    bannerContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  public void unbind() {
    BucketFamilyDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonShoppingList = null;

    target.imageView = null;

    target.level = null;

    target.loadingSpinner = null;

    target.name = null;

    target.spacer2 = null;

    target.time = null;

    target.newLabel = null;

    target.spacer1 = null;

    // Removing the listeners stops the views from calling into the holder after unbind.
    buttonShoppingListView.setOnClickListener(null);
    buttonShoppingListView = null;

    bannerContainerView.setOnClickListener(null);
    bannerContainerView = null;
  }
}

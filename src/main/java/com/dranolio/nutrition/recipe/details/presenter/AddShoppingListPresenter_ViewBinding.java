/*
 * Wires AddShoppingListPresenter to an inflated row. The constructor finds the button and spinner
 * through required, type-checked lookups by id and stores them in the presenter's fields. It also
 * attaches a debounced click listener to the container that calls addToShoppingList. unbind undoes
 * this once, clearing the fields and detaching the listener.
 */
package com.dranolio.nutrition.recipe.details.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

public class AddShoppingListPresenter_ViewBinding implements Unbinder {
  private AddShoppingListPresenter target;

  private View addToShoppingListView;

  public AddShoppingListPresenter_ViewBinding(AddShoppingListPresenter target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_add_sl_2, "field 'shoppingListButton'");
    target.shoppingListButton = Utils.castView(view, R.id.btn_add_sl_2, "field 'shoppingListButton'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.loading_spinner_2, "field 'loadingSpinner'");
    target.loadingSpinner = Utils.castView(view, R.id.loading_spinner_2, "field 'loadingSpinner'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_add_sl_container, "method 'addToShoppingList'");
    addToShoppingListView = view;
    // The debouncing listener ignores clicks that arrive before the previous click has finished
    // posting; the presenter's requestActive flag also guards repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addToShoppingList();
      }
    });
  }

  @Override
  public void unbind() {
    AddShoppingListPresenter target = this.target;
    // Because the first unbind nulls target, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shoppingListButton = null;
    target.loadingSpinner = null;

    addToShoppingListView.setOnClickListener(null);
    addToShoppingListView = null;
  }
}

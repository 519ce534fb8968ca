/*
 * Routes a view click to one of several static handlers, chosen by the kind code given at
 * construction, and casts the stored target to the type that handler expects. Kinds 0 to 4 pick
 * fixed handlers, and any other value goes to the add-to-shopping-list handler. If the target is
 * the wrong type for its kind, the click throws ClassCastException.
 */
package com.dranolio.nutrition.assessment1;

import android.view.View;

import com.dranolio.nutrition.assessment2.Assess2EndActivity;
import com.dranolio.nutrition.cookbook.CookbookActivity;
import com.dranolio.nutrition.shoppinglist.ShoppingListAdapter;
import com.dranolio.nutrition.shoppinglist.ShoppingListHelper;
import com.dranolio.nutrition.shoppinglist.common.AddToShoppingListMvp;
import com.dranolio.nutrition.view.AddToShoppingListButton;

// Forwards a click to the handler selected by kind.
public final class ClickRouter implements View.OnClickListener {
  public final int kind;

  public final Object target;

  public ClickRouter(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View v) {
    // Example: kind 4 passes the target as a Runnable to ShoppingListHelper.onUndoClicked, and
    // kind 7 falls through to the default.
    switch (kind) {
      case 0: {
        Assess1Activity.onViewClicked((Assess1Activity) target, v);
        break;
      }
      case 1: {
        Assess2EndActivity.onViewClicked((Assess2EndActivity) target, v);
        break;
      }
      case 2: {
        CookbookActivity.onNoConnectionRetryClick((CookbookActivity) target, v);
        break;
      }
      case 3: {
        ShoppingListAdapter.onRecipesButtonClicked((ShoppingListAdapter) target, v);
        break;
      }
      case 4: {
        ShoppingListHelper.onUndoClicked((Runnable) target, v);
        break;
      }
      default: {
        AddToShoppingListButton.onAddToShoppingListClick((AddToShoppingListMvp.Presenter) target, v);
        break;
      }
    }
  }
}

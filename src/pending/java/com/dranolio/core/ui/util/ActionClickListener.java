/*
 * Routes a view click to one of five handlers chosen by the kind fixed at construction. Owner is
 * cast to the type that handler needs, and the clicked view is passed along.
 */
package com.dranolio.core.ui.util;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dranolio.nutrition.cookbook.CookbookAdapter;
import com.dranolio.nutrition.core.error.ErrorHandler;
import com.dranolio.nutrition.recipe.details.RecipeDetailsActivity;
import com.dranolio.nutrition.shoppinglist.presenter.EmptyShoppingListPresenter;

import q6.l_2;

public final class ActionClickListener implements View.OnClickListener {
  public final int kind;

  public final Object owner;

  public ActionClickListener(Object owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override public final void onClick(View v) { 
   // Kinds 0 to 3 are matched exactly. Any other value, negative ones included, goes to
   // EmptyShoppingListPresenter, so owner must then be that presenter.
   switch(kind){
    case 0: 
        ToolbarUtils.onToolbarNavigationClick((AppCompatActivity)this.owner, v);
        return;
    case 1: 
        CookbookAdapter.invokeGoToCoachClick((l_2)this.owner, v);
        return;
    case 2: 
        ErrorHandler.runInlineErrorClick((View.OnClickListener)this.owner, v);
        return;
    case 3: 
        RecipeDetailsActivity.onNavigationClick((RecipeDetailsActivity)this.owner, v);
        return;
    default:
        EmptyShoppingListPresenter.onAddRecipeClicked((EmptyShoppingListPresenter)this.owner, v);
        return;
    }
  }
}

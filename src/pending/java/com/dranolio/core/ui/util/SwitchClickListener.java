/*
 * Routes a view click to one of six handlers picked by kind. It passes the owner, a second object
 * captured at construction and the clicked view, with both objects cast to that handler's types.
 */
package com.dranolio.core.ui.util;

import android.view.View;

import androidx.appcompat.app.h_2;

import com.dranolio.nutrition.assessment2.Assess2StartFragment;
import com.dranolio.nutrition.bucketfamilies.RecipeListAdapter;
import com.dranolio.nutrition.coach.recipeselector.RecipeSelectorActivity;
import com.dranolio.nutrition.coach.recipeselector.RecipeSelectorAdapter;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListOutput;
import com.dranolio.ui.dialogs.FeedbackStarDialog;

import java.util.List;

import q6.l_2;

public final class SwitchClickListener implements View.OnClickListener {
  public final int kind;

  public final Object owner;

  public final Object arg;

  /**
   * Takes kind first, unlike ActionClickListener, which takes owner first.
   */
  public SwitchClickListener(int kind, Object owner, Object arg) {
    this.kind = kind;
    this.owner = owner;
    this.arg = arg;
  }

  @Override public final void onClick(View view) { 
   
   // Values 0 to 4 are matched exactly, and anything else reaches FeedbackStarDialog with owner
   // and arg cast accordingly. In kinds 0 and 1, arg is a second View passed alongside the clicked
   // one. In kind 4 the roles are reversed: owner is the ViewHolder and arg is the adapter.
   switch(kind){
    
    case 0: 
        RadioGroup.handleOptionClick((RadioGroup)this.owner, (View)arg, view);
        return;
    case 1: 
        Assess2StartFragment.reinitOnClick((Assess2StartFragment)this.owner, (View)arg, view);
        return;
    case 2: 
        RecipeListAdapter.onAddRecipeUndoClicked((RecipeListAdapter)this.owner, (ShoppingListOutput)arg, view);
        return;
    case 3: 
        RecipeSelectorActivity.onUndoMessageClicked((RecipeSelectorActivity)this.owner, (List)arg, view);
        return;
    case 4: 
        RecipeSelectorAdapter.onRecipeItemClick((RecipeSelectorAdapter.ViewHolder)this.owner, (RecipeSelectorAdapter)arg, view);
        return;
    default: 
        FeedbackStarDialog.onDialogButtonClick((l_2)this.owner, (h_2)arg, view);
        return;
      }
    
  }
}

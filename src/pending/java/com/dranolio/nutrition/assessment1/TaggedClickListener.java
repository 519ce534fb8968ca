/*
 * Click listener that carries a target plus two extra objects. On click, it passes all three,
 * together with the clicked view, to a static handler chosen by id. What firstArg and secondArg
 * hold depends on id: a dialog and a partial assessment input for id 0, an adapter and a view
 * otherwise.
 */
package com.dranolio.nutrition.assessment1;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentPartialInput;
import com.dranolio.nutrition.cookbook.CookbookFilterTagAdapter;

/** Forwards a click with two extra arguments to the handler selected by {@link #id}. */
public final class TaggedClickListener implements View.OnClickListener {
   public final int id;
   public final Object target;
   public final Object firstArg;
   public final Object secondArg;

   /**
    * Argument order differs from DelegatingClickListener, since id comes first here.
    */
   public TaggedClickListener(int id, Object target, Object firstArg, Object secondArg) {
      this.id = id;
      this.target = target;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
   }

   @Override
   public final void onClick(View view) {
      // Any id other than 0 is treated as a cookbook tag click, so the target must then be a
      // TagViewHolder.
      switch (this.id) {
         case 0:
            Assess1ActivityFragment.onTomorrowClicked((Assess1ActivityFragment)this.target, (AlertDialog)this.firstArg, (NutritionAssessmentPartialInput)this.secondArg, view);
            break;
         default:
            CookbookFilterTagAdapter.dispatchTagClick((CookbookFilterTagAdapter.TagViewHolder)this.target, (CookbookFilterTagAdapter)this.firstArg, (View)this.secondArg, view);
      }

   }
}

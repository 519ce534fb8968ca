/*
 * Binds an instruction row's view holder by finding its description and step-number text views by
 * id and casting them to TextView. Unbinding clears both fields and drops the holder; a second
 * unbind throws.
 */
package com.dranolio.nutrition.recipe.details.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

public class InstructionPresenter$ViewHolder_ViewBinding implements Unbinder {
  private InstructionPresenter.ViewHolder target;

  public InstructionPresenter$ViewHolder_ViewBinding(InstructionPresenter.ViewHolder target,
      View source) {
    this.target = target;

    target.description = Utils.castView(
        Utils.findRequiredView(source, R.id.txt_description, "field 'description'"), R.id.txt_description, "field 'description'", TextView.class);
    target.index = Utils.castView(
        Utils.findRequiredView(source, R.id.txt_index, "field 'index'"), R.id.txt_index, "field 'index'", TextView.class);
  }

  @Override
  public void unbind() {
    InstructionPresenter.ViewHolder target = this.target;
    // Clearing target first means any later unbind call fails here instead of touching the
    // released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
    target.index = null;
  }
}

/*
 * Binds a StateLayout error holder's three fields to views found in a source view, then clears
 * them again. The constructor looks up each required view by id and casts it to the field's type.
 * unbind nulls the fields and the stored target, so a second unbind throws.
 */
package com.dranolio.nutrition.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

public final class StateLayout$ErrorViewHolder_ViewBinding implements Unbinder {
  private StateLayout.ErrorViewHolder target;

  public StateLayout$ErrorViewHolder_ViewBinding(StateLayout.ErrorViewHolder target, View source) {
    this.target = target;

    target.actionButton = Utils.castView(Utils.findRequiredView(source, R.id.error_state_action, "field 'actionButton'"),
        R.id.error_state_action, "field 'actionButton'", TextView.class);
    target.message = Utils.castView(Utils.findRequiredView(source, R.id.error_state_message, "field 'message'"),
        R.id.error_state_message, "field 'message'", TextView.class);
    target.icon = Utils.castView(Utils.findRequiredView(source, R.id.error_state_icon, "field 'icon'"),
        R.id.error_state_icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    StateLayout.ErrorViewHolder target = this.target;
    // The stored target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionButton = null;
    target.message = null;
    target.icon = null;
  }
}

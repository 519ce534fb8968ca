/*
 * Sets the fragment's recyclerView from the view with id recyclerView when constructed, and clears
 * it in unbind; this binding holds the fragment until it is unbound.
 */
package com.dranolio.nutrition.assessment1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

/**
 * Binds the restriction list of the food screens into the fragment.
 */
public class Assess1Food2and3Fragment_ViewBinding implements Unbinder {
  private Assess1Food2and3Fragment target;

  public Assess1Food2and3Fragment_ViewBinding(Assess1Food2and3Fragment target, View source) {
    this.target = target;

    // Throws if the layout has no such id or the view is not a RecyclerView, and names the field
    // in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Assess1Food2and3Fragment target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}

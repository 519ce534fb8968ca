/*
 * Finds the activity's recycler and fast scroller in a view tree and assigns them to its fields,
 * then clears them again on unbind. The required-view helpers throw if an id is missing or the
 * view has the wrong type.
 */
package com.dranolio.nutrition.common.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;
import com.futuremind.recyclerviewfastscroll.FastScroller;

public class CountryPickerActivity_ViewBinding implements Unbinder {
  private CountryPickerActivity target;

  /**
   * With no explicit root, the window's decor view is searched, so the content view must already
   * be set.
   */
  public CountryPickerActivity_ViewBinding(CountryPickerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CountryPickerActivity_ViewBinding(CountryPickerActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.country_recycler, "field 'recyclerView'"), R.id.country_recycler, "field 'recyclerView'", RecyclerView.class);
    target.fastScroller = Utils.castView(Utils.findRequiredView(source, R.id.fast_scroller, "field 'fastScroller'"), R.id.fast_scroller, "field 'fastScroller'", FastScroller.class);
  }

  @Override
  public void unbind() {
    CountryPickerActivity target = this.target;
    // unbind works only once; a second call throws because the target reference has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.fastScroller = null;
  }
}

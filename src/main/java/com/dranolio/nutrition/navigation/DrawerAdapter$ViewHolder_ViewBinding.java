/*
 * Looks up the drawer row's indicator, icon and name views by id and assigns them to a
 * DrawerAdapter.ViewHolder, then nulls those fields again on unbind.
 */
package com.dranolio.nutrition.navigation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

public class DrawerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DrawerAdapter.ViewHolder target;

  public DrawerAdapter$ViewHolder_ViewBinding(DrawerAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from the row layout and castView throws when
    // the view is not the expected widget type, so a layout mismatch fails at bind time rather
    // than on first use.
    target.highlight = Utils.castView(Utils.findRequiredView(source, R.id.drawer_list_item_indicator, "field 'highlight'"), R.id.drawer_list_item_indicator, "field 'highlight'", ImageView.class);
    target.icon = Utils.castView(Utils.findRequiredView(source, R.id.drawer_list_item_icon, "field 'icon'"), R.id.drawer_list_item_icon, "field 'icon'", ImageView.class);
    target.text = Utils.castView(Utils.findRequiredView(source, R.id.drawer_list_item_name, "field 'text'"), R.id.drawer_list_item_name, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    DrawerAdapter.ViewHolder target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.highlight = null;
    target.icon = null;
    target.text = null;
  }
}

/*
 * Connects a SettingsFoodPresenter to its views. The constructor finds the two text views and the
 * change button under the given root, failing if any is missing or has the wrong type. Button
 * clicks go to onClickChange through a debouncing listener. unbind reverses this once; a second
 * call throws.
 */
package com.dranolio.nutrition.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

public class SettingsFoodPresenter_ViewBinding implements Unbinder {
  private SettingsFoodPresenter target;

  private View changeButton;

  public SettingsFoodPresenter_ViewBinding(final SettingsFoodPresenter target, View source) {
    this.target = target;

    View view;
    target.allergiesText = Utils.castView(Utils.findRequiredView(source, R.id.allergies, "field 'allergiesText'"), R.id.allergies, "field 'allergiesText'", TextView.class);
    target.dietText = Utils.castView(Utils.findRequiredView(source, R.id.diet, "field 'dietText'"), R.id.diet, "field 'dietText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.changeBtn, "method 'onClickChange'");
    changeButton = view;
    // The debouncing listener drops repeated clicks that arrive before it re-enables itself, so
    // one quick double tap starts the change screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChange();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFoodPresenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allergiesText = null;
    target.dietText = null;

    // The click listener is cleared so the button no longer holds a reference to this binding or
    // its presenter.
    changeButton.setOnClickListener(null);
    changeButton = null;
  }
}

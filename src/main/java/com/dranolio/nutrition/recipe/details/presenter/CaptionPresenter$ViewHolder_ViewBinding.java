/*
 * Binds CaptionPresenter.ViewHolder's caption and subtitle text views by id; the lookup fails if
 * either view is missing or of the wrong type. unbind clears both fields and can be called only
 * once.
 */
package com.dranolio.nutrition.recipe.details.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

public class CaptionPresenter$ViewHolder_ViewBinding implements Unbinder {
  private CaptionPresenter.ViewHolder target;

  public CaptionPresenter$ViewHolder_ViewBinding(CaptionPresenter.ViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_caption, "field 'caption'");
    target.caption = Utils.castView(view, R.id.txt_caption, "field 'caption'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_subtitle, "field 'subtitle'");
    target.subtitle = Utils.castView(view, R.id.txt_subtitle, "field 'subtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CaptionPresenter.ViewHolder target = this.target;
    // A repeated unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.caption = null;
    target.subtitle = null;
  }
}

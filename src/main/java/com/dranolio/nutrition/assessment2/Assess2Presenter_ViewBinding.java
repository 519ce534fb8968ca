/*
 * Fills the presenter's seven view fields from a source view by id. Each view must exist and match
 * its field's type, otherwise construction throws with the field's name in the message. unbind
 * nulls the same fields and may run only once per binding.
 */
package com.dranolio.nutrition.assessment2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.login.LockedViewPager;

public class Assess2Presenter_ViewBinding implements Unbinder {
  private Assess2Presenter target;

  /**
   * Views are looked up by id under the given source view. The field-name strings only appear in
   * the exception message when an id is missing or has the wrong type.
   */
  public Assess2Presenter_ViewBinding(Assess2Presenter target, View source) {
    this.target = target;

    target.dot1 = Utils.castView(Utils.findRequiredView(source, R.id.indicator_one, "field 'dot1'"), R.id.indicator_one, "field 'dot1'", TextView.class);
    target.dot2 = Utils.castView(Utils.findRequiredView(source, R.id.indicator_two, "field 'dot2'"), R.id.indicator_two, "field 'dot2'", TextView.class);
    target.dot3 = Utils.castView(Utils.findRequiredView(source, R.id.indicator_three, "field 'dot3'"), R.id.indicator_three, "field 'dot3'", TextView.class);
    target.dot4 = Utils.castView(Utils.findRequiredView(source, R.id.indicator_four, "field 'dot4'"), R.id.indicator_four, "field 'dot4'", TextView.class);
    target.dot5 = Utils.castView(Utils.findRequiredView(source, R.id.indicator_five, "field 'dot5'"), R.id.indicator_five, "field 'dot5'", TextView.class);
    target.progressIndicator = Utils.castView(Utils.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'"), R.id.progressIndicator, "field 'progressIndicator'", ViewGroup.class);
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.assessment_pager, "field 'viewPager'"), R.id.assessment_pager, "field 'viewPager'", LockedViewPager.class);
  }

  @Override
  public void unbind() {
    Assess2Presenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dot1 = null;
    target.dot2 = null;
    target.dot3 = null;
    target.dot4 = null;
    target.dot5 = null;
    target.progressIndicator = null;
    target.viewPager = null;
  }
}

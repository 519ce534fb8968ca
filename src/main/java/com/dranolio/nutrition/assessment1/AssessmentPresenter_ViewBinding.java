/*
 * Binds the presenter's viewPager field to the view with id assessment_pager inside a source view,
 * and throws if that view is missing or has the wrong type. unbind clears the field and may run
 * only once; a second call throws IllegalStateException.
 */
package com.dranolio.nutrition.assessment1;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.login.LockedViewPager;

public class AssessmentPresenter_ViewBinding implements Unbinder {
  private AssessmentPresenter target;

  public AssessmentPresenter_ViewBinding(AssessmentPresenter target, View source) {
    this.target = target;

    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.assessment_pager, "field 'viewPager'"), R.id.assessment_pager, "field 'viewPager'", LockedViewPager.class);
  }

  @Override
  public void unbind() {
    AssessmentPresenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}

/*
 * Connects SettingsCoachPresenter's annotated fields and click methods to views found under a
 * source view. The constructor finds each required view, casts the field views to TextView and
 * attaches debouncing listeners that call the presenter's handlers. restoreSubscription gets a
 * listener but no field. unbind clears the fields and listeners, and may run only once, since
 * target is nulled on the first call.
 */
package com.dranolio.nutrition.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

public class SettingsCoachPresenter_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null, which marks the bindings as cleared.
   */
  private SettingsCoachPresenter target;

  /**
   * References to the four clickable views are kept only so unbind can detach their listeners.
   */
  private View activityLevelTextView;

  private View restoreSubscriptionView;

  private View assessmentTextView;

  private View coachView;

  public SettingsCoachPresenter_ViewBinding(final SettingsCoachPresenter target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent under source, and castView fails if the view is
    // not a TextView. The description strings name the field or method in that failure.
    target.activityLevel = Utils.castView(Utils.findRequiredView(source, R.id.activityLevel, "field 'activityLevel'"), R.id.activityLevel, "field 'activityLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activityLevelText, "field 'activityLevelText' and method 'onClickActivityLevel'");
    target.activityLevelText = Utils.castView(view, R.id.activityLevelText, "field 'activityLevelText'", TextView.class);
    activityLevelTextView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap reaches
    // onClickActivityLevel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickActivityLevel();
      }
    });
    view = Utils.findRequiredView(source, R.id.assessment_text, "field 'assessmentText' and method 'onClickCoachAssessment'");
    target.assessmentText = Utils.castView(view, R.id.assessment_text, "field 'assessmentText'", TextView.class);
    assessmentTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCoachAssessment();
      }
    });
    view = Utils.findRequiredView(source, R.id.coach, "field 'coach' and method 'onClickCoachFocus'");
    target.coach = Utils.castView(view, R.id.coach, "field 'coach'", TextView.class);
    coachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCoachFocus();
      }
    });
    target.coachFocus = Utils.castView(Utils.findRequiredView(source, R.id.coachFocus, "field 'coachFocus'"), R.id.coachFocus, "field 'coachFocus'", TextView.class);
    target.nonCoachHint = Utils.castView(Utils.findRequiredView(source, R.id.nonCoachHint, "field 'nonCoachHint'"), R.id.nonCoachHint, "field 'nonCoachHint'", TextView.class);
    // Only a method is bound to this id, so no presenter field is set; the view is kept just for
    // removing its listener.
    view = Utils.findRequiredView(source, R.id.restoreSubscription, "method 'onClickRestoreSubscription'");
    restoreSubscriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRestoreSubscription();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsCoachPresenter target = this.target;
    // A second unbind throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityLevel = null;
    target.activityLevelText = null;
    target.assessmentText = null;
    target.coach = null;
    target.coachFocus = null;
    target.nonCoachHint = null;

    // Detaching the listeners stops the views from calling into the presenter after unbinding; the
    // references are then dropped.
    activityLevelTextView.setOnClickListener(null);
    activityLevelTextView = null;
    assessmentTextView.setOnClickListener(null);
    assessmentTextView = null;
    coachView.setOnClickListener(null);
    coachView = null;
    restoreSubscriptionView.setOnClickListener(null);
    restoreSubscriptionView = null;
  }
}

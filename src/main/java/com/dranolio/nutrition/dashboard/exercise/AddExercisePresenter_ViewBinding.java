/*
 * Connects an AddExercisePresenter to the views of the activity layout, which ButterKnife.bind in
 * the presenter's onCreate looks up. The constructor puts the duration label and the three check
 * icons into the presenter's fields. It also attaches click listeners that forward remove,
 * time-selection and training-type taps to the presenter. unbind undoes all of this and may
 * succeed only once.
 */
package com.dranolio.nutrition.dashboard.exercise;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

public class AddExercisePresenter_ViewBinding implements Unbinder {
  private AddExercisePresenter target;

  private View removeButton;

  private View selectTimeButton;

  private View selectEnduranceButton;

  private View selectStrengthButton;

  private View selectTeamButton;

  public AddExercisePresenter_ViewBinding(final AddExercisePresenter target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so add_exercise_activity must
    // contain every id referenced here.
    target.selectedDate = Utils.castView(Utils.findRequiredView(source, R.id.training_time_value, "field 'selectedDate'"), R.id.training_time_value, "field 'selectedDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_remove, "method 'onRemoveClick'");
    removeButton = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap on
    // remove does not start two backend removal calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRemoveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_time, "method 'onSelectTimeClick'");
    selectTimeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSelectTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_endurance, "method 'onSelectTrainingClick'");
    selectEnduranceButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed along so onSelectTrainingClick can pick the training type by
        // its id. All three type buttons share this handler.
        target.onSelectTrainingClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_strength, "method 'onSelectTrainingClick'");
    selectStrengthButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSelectTrainingClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_team, "method 'onSelectTrainingClick'");
    selectTeamButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSelectTrainingClick(clickedView);
      }
    });
    // The list keeps the order endurance, strength, team. The presenter's selectTrainingsType
    // walks this list and shows only the check whose id matches.
    target.checks = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.icn_chk_endurance, "field 'checks'"),
        Utils.findRequiredView(source, R.id.icn_chk_strength, "field 'checks'"),
        Utils.findRequiredView(source, R.id.icn_chk_team, "field 'checks'"));
  }

  @Override
  public void unbind() {
    AddExercisePresenter target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing the
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectedDate = null;
    target.checks = null;

    // Clearing the listeners stops the views from keeping the presenter reachable after unbinding.
    removeButton.setOnClickListener(null);
    removeButton = null;
    selectTimeButton.setOnClickListener(null);
    selectTimeButton = null;
    selectEnduranceButton.setOnClickListener(null);
    selectEnduranceButton = null;
    selectStrengthButton.setOnClickListener(null);
    selectStrengthButton = null;
    selectTeamButton.setOnClickListener(null);
    selectTeamButton = null;
  }
}

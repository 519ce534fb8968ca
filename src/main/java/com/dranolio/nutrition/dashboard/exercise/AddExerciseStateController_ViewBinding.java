/*
 * Connects AddExerciseStateController's view fields to views found under a root view, and clears
 * them again. The constructor looks up each id with findRequiredView, which throws when the id is
 * absent, and castView, which throws when the view has the wrong class. A layout missing any of
 * these views therefore fails at bind time rather than later. unbind is the reverse step: after it
 * the controller's fields are null, and its state methods can no longer be called.
 */
package com.dranolio.nutrition.dashboard.exercise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

public class AddExerciseStateController_ViewBinding implements Unbinder {
  private AddExerciseStateController target;

  public AddExerciseStateController_ViewBinding(AddExerciseStateController target, View source) {
    this.target = target;

    // The remove button is cast to TextView because the controller changes its text colour.
    target.btnRemove = Utils.castView(Utils.findRequiredView(source, R.id.btn_remove, "field 'btnRemove'"), R.id.btn_remove, "field 'btnRemove'", TextView.class);
    target.completedHint = Utils.findRequiredView(source, R.id.group_completed_hint, "field 'completedHint'");
    target.triangle = Utils.findRequiredView(source, R.id.triangle, "field 'triangle'");
    // Lists keep the array order: endurance, strength, team, then time where present.
    // listFilteringNull drops null entries, but findRequiredView throws rather than returning
    // null, so every list holds all of its views.
    target.checks = Utils.listFilteringNull(new ImageView[] {
        Utils.castView(Utils.findRequiredView(source, R.id.icn_chk_endurance, "field 'checks'"), R.id.icn_chk_endurance, "field 'checks'", ImageView.class), 
        Utils.castView(Utils.findRequiredView(source, R.id.icn_chk_strength, "field 'checks'"), R.id.icn_chk_strength, "field 'checks'", ImageView.class), 
        Utils.castView(Utils.findRequiredView(source, R.id.icn_chk_team, "field 'checks'"), R.id.icn_chk_team, "field 'checks'", ImageView.class)
        });
    target.clickableGroups = Utils.listFilteringNull(new View[] {
        Utils.findRequiredView(source, R.id.btn_select_endurance, "field 'clickableGroups'"), 
        Utils.findRequiredView(source, R.id.btn_select_strength, "field 'clickableGroups'"), 
        Utils.findRequiredView(source, R.id.btn_select_team, "field 'clickableGroups'"), 
        Utils.findRequiredView(source, R.id.btn_select_time, "field 'clickableGroups'")
        });
    target.subtitles = Utils.listFilteringNull(new TextView[] {
        Utils.castView(Utils.findRequiredView(source, R.id.training_endurance_subtitle, "field 'subtitles'"), R.id.training_endurance_subtitle, "field 'subtitles'", TextView.class), 
        Utils.castView(Utils.findRequiredView(source, R.id.training_strength_subtitle, "field 'subtitles'"), R.id.training_strength_subtitle, "field 'subtitles'", TextView.class), 
        Utils.castView(Utils.findRequiredView(source, R.id.training_team_subtitle, "field 'subtitles'"), R.id.training_team_subtitle, "field 'subtitles'", TextView.class), 
        Utils.castView(Utils.findRequiredView(source, R.id.training_time_value, "field 'subtitles'"), R.id.training_time_value, "field 'subtitles'", TextView.class)
        });
    target.titles = Utils.listFilteringNull(new TextView[] {
        Utils.castView(Utils.findRequiredView(source, R.id.training_endurance_title, "field 'titles'"), R.id.training_endurance_title, "field 'titles'", TextView.class), 
        Utils.castView(Utils.findRequiredView(source, R.id.training_strength_title, "field 'titles'"), R.id.training_strength_title, "field 'titles'", TextView.class), 
        Utils.castView(Utils.findRequiredView(source, R.id.training_team_title, "field 'titles'"), R.id.training_team_title, "field 'titles'", TextView.class), 
        Utils.castView(Utils.findRequiredView(source, R.id.training_time_title, "field 'titles'"), R.id.training_time_title, "field 'titles'", TextView.class)
        });
  }

  @Override
  public void unbind() {
    AddExerciseStateController target = this.target;
    // target doubles as the bound flag: the first unbind clears it, so a second call throws
    // instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding object holds no reference to the controller once
    // unbinding is done.
    this.target = null;

    target.btnRemove = null;
    target.completedHint = null;
    target.triangle = null;
    target.checks = null;
    target.clickableGroups = null;
    target.subtitles = null;
    target.titles = null;
  }
}

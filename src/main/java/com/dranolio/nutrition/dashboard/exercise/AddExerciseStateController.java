/*
 * Switches the add-exercise screen between a completed look and an editable look by recolouring
 * its bound title, subtitle and check views, toggling which rows accept clicks, and enabling or
 * greying the remove button. init must run first: it stores the activity used to resolve colours
 * and fills the view fields through ButterKnife, so either handle method called before it fails on
 * null fields. handleCompleteState and handleIncompleteState each call the same private helpers
 * with opposite values, so every view ends up in one consistent state, whichever of the two was
 * called last.
 */
package com.dranolio.nutrition.dashboard.exercise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.BaseActivity;

import java.util.List;

public class AddExerciseStateController {

    @BindView(R.id.btn_remove) TextView btnRemove;
    @BindView(R.id.group_completed_hint) View completedHint;
    @BindView(R.id.triangle) View triangle;
    /**
     * Three check icons against four entries in each of the other lists: the time row has no
     * check, so check updates touch only endurance, strength and team.
     */
    @BindViews({R.id.icn_chk_endurance, R.id.icn_chk_strength, R.id.icn_chk_team}) List<ImageView> checks;
    @BindViews({R.id.btn_select_endurance, R.id.btn_select_strength, R.id.btn_select_team, R.id.btn_select_time}) List<View> clickableGroups;
    @BindViews({R.id.training_endurance_subtitle, R.id.training_strength_subtitle, R.id.training_team_subtitle, R.id.training_time_value}) List<TextView> subtitles;
    @BindViews({R.id.training_endurance_title, R.id.training_strength_title, R.id.training_team_title, R.id.training_time_title}) List<TextView> titles;

    private BaseActivity activity;

    public void init(BaseActivity activity) {
        this.activity = activity;
        ButterKnife.bind(this, activity);
    }

    public void handleCompleteState() {
        updateTitleViews(R.color.grey_300);
        updateSubtitleViews(R.color.grey_300);
        updateCheckViews(R.drawable.icn_check, true);
        updateClickableGroups(false);
        triangle.setEnabled(false);
        completedHint.setVisibility(View.VISIBLE);

        enableRemoveButton();
    }

    /**
     * The caller decides whether removal is offered while editing; passing false greys the button
     * and makes it unclickable.
     */
    public void handleIncompleteState(boolean enableRemoveButton) {
        updateTitleViews(R.color.grey_900);
        updateSubtitleViews(R.color.grey_500);
        updateCheckViews(R.drawable.icn_check, false);
        updateClickableGroups(true);
        triangle.setEnabled(true);
        completedHint.setVisibility(View.GONE);

        if (enableRemoveButton) {
            enableRemoveButton();
        } else {
            disableRemoveButton();
        }
    }

    private void disableRemoveButton() {
        btnRemove.setClickable(false);
        btnRemove.setTextColor(ContextCompat.getColor(activity, R.color.grey_300));
    }

    /**
     * Every check gets the same drawable; passing true tints it grey_300 for the completed look,
     * while false removes any tint so the drawable shows its own colours.
     */
    private void updateCheckViews(int checkDrawableId, boolean hideCheckMark) {
        for (ImageView check : checks) {
            check.setImageResource(checkDrawableId);
            if (hideCheckMark) {
                check.setColorFilter(ContextCompat.getColor(activity, R.color.grey_300));
            } else {
                check.setColorFilter(null);
            }
        }
    }

    private void updateClickableGroups(boolean clickable) {
        for (View view : clickableGroups) {
            view.setClickable(clickable);
        }
    }

    private void updateSubtitleViews(int colorId) {
        updateViews(subtitles, colorId);
    }

    private void updateTitleViews(int colorId) {
        updateViews(titles, colorId);
    }

    private void updateViews(List<TextView> views, int colorId) {
        for (TextView view : views) {
            view.setTextColor(ContextCompat.getColor(activity, colorId));
        }
    }

    public void enableRemoveButton() {
        btnRemove.setClickable(true);
        btnRemove.setTextColor(ContextCompat.getColor(activity, R.color.danger_red));
    }
}

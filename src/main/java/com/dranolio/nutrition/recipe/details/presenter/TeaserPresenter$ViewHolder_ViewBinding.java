/*
 * Binds the recipe teaser's child views to the fields of a TeaserPresenter.ViewHolder, and later
 * releases them. The constructor finds each view by id inside the inflated source view and, for
 * typed fields, casts it to the declared type. unbind then clears every field so the holder no
 * longer keeps the views. Call order is construct once, then unbind once, since a second unbind
 * throws.
 */
package com.dranolio.nutrition.recipe.details.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

public class TeaserPresenter$ViewHolder_ViewBinding implements Unbinder {
    private TeaserPresenter.ViewHolder target;

    /**
     * Utils.findRequiredView fails if the id is not under source, and Utils.castView fails if the
     * view has the wrong type; the quoted field descriptions appear in those error messages.
     */
    public TeaserPresenter$ViewHolder_ViewBinding(TeaserPresenter.ViewHolder target, View source) {
        this.target = target;

        target.coachTip = Utils.castView(Utils.findRequiredView(source, R.id.coachTip, "field 'coachTip'"), R.id.coachTip, "field 'coachTip'", TextView.class);
        // suffix, prefix and infoContainer are declared as plain View, so they are assigned
        // without a cast.
        target.suffix = Utils.findRequiredView(source, R.id.suffix, "field 'suffix'");
        target.prefix = Utils.findRequiredView(source, R.id.prefix, "field 'prefix'");
        target.difficultyLevel = Utils.castView(Utils.findRequiredView(source, R.id.txt_difficulty_level, "field 'difficultyLevel'"), R.id.txt_difficulty_level, "field 'difficultyLevel'", TextView.class);
        target.name = Utils.castView(Utils.findRequiredView(source, R.id.txt_name, "field 'name'"), R.id.txt_name, "field 'name'", TextView.class);
        target.preparationTime = Utils.castView(Utils.findRequiredView(source, R.id.txt_preparation_value, "field 'preparationTime'"), R.id.txt_preparation_value, "field 'preparationTime'", TextView.class);
        target.preparationTimeContainer = Utils.castView(Utils.findRequiredView(source, R.id.preparation_time, "field 'preparationTimeContainer'"), R.id.preparation_time, "field 'preparationTimeContainer'", ViewGroup.class);
        target.readyTime = Utils.castView(Utils.findRequiredView(source, R.id.txt_ready_value, "field 'readyTime'"), R.id.txt_ready_value, "field 'readyTime'", TextView.class);
        target.teaser = Utils.castView(Utils.findRequiredView(source, R.id.img_teaser, "field 'teaser'"), R.id.img_teaser, "field 'teaser'", ImageView.class);
        target.infoContainer = Utils.findRequiredView(source, R.id.info_container, "field 'infoContainer'");
        target.newLabel = Utils.castView(Utils.findRequiredView(source, R.id.label_new, "field 'newLabel'"), R.id.label_new, "field 'newLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        TeaserPresenter.ViewHolder target = this.target;
        // Clearing target before the fields turns a second unbind into an IllegalStateException
        // instead of a silent repeat.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coachTip = null;
        target.suffix = null;
        target.prefix = null;
        target.difficultyLevel = null;
        target.name = null;
        target.preparationTime = null;
        target.preparationTimeContainer = null;
        target.readyTime = null;
        target.teaser = null;
        target.infoContainer = null;
        target.newLabel = null;
    }
}

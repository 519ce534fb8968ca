/*
 * Looks up the three views the activity marks with @BindView and assigns them to its fields, then
 * clears them again on unbind. Lookup throws if a view id is missing from the layout or the view
 * has the wrong type.
 */
package com.dranolio.nutrition.coach.recipeselector;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.view.StateLayout;

public class RecipeSelectorActivity_ViewBinding implements Unbinder {
    private RecipeSelectorActivity target;

    @UiThread
    public RecipeSelectorActivity_ViewBinding(RecipeSelectorActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecipeSelectorActivity_ViewBinding(RecipeSelectorActivity target, View source) {
        this.target = target;

        target.stateLayout = Utils.castView(
                Utils.findRequiredView(source, R.id.state_layout, "field 'stateLayout'"),
                R.id.state_layout, "field 'stateLayout'", StateLayout.class);
        target.recipeRecyclerView = Utils.castView(
                Utils.findRequiredView(source, R.id.recycler_view_recipes, "field 'recipeRecyclerView'"),
                R.id.recycler_view_recipes, "field 'recipeRecyclerView'", RecyclerView.class);
        target.filterTagRecyclerView = Utils.castView(
                Utils.findRequiredView(source, R.id.recycler_view_tags, "field 'filterTagRecyclerView'"),
                R.id.recycler_view_tags, "field 'filterTagRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RecipeSelectorActivity target = this.target;
        // target is cleared after the first unbind, so a second call throws instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.stateLayout = null;
        target.recipeRecyclerView = null;
        target.filterTagRecyclerView = null;
    }
}

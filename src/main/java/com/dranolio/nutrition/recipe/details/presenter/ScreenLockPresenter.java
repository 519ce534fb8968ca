/*
 * Turns a tappable row into a switch for the window's keep-screen-on flag and reports each change
 * to the tracker. The window flag is the only state. isScreenKeptOn reads it, toggleScreenLock
 * flips it and tracks the change, and binding copies it into the row's activated state, so a
 * rebound row shows the current mode.
 */
package com.dranolio.nutrition.recipe.details.presenter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.recipe.details.RecipeDetailsAdapter;
import com.dranolio.nutrition.recipe.details.RecipeDetailsTracker;
import com.dranolio.nutrition.recipe.webservice.model.RecipeDetails;

/**
 * Cooking mode row: a tap toggles whether the screen stays on while the recipe is open. The state
 * lives in the window flag, so it ends with the screen.
 */
public class ScreenLockPresenter extends ItemPresenter {

    /**
     * Event names sent to the tracker, one for each direction of the toggle.
     */
    static final String EVENT_COOKING_MODE_ON = "cooking_mode_on";
    static final String EVENT_COOKING_MODE_OFF = "cooking_mode_off";

    private final Activity activity;
    private final RecipeDetailsTracker tracker;

    public ScreenLockPresenter(Activity activity, RecipeDetails recipe, RecipeDetailsTracker tracker) {
        super(activity, recipe);
        this.activity = activity;
        this.tracker = tracker;
    }

    /**
     * The flag is isolated from the window's other flags by a bitwise AND, so any nonzero result
     * means it is set.
     */
    boolean isScreenKeptOn() {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    /**
     * The current state is read before acting, so each call flips it: if it is on, the flag is
     * cleared and "off" is tracked; if it is off, the flag is added and "on" is tracked.
     */
    void toggleScreenLock() {
        if (isScreenKeptOn()) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            tracker.trackDetailEvent(EVENT_COOKING_MODE_OFF);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            tracker.trackDetailEvent(EVENT_COOKING_MODE_ON);
        }
    }

    @Override
    public void onBindViewHolder(RecipeDetailsAdapter.ViewHolder holder, int position) {
        TextRowViewHolder vh = (TextRowViewHolder) holder;
        // The state is read from the window, not kept in the holder, so it also holds after the
        // screen is recreated within the same window.
        vh.itemView.setActivated(isScreenKeptOn());
        vh.itemView.setOnClickListener(view -> {
            toggleScreenLock();
            // The flag is read again after toggling, so the row shows the state that is actually
            // set.
            view.setActivated(isScreenKeptOn());
        });
    }

    @Override
    public RecipeDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new TextRowViewHolder(ItemPresenterUtils.inflate(R.layout.recipe_detail_cooking_mode, parent));
    }
}

/*
 * Builds the tab page for an eating alternative: the constructor packs recipe and bucket data into
 * an Intent under string keys, and initializeView inflates the tab layout, adds a logging button
 * section driven by that Intent and loads the HTML into a web view. initializeView must run before
 * getView returns anything but null and before destroyView, which needs the Unbinder set there.
 */
package com.dranolio.nutrition.dashboard;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.bucketfamilies.HtmlWebViewPresenter;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.recipe.details.RecipeDetailsAdapter;
import com.dranolio.nutrition.recipe.details.RecipeDetailsTracker;
import com.dranolio.nutrition.recipe.details.presenter.LoggingButtonPresenter;

public class AlternativePagePresenter {

    /**
     * Used only as a bag of extras passed to LoggingButtonPresenter, which receives the same keys
     * written in the constructor.
     */
    private Intent intent = new Intent();

    private HtmlWebViewPresenter htmlWebViewPresenter;
    private LoggingButtonPresenter loggingPresenter;

    private View view;
    private Unbinder unbinder;
    /**
     * Kept apart from the Intent so the tracker can be started with it in initializeView.
     */
    private String origin;

    AlternativePagePresenter(String html, int bucketId, String bucketName, String recipeOrigin, boolean recipeFromAlternative, boolean completed, String mealTypeTracking) {
        intent.putExtra("html.string", html);
        intent.putExtra("extras.bucket.id", bucketId);
        intent.putExtra("extras.bucket.name", bucketName);
        intent.putExtra("origin.of.recipe", recipeOrigin);
        intent.putExtra("extras.recipe.cooked.alternative", recipeFromAlternative);
        intent.putExtra("extras.recipe.completed", completed);
        intent.putExtra("extras.recipe.meal.type.tracking", mealTypeTracking);

        htmlWebViewPresenter = new HtmlWebViewPresenter();
        this.origin = recipeOrigin;
    }

    public void destroyView() {
        // Throws a NullPointerException if initializeView never ran, since unbinder is only
        // assigned there.
        unbinder.unbind();
        view = null;
    }

    public View getView() {
        return view;
    }

    public View initializeView(BaseActivity mainActivity, ViewGroup viewGroup) {
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.alternative_page_tab, viewGroup, false);
        unbinder = ButterKnife.bind(this, view);

        RecipeDetailsTracker tracker = RecipeDetailsTracker.createAndStartTracker(mainActivity, origin, mainActivity.getString(R.string.event_label_eating_alternative));
        // The tracker starts when the view is built, using the recipe origin captured by the
        // constructor.
        loggingPresenter = new LoggingButtonPresenter(mainActivity, null, intent, tracker, null);
        ViewGroup loggingView = (ViewGroup) view.findViewById(R.id.logging);
        RecipeDetailsAdapter.ViewHolder loggingViewHolder = loggingPresenter.onCreateViewHolder(loggingView);
        loggingView.addView(loggingViewHolder.itemView);
        // The logging section is a single row, so it is bound as position 0 of its adapter-style
        // presenter.
        loggingPresenter.onBindViewHolder(loggingViewHolder, 0);

        htmlWebViewPresenter.init(mainActivity);
        htmlWebViewPresenter.setView(view);
        htmlWebViewPresenter.onCreate();
        // Reads back the HTML stored in the constructor, so the Intent is the single source of the
        // page content.
        htmlWebViewPresenter.loadHtml(intent.getStringExtra("html.string"));
        return view;
    }
}

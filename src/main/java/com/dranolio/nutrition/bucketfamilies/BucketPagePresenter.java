/*
 * Builds and holds a RecyclerView for a page of recipes, backed by an adapter that subclasses
 * assign. The view exists from initializeView until destroyView. Request-state changes are
 * forwarded to the adapter so it can redraw.
 */
package com.dranolio.nutrition.bucketfamilies;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.BaseActivity;

public abstract class BucketPagePresenter {

  protected RecyclerView recyclerView;
  protected RecipeListAdapter adapter;

  /**
   * Only the view reference is dropped; the adapter stays, and getView returns null until
   * initializeView runs again.
   */
  public void destroyView() {
    recyclerView = null;
  }

  public View getView() {
    return recyclerView;
  }

  public View initializeView(BaseActivity activity) {
    recyclerView = new RecyclerView(activity, null);
    recyclerView.setBackgroundColor(ContextCompat.getColor(activity, R.color.grey_100));
    recyclerView.setLayoutManager(new LinearLayoutManager(activity.getBaseContext()));
    // The adapter field is read at this moment, so a subclass must assign it before calling
    // initializeView or the list shows no rows.
    recyclerView.setAdapter(adapter);

    return recyclerView;
  }

  public void requestActive() {
    // Before a subclass assigns an adapter, request-state calls do nothing.
    if (adapter != null) {
      adapter.requestActive();
    }
  }

  public void requestFinished() {
    if (adapter != null) {
      adapter.requestFinished();
    }
  }
}

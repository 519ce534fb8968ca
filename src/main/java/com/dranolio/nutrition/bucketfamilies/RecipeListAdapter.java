/*
 * Base adapter for recipe lists that can add recipes to the shopping list. currentSendingId
 * records whether a request is running, and requestActive and requestFinished set it and redraw
 * every row. After a successful add, addRecipeSLSuccess shows a snackbar whose undo deletes the
 * added recipes through ShoppingListDataManager, toggling the request state again.
 */
package com.dranolio.nutrition.bucketfamilies;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolio.core.tracking.DranolioTracking;
import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListOutput;
import com.dranolio.nutrition.shoppinglist.webservice.ShoppingListDataManager;
import com.dranolio.nutrition.tracking.events.ShoppingListEvents;
import com.dranolio.nutrition.util.DLog;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;
import com.dranolio.nutrition.view.NutritionSnackBar;
import com.google.android.material.snackbar.Snackbar;

import rx.functions.Action1;

import java.util.List;

public abstract class RecipeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
    Origin {

  /**
   * -1 marks a request running with no particular id, and 0 marks none; the field is protected so
   * subclasses can read it when drawing rows.
   */
  private static final int GENERAL_REQUEST_ACTIVE = -1;
  private static final int NO_REQUEST_ACTIVE = 0;

  protected int currentSendingId = NO_REQUEST_ACTIVE;
  protected BaseActivity activity;
  /**
   * Filled by RecipeListAdapter_MembersInjector rather than the constructor, so it is null until
   * injection runs.
   */
  protected ShoppingListDataManager shoppingListDataManager;
  protected DranolioTracking dranolioTracking;

  public RecipeListAdapter(BaseActivity activity) {
    this.activity = activity;
  }

  /**
   * doOnSubscribe marks the adapter busy before the delete starts. Success and failure both end in
   * requestFinished, so the busy state clears either way. Failures are logged as warnings, and the
   * work is tied to the activity's lifetime.
   */
  private void undoAddRecipe(List<Integer> addedIds) {
    shoppingListDataManager.deleteRecipes(addedIds)
        .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
        .compose(activity.bindUntilDestroy())
        .doOnSubscribe(this::requestActive)
        .subscribe(v -> requestFinished(), new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            DLog.w(this, throwable.getMessage(), throwable);
            requestFinished();
          }
        });
  }

  public void addRecipeSLSuccess(ShoppingListOutput shoppingListOutput) {
    // The activity layout must contain a view with id coordinator for the snackbar to anchor to.
    Snackbar snackbar = NutritionSnackBar.make(activity.findViewById(R.id.coordinator),
        activity.getString(R.string.fl_mob_nut_added_to_shopping_list), Snackbar.LENGTH_LONG);
    snackbar.setAction(activity.getString(R.string.fl_and_nut_button_undo_delete),
        view -> undoAddRecipe(shoppingListOutput.added()));
    snackbar.show();
    dranolioTracking.trackEvent(ShoppingListEvents.addRecipeFromRecipeList(shoppingListOutput));
    // Clears the busy state that the caller's request set, after the snackbar and tracking are
    // done.
    requestFinished();
  }

  void requestActive() {
    currentSendingId = GENERAL_REQUEST_ACTIVE;
    // notifyDataSetChanged rebinds every row, so each one can reflect the new request state.
    notifyDataSetChanged();
  }

  public void requestFinished() {
    currentSendingId = NO_REQUEST_ACTIVE;
    notifyDataSetChanged();
  }
}

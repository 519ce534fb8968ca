/*
 * Feeds a RecyclerView with one header row followed by either a single empty-state row or one row
 * per ingredient. Row creation and binding are delegated to presenters kept in a SparseArray keyed
 * by PresenterType ordinal, and that ordinal doubles as the view type. The constructor takes the
 * data manager's current list and subscribes to its observable, so each later list replaces
 * shoppingList and redraws everything. When every ingredient is checked, an indefinite snackbar
 * offers to clear the list. Clearing sets FINISHED locally at once but only clears the backend
 * after the undo snackbar closes without its action being tapped.
 */
package com.dranolio.nutrition.shoppinglist;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.data.NutritionDataBase;
import com.dranolio.nutrition.profile.DeleteFailedEvent;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListOutput;
import com.dranolio.nutrition.shoppinglist.presenter.EmptyShoppingListPresenter;
import com.dranolio.nutrition.shoppinglist.presenter.HeaderPresenter;
import com.dranolio.nutrition.shoppinglist.presenter.IngredientItemPresenter;
import com.dranolio.nutrition.shoppinglist.presenter.ShoppingListItemPresenter;
import com.dranolio.nutrition.shoppinglist.webservice.ShoppingListDataManager;
import com.dranolio.nutrition.tracking.ActivityTimeTracker;
import com.dranolio.nutrition.tracking.TrackingEvent;
import com.dranolio.nutrition.user.NutritionUserRepository;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;
import com.dranolio.nutrition.view.NutritionSnackBar;
import com.google.android.material.snackbar.Snackbar;

import rx.functions.Actions;

import java.lang.ref.WeakReference;

public class ShoppingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Number of rows above the User's Ingredients in the RecyclerView
   */
  public static final int EXTRA_ROWS_ABOVE_INGREDIENTS = 1;

  private ShoppingListOutput shoppingList;
  private final SparseArray<ShoppingListItemPresenter> presenter;
  private final WeakReference<MenuUpdateListener> menuUpdateListener;
  private final ShoppingListDataManager dataManager;
  private final BaseActivity activity;
  private final ActivityTimeTracker timeTracker;
  private Snackbar finishedSnackbar;

  public ShoppingListAdapter(MenuUpdateListener menuUpdateListener,
      NutritionDataBase nutritionDataBase, BaseActivity activity,
      NutritionUserRepository nutritionUserRepository, ShoppingListDataManager dataManager) {
    this.presenter = new SparseArray<>();
    this.timeTracker = ActivityTimeTracker.createAndStartTracker();
    this.shoppingList = dataManager.getShoppingListOutput();
    this.dataManager = dataManager;
    this.activity = activity;
    this.menuUpdateListener = new WeakReference<>(menuUpdateListener);
    // The header presenter's callback opens the recipes screen through onRecipeDeleted.
    presenter.put(PresenterType.HEADER.ordinal(), new HeaderPresenter(activity, dataManager, view -> onRecipeDeleted()));
    presenter.put(PresenterType.EMPTY.ordinal(),
        new EmptyShoppingListPresenter(activity, dataManager, nutritionUserRepository, this));

    // The ingredient presenter is registered even for an empty list, as ingredients may arrive
    // later through the observable.
    presenter.put(PresenterType.INGREDIENT.ordinal(),
        new IngredientItemPresenter(activity, dataManager, this, nutritionDataBase));
    // The first tracking label reflects the list the data manager held when the adapter was built,
    // before any observable emission.
    if (shoppingList.ingredients().isEmpty()) {
      trackEvent(activity.getString(R.string.event_label_empty));
    } else {
      trackEvent(activity.getString(R.string.event_label_filled));
    }
    // Work runs on the IO scheduler and results arrive on the main thread, and the subscription
    // ends when the activity is destroyed. Each emission redraws the whole list.
    dataManager.shoppingListObservable()
        .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
        .compose(activity.bindUntilDestroy())
        .subscribe(shoppingListOutput -> {
          this.shoppingList = shoppingListOutput;
          this.notifyDataSetChanged();

          // The EMPTY and FINISHED values skip checkedStateChanged, so they neither show nor
          // dismiss the finished snackbar.
          if (!shoppingListOutput.equals(ShoppingListOutput.EMPTY) && !shoppingListOutput
              .equals(ShoppingListOutput.FINISHED)) {
            this.checkedStateChanged();
          }
        });
  }

  /**
   * If all items are checked, a new indefinite snackbar is built and shown, and finishedSnackbar
   * keeps a reference to it. Otherwise the stored snackbar is dismissed only if it is currently on
   * screen. A null reference, meaning none has been shown yet, is skipped.
   */
  public void checkedStateChanged() {
    if (shoppingList.allChecked()) {
      trackEvent(activity.getString(R.string.event_label_all_checked));
      Snackbar snackbar = NutritionSnackBar.make(activity.findViewById(R.id.coordinator),
          activity.getString(R.string.fl_mob_nut_shoppinglist_finished), Snackbar.LENGTH_INDEFINITE);
      snackbar.setAction(activity.getString(R.string.fl_mob_nut_shoppinglist_clear),
              (view) -> clearShoppingList());

      finishedSnackbar = snackbar;
      snackbar.show();
    } else {
      if (finishedSnackbar != null && finishedSnackbar.isShown()) {
        finishedSnackbar.dismiss();
      }
    }
  }

  /**
   * The current list is captured before being replaced with FINISHED so that undo can restore it.
   * notifyListener(false) disarms the toolbar button meanwhile.
   */
  private void clearShoppingList() {
    trackEvent(activity.getString(R.string.event_label_clear));
    ShoppingListOutput oldShoppingList = this.shoppingList;
    dataManager.setShoppingList(ShoppingListOutput.FINISHED);
    notifyListener(false);

    Activity context = activity;
    Snackbar snackbar = NutritionSnackBar.make(context.findViewById(R.id.coordinator),
        context.getString(R.string.fl_mob_nut_shoppinglist_cleared), Snackbar.LENGTH_LONG);
    // The action itself does nothing. Undo is detected in onDismissed through the
    // DISMISS_EVENT_ACTION reason.
    snackbar.setAction(context.getString(R.string.fl_mob_nut_shoppinglist_undo_clear), NutritionSnackBar.NO_ACTION);
    snackbar.addCallback(new Snackbar.Callback() {
      // Makes the callback act at most once, even if onDismissed is delivered more than once.
      private boolean handledDismiss = false;

      @Override
      public void onDismissed(Snackbar snackbar, int i) {
        if (handledDismiss) {
          return;
        }
        handledDismiss = true;

        // Any dismissal other than tapping the action, such as a timeout, a swipe or being
        // replaced, commits the clear to the backend. Tapping Undo restores the saved list and
        // re-arms the toolbar button.
        if (i != Snackbar.Callback.DISMISS_EVENT_ACTION) {
          clearListBackend();
        } else {
          trackEvent(activity.getString(R.string.event_label_undo));
          dataManager.setShoppingList(oldShoppingList);
          notifyListener(true);
        }
      }
    });
    snackbar.show();
  }

  /**
   * Success is ignored. A failure is posted to the default EventBus as a DeleteFailedEvent, and
   * the local list stays FINISHED.
   */
  private void clearListBackend() {
    dataManager.clearList().compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
        .compose(activity.bindUntilDestroy())
        .subscribe(Actions.empty(), throwable -> de.greenrobot.event.EventBus.getDefault().post(new DeleteFailedEvent(throwable)));
  }

  /**
   * Opens the recipes screen for a result with request code 1 and passes false to its intent
   * builder.
   */
  private void onRecipeDeleted() {
    trackEvent(activity.getString(R.string.event_label_recipes));
    activity.startActivityForResult(
        ShoppingListRecipesActivity.getIntent(activity.getBaseContext(), false),
        1);
  }

  /**
   * Each event carries the time since the previous event, or since the adapter was created, and
   * then resets the tracker, so the intervals chain from one event to the next.
   */
  public void trackEvent(final String label) {
    TrackingEvent.buildAndPostEvent(
        activity.getString(R.string.event_category_shopping_list),
        activity.getString(R.string.event_action_ingredients),
        label,
        timeTracker.getTimeAndReset()
    );
  }

  /**
   * The listener is held weakly, so an update is silently skipped once the listener has been
   * collected.
   */
  private void notifyListener(boolean armed) {
    if (menuUpdateListener != null && menuUpdateListener.get() != null) {
      menuUpdateListener.get().setToolBarButtonState(armed);
    }
  }

  /**
   * An empty list still needs a row for the empty-state view, giving 1 + 1 = 2 rows. With 3
   * ingredients the count is 1 + 3 = 4.
   */
  @Override
  public int getItemCount() {
    if (shoppingList.ingredients().isEmpty()) {
      return EXTRA_ROWS_ABOVE_INGREDIENTS + 1;
    } else {
      return EXTRA_ROWS_ABOVE_INGREDIENTS + shoppingList.ingredients().size();
    }
  }

  @Override
  public int getItemViewType(int position) {
    // Position 0 is always the header. Every other position is EMPTY when there are no
    // ingredients, and INGREDIENT otherwise. With 3 ingredients, position 2 is INGREDIENT.
    if (position == 0) {
      return PresenterType.HEADER.ordinal();
    } else if (shoppingList.ingredients().isEmpty()) {
      return PresenterType.EMPTY.ordinal();
    } else {
      return PresenterType.INGREDIENT.ordinal();
    }
  }

  @NonNull
  @Override
  public ShoppingListItemPresenter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
    // viewType is a PresenterType ordinal, so it selects the matching presenter. An unregistered
    // type gets a holder around a blank View instead of failing.
    ShoppingListItemPresenter presenter = this.presenter.get(viewType);
    if (presenter != null) {
      return (ShoppingListItemPresenter.ViewHolder) presenter.onCreateViewHolder(viewGroup);
    } else {
      return new ShoppingListItemPresenter.ViewHolder(new View(activity));
    }
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // The view type is recomputed from the position and the current list, and the unchanged
    // adapter position is passed to the presenter.
    int viewType = getItemViewType(position);
    ShoppingListItemPresenter presenter = this.presenter.get(viewType);
    if (presenter != null) {
      presenter.onBindViewHolder(holder, position);
    }
  }

  /**
   * The ordinals serve as both view types and SparseArray keys. Reordering the constants changes
   * both sides together.
   */
  enum PresenterType {
    HEADER, INGREDIENT, EMPTY
  }

  public interface MenuUpdateListener {
    void setToolBarButtonState(boolean armed);
  }
}

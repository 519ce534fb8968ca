/*
 * Backs the shopping-list recipes screen with a RecyclerView adapter that shows saved recipes,
 * deletes one by swipe or several through an edit mode with multi-select, and offers undo. Rows
 * come from the presenter's data manager and are reloaded from it after undo, a failed bulk delete
 * or updateRecipes. Every delete goes through deleteRecipes, which marks a request as active,
 * clears the selection and calls the data manager. On success a snackbar offers undo, which
 * re-posts the removed recipes; on failure the row or list is rolled back. Edit mode switches
 * toolbar menu items, and its title shows the selected count.
 */
package com.dranolio.nutrition.shoppinglist;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.core.tracking.DranolioTracking;
import com.dranolio.nutrition.R;
import com.dranolio.nutrition.dashboard.CoachMainActivity;
import com.dranolio.nutrition.recipe.details.RecipeDetailsActivity;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListOutput;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListRecipe;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListRecipesInput;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListUserBucketInfo;
import com.dranolio.nutrition.shoppinglist.presenter.ShoppingListRecipePresenter;
import com.dranolio.nutrition.tracking.ActivityTimeTracker;
import com.dranolio.nutrition.tracking.TrackingEvent;
import com.dranolio.nutrition.tracking.events.ShoppingListEvents;
import com.dranolio.nutrition.util.DLog;
import com.dranolio.nutrition.util.DateUtil;
import com.dranolio.nutrition.util.DialogUtils;
import com.dranolio.nutrition.util.ImageLoader;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;
import com.dranolio.nutrition.util.SwipeToDeleteAdapter;
import com.dranolio.nutrition.util.presenter.ToolbarPresenter;
import com.dranolio.nutrition.view.NutritionSnackBar;
import com.google.android.material.snackbar.Snackbar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ShoppingListRecipeAdapter extends SwipeToDeleteAdapter
{
    /**
     * Rows currently shown; during a bulk delete they are removed here before the request, so this
     * can differ from the data manager's list.
     */
    private List<ShoppingListRecipe> adapterList = new ArrayList<>();
    /**
     * Shown for bulk deletes and undo, dismissed in cancelDeleteAnimations.
     */
    private ProgressDialog loadingDialog;
    /**
     * True from the start of a delete until its callback runs, or while undo is in flight; it
     * blocks swipes, long-press selection and entering edit mode.
     */
    private boolean isRequestActive;
    private boolean editModeActive = false;
    private Activity activity;
    // Position of the row currently being deleted by a swipe, -1 if none
    private int swipedPosition = -1;
    private ShoppingListRecipePresenter presenter;
    private ToolbarPresenter toolbarPresenter;

    /**
     * Recipes selected in edit mode; membership uses contains, so it depends on ShoppingListRecipe
     * equality.
     */
    private List<ShoppingListRecipe> itemsPendingRemoval;
    private ActivityTimeTracker timeTracker;
    private final DranolioTracking dranolioTracking;


    public ShoppingListRecipeAdapter(Activity activity, ShoppingListRecipePresenter presenter, ToolbarPresenter toolbarPresenter, DranolioTracking dranolioTracking) {
        this.activity = activity;
        this.presenter = presenter;
        this.toolbarPresenter = toolbarPresenter;
        this.dranolioTracking = dranolioTracking;

        // The first trackEvent below reads this tracker's elapsed time.
        timeTracker = ActivityTimeTracker.createAndStartTracker();
        adapterList.addAll(presenter.getDataManager().getShoppingListOutput().recipes());
        // editModeActive starts false and setEditModeActive returns early on no change, so the
        // menu is only touched when the intent asks for edit mode.
        setEditModeActive(activity.getIntent().getBooleanExtra(ShoppingListRecipesActivity.STARTED_IN_EDIT_MODE, false));

        itemsPendingRemoval = new ArrayList<>();
        // Nothing is selected yet, so the trash icon starts dimmed.
        updateTrashcanColor();
        if (presenter.getDataManager().getShoppingListOutput().recipes().isEmpty()) {
            trackEvent(activity.getString(R.string.event_label_empty));
        } else {
            trackEvent(activity.getString(R.string.event_label_filled));
        }

    }


    /**
     * Holds one row's views; item and adapter are replaced on every bind, so the click handlers
     * act on whatever recipe the holder last showed.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.selector)
        View selector;
        @BindView(R.id.img_banner)
        ImageView imageView;
        @BindView(R.id.recipe_description)
        TextView recipeDescription;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.img_banner_container)
        ViewGroup container;
        @BindView(R.id.delete_progress)
        ViewGroup deleteProgress;
        @BindView(R.id.loading_spinner)
        ProgressBar loadingSpinner;


        private ShoppingListRecipe item;
        private ShoppingListRecipeAdapter adapter;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Returning true consumes the long press so the normal click does not fire as well.
            container.setOnLongClickListener(v -> {
                longClickRow();
                trackEvent(activity.getString(R.string.event_label_edit));
                return true;
            });
        }

        private void longClickRow() {
            // Selection is frozen while a delete request runs.
            if (isRequestActive) {
                return;
            }
            // This marks the selector at once, but addItemDoDelete toggles membership and rebinds
            // every row, so setupSelector decides the final state; a long press on an already
            // selected row therefore deselects it.
            selector.setVisibility(View.VISIBLE);
            selector.setActivated(true);
            adapter.addItemDoDelete(item);
        }

        @OnClick(R.id.img_banner_container)
        void onClickRow() {
            // In edit mode a tap toggles selection like a long press; otherwise it opens the
            // recipe details for a result under REQUEST_CODE_LOG_RECIPE.
            if (adapter.editModeActive) {
                longClickRow();
            } else {
                Intent shoppingListIntent = RecipeDetailsActivity.getShoppingListIntent(activity, item);
                activity.startActivityForResult(shoppingListIntent, CoachMainActivity.REQUEST_CODE_LOG_RECIPE);
            }
        }

        private void setupSelector() {
            if (adapter.editModeActive) {
                selector.setVisibility(View.VISIBLE);

                if (adapter.getItemsPendingRemoval().contains(item)) {
                    selector.setActivated(true);
                } else {
                    selector.setActivated(false);
                }
            } else {
                selector.setVisibility(View.GONE);
            }
        }

        void bindData(ShoppingListRecipe item, ShoppingListRecipeAdapter adapter, int position) {
            this.adapter = adapter;
            this.item = item;

            // The swiped row shows a progress overlay with a spinner tinted white through SRC_IN
            // instead of its content, until swipedPosition is reset and the row is rebound.
            if (position == swipedPosition) {
                deleteProgress.setVisibility(View.VISIBLE);
                loadingSpinner.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(activity, R.color.white), PorterDuff.Mode.SRC_IN);
            } else {
                deleteProgress.setVisibility(View.GONE);
                setupSelector();
                name.setText(item.recipeInfo().name());
                String date = null;
                // The coach date is parsed with the ISO pattern and rewritten with the localized
                // display pattern; a parse failure is logged and leaves date null.
                if (item.userCoachBucket() != null && item.userCoachBucket().date() != null) {
                    try {
                        SimpleDateFormat dateFormat = new SimpleDateFormat(DateUtil.getIsoFormat(), Locale.getDefault());
                        Date coachDate = dateFormat.parse(item.userCoachBucket().date());
                        SimpleDateFormat formatDate = new SimpleDateFormat(recipeDescription.getContext().getString(R.string.shopping_list_recipe_date_format), Locale.getDefault());
                        date = formatDate.format(coachDate);
                    } catch (ParseException e) {
                        DLog.w(this, e.getMessage(), e);
                    }
                }

                String mealType = null;
                if (item.userCoachBucket() != null && item.userCoachBucket().mealType() != null) {
                    mealType = item.userCoachBucket().mealType();
                }

                String volume = recipeDescription.getContext().getString(R.string.fl_and_nut_size_format, item.recipeInfo().volume());
                String string;
                // The coach text needs both date and meal type; a bucket with a date but no meal
                // type, for example, falls back to the free text with only the volume.
                if (mealType != null && date != null) {
                    string = activity.getString(R.string.shopping_list_coach, date, mealType, volume);
                } else {
                    string = activity.getString(R.string.shopping_list_free, volume);
                }

                recipeDescription.setText(string);
                ImageLoader.load(item.recipeInfo().imageUrls(), this.imageView);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only one row type exists; the layout id doubles as the view type so onCreateViewHolder
        // can inflate it directly.
        return R.layout.shopping_list_recipe_row;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);

        // Any other type is logged and yields no holder.
        if (viewType == R.layout.shopping_list_recipe_row) {
            return new ViewHolder(itemView);
        } else {
            DLog.w(this, "invalid viewType");
        }
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        if (viewType == R.layout.shopping_list_recipe_row) {
            ViewHolder customerHolder = (ViewHolder) holder;
            // The adapter passes itself so the holder can read the selection and edit mode.
            customerHolder.bindData(adapterList.get(position), this, position);
        }

    }

    @Override
    public int getItemCount() {
        return adapterList.size();
    }

    private void addItemDoDelete(ShoppingListRecipe recipe) {
        // Toggles the recipe, so selecting a row twice leaves it unselected; either way edit mode
        // is switched on and every row is rebound so the selectors refresh.
        if (itemsPendingRemoval.contains(recipe)) {
            itemsPendingRemoval.remove(recipe);
        } else {
            itemsPendingRemoval.add(recipe);
        }
        updateToolbarTitleCount();
        setEditModeActive(true);
        notifyDataSetChanged();
    }


    // A position of -1 deletes all items pending removal, otherwise only the given item
    private void deleteRecipes(int position, ShoppingListRecipe item, List<Integer> recipeIds) {
        // Tracked before the request, so a delete that later fails is still counted as a remove.
        trackEvent(activity.getString(R.string.event_label_remove));
        ArrayList<ShoppingListRecipe> removedItems;

        if (position == -1) {
            // The copy must be taken before the selection is cleared a few lines down, or the bulk
            // list would be empty.
            removedItems = new ArrayList<>(getItemsPendingRemoval());
            loadingDialog = DialogUtils.showDefaultLoadingDialog(activity);
        } else {
            removedItems = new ArrayList<>();
            removedItems.add(item);
        }
        // A separate copy of the same recipes is handed to the success action next to
        // removedItems.
        ArrayList<ShoppingListRecipe> bucketsToDelete = new ArrayList<>(removedItems);
        this.itemsPendingRemoval.clear();
        // Blocks swipes, selection and edit mode until cancelDeleteAnimations clears it.
        isRequestActive = true;

        presenter.getDataManager()
                .deleteRecipes(recipeIds)
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .compose(presenter.bindUntilDestroy())
                .subscribe(new ShoppingListRecipeAddAction(this, position, item, removedItems, recipeIds, bucketsToDelete), throwable -> {
                    // On failure a swiped row is rebound so its overlay goes away, while a bulk
                    // delete reloads the list from the data manager to bring back the rows removed
                    // locally.
                    cancelDeleteAnimations();
                    if (position != -1) {
                        notifyItemChanged(position);
                    } else {
                        restoreDeleted();
                    }
                });
    }

    private void updateTrashcanColor() {
        if (itemsPendingRemoval.isEmpty()) {
            // Alpha runs from 0 to 255: 76 is about 30% opacity, shown while nothing is selected,
            // and 255 is fully opaque.
            presenter.getMenu().findItem(R.id.menu_recipes_delete).getIcon().setAlpha(76);
        } else {
            presenter.getMenu().findItem(R.id.menu_recipes_delete).getIcon().setAlpha(255);
        }
    }

    @Override
    public boolean isPendingRemoval(int position) {
        ShoppingListRecipe item = adapterList.get(position);
        return itemsPendingRemoval.contains(item);
    }

    @Override
    public boolean isRemovableItem(int position) {
        // Swiping is allowed for any row only when no request runs and edit mode is off.
        return !isRequestActive && !editModeActive;
    }

    private List<ShoppingListRecipe> getItemsPendingRemoval() {
        return itemsPendingRemoval;
    }

    // Success callback of the undo request
    public static void handleUndoSuccess(ShoppingListRecipeAdapter shoppingListRecipeAdapter, ShoppingListOutput shoppingListOutput) {
        // Rows are reloaded from the data manager before the request state is cleared and the
        // loading dialog dismissed.
        shoppingListRecipeAdapter.restoreDeleted();
        shoppingListRecipeAdapter.cancelDeleteAnimations();
    }

    // Error callback of the undo request
    public static void handleUndoError(ShoppingListRecipeAdapter shoppingListRecipeAdapter, Throwable throwable) {
        shoppingListRecipeAdapter.cancelDeleteAnimations();
        // The list is left as it is; only the request state is cleared and the error logged.
        DLog.w(shoppingListRecipeAdapter, throwable.getMessage(), throwable);
    }

    private void restoreDeleted() {
        adapterList.clear();
        adapterList.addAll(presenter.getDataManager().getShoppingListOutput().recipes());
        notifyDataSetChanged();
    }


    // Success callback of the delete request
    public static void handleDeleteSuccess(ShoppingListRecipeAdapter adapter, int position, ShoppingListRecipe item, ArrayList<ShoppingListRecipe> removedItems, List<Integer> recipeIds, List<ShoppingListRecipe> bucketsToDelete, Void aVoid) {
        // Resets swipedPosition and the active flag before the row is removed.
        adapter.cancelDeleteAnimations();
        // A bulk delete (-1) already removed its rows in deleteCurrentSelected, so only a swiped
        // row is removed here.
        if (position != -1) {
            adapter.adapterList.remove(item);
            adapter.notifyItemRemoved(position);
        }
        // The snackbar count is the number of ids sent, e.g. three selected recipes give 3.
        adapter.showDeleteSnackbar(removedItems, position, recipeIds.size());
        adapter.trackShoppingListRemove(bucketsToDelete);
    }

    private void showDeleteSnackbar(ArrayList<ShoppingListRecipe> removedItems, int position, int size) {
        // Runs after the rows were removed, so the empty check sees the final list.
        checkIfAllDeleted();
        Resources resources = activity.getResources();
        // size both picks the plural form and fills the number, e.g. 3 selects the plural text and
        // shows 3.
        String text = resources.getQuantityString(R.plurals.fl_and_nut_shopping_list_removed_recipes_plurals, size, size);
        Snackbar snackbar = NutritionSnackBar.make(activity.findViewById(R.id.coordinator),
                text,
                Snackbar.LENGTH_LONG);
        // The undo itself is handled in the dismiss callback below, not by this action listener.
        snackbar.setAction(activity.getString(R.string.fl_and_nut_button_undo_delete), NutritionSnackBar.NO_ACTION);
        snackbar.addCallback(new Snackbar.Callback() {

            private boolean handledDismiss = false;

            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                if (handledDismiss) return; // Prevent handling the dismiss twice
                handledDismiss = true;
                // Only a press on the undo action restores; timeouts, swipes and replacement by
                // another snackbar keep the delete.
                if (event != Snackbar.Callback.DISMISS_EVENT_ACTION) {
                    return;
                }
                snackbarUndoPressed(removedItems);
            }
        });
        snackbar.show();
    }

    private void checkIfAllDeleted() {
        if (adapterList.isEmpty()) {
            trackEvent(activity.getString(R.string.event_label_empty));
            presenter.noRecipesLeft(true);
        } else {
            trackEvent(activity.getString(R.string.event_label_filled));
        }
    }

    private void snackbarUndoPressed(ArrayList<ShoppingListRecipe> removedItems) {
        // If the screen had switched to its empty state, it is switched back before the rows
        // return.
        if (adapterList.isEmpty()) {
            presenter.noRecipesLeft(false);
        }
        trackEvent(activity.getString(R.string.event_label_undo));
        trackEvent(activity.getString(R.string.event_label_filled));
        // Dismissed by cancelDeleteAnimations in either undo callback.
        loadingDialog = DialogUtils.showDefaultLoadingDialog(activity);

        int size = removedItems.size();
        ShoppingListRecipesInput[] posts = new ShoppingListRecipesInput[size];

        for (int i = 0; i < size; i++) {
            ShoppingListRecipe adapterElement = removedItems.get(i);
            // Recipes without a coach bucket are posted with bucket id 0.
            int id = 0;
            if (adapterElement.userCoachBucket() != null) {
                id = adapterElement.userCoachBucket().id();
            }
            // Each removed recipe is re-posted with its recipe id, bucket id and ingredients, in
            // the order they were removed.
            posts[i] = ShoppingListRecipesInput.createFromCoach(adapterElement.recipeInfo().id(), id, adapterElement.recipeInfo().ingredients());
        }

        presenter.getDataManager()
                .postRecipe(posts)
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .compose(presenter.bindUntilDestroy())
                .subscribe(shoppingListOutput -> handleUndoSuccess(this, shoppingListOutput),
                        throwable -> handleUndoError(this, throwable));
    }

    @Override
    public void pendingRemoval(int position) {
        ShoppingListRecipe item = adapterList.get(position);
        // bindData compares against this to draw the progress overlay on the swiped row.
        this.swipedPosition = position;
        notifyItemChanged(position);

        // A swipe deletes only this recipe, sent as a one-element id list.
        deleteRecipes(position, item, Collections.singletonList(item.id()));

    }

    public void updateRecipes() {
        // Replaces the rows with the data manager's current list and redraws all of them; the
        // selection is left untouched.
        adapterList.clear();
        adapterList.addAll(presenter.getDataManager().getShoppingListOutput().recipes());
        notifyDataSetChanged();
    }

    private void cancelDeleteAnimations() {
        // Shared end step of every delete and undo outcome; it rebinds no rows itself, so callers
        // notify as needed.
        isRequestActive = false;
        swipedPosition = -1;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void trackShoppingListRemove(List<ShoppingListRecipe> bucketsToDelete) {
        for (ShoppingListRecipe bucketToTrack : bucketsToDelete) {
            dranolioTracking.trackEvent(ShoppingListEvents.removeRecipe(bucketToTrack));
        }
    }

    private void setEditModeActive(boolean editModeActive) {
        // Returns early on no change, so the menu and title updates run only on a real switch.
        if (this.editModeActive == editModeActive) {
            return;
        }

        this.editModeActive = editModeActive;
        presenter.getMenu().findItem(R.id.menu_recipes_edit).setVisible(!editModeActive);
        presenter.getMenu().findItem(R.id.menu_recipes_delete).setVisible(editModeActive);
        presenter.getMenu().findItem(R.id.menu_recipes_select_all).setVisible(editModeActive);
        // Entering edit mode leaves the title to updateToolbarTitleCount.
        if (!editModeActive) {
            toolbarPresenter.updateTitle(activity.getString(R.string.fl_and_nut_drawer_buckets));
        }

    }

    private void updateToolbarTitleCount() {
        // Shows selected over total, e.g. 2 of 5 rows selected gives "2/5".
        toolbarPresenter.updateTitle(Integer.toString(itemsPendingRemoval.size()) + "/" + Integer.toString(adapterList.size()));
        updateTrashcanColor();
    }

    public void startEditMode() {
        // Checks the data manager's list rather than the rows shown, and does nothing while a
        // request runs.
        if (!presenter.getDataManager().getShoppingListOutput().recipes().isEmpty() && !isRequestActive) {
            trackEvent(activity.getString(R.string.event_label_edit));
            setEditModeActive(true);
            updateTrashcanColor();
            notifyDataSetChanged();
        }
    }

    public void deleteCurrentSelected() {
        if (itemsPendingRemoval.isEmpty()) {
            return;
        }

        // Selected rows are removed from the list before the request; if it fails, deleteRecipes
        // reloads them from the data manager.
        ArrayList<Integer> recipeIds = new ArrayList<>(itemsPendingRemoval.size());
        for (int i = 0; i < itemsPendingRemoval.size(); i++) {
            recipeIds.add(itemsPendingRemoval.get(i).id());
            adapterList.remove(itemsPendingRemoval.get(i));
        }

        // -1 marks a bulk delete of the current selection.
        deleteRecipes(-1, null, recipeIds);
        setEditModeActive(false);
        notifyDataSetChanged();
    }

    public void selectAllForDelete() {
        // Works as a toggle: when every row is already selected the selection is cleared, e.g. 5
        // of 5 becomes 0 of 5.
        if (adapterList.size() == itemsPendingRemoval.size()) {
            itemsPendingRemoval.clear();
        } else {
            trackEvent(activity.getString(R.string.event_label_select_all));
            itemsPendingRemoval.clear();
            itemsPendingRemoval.addAll(adapterList);
        }
        updateToolbarTitleCount();
        notifyDataSetChanged();
    }

    public boolean onBackPressed() {
        // Returns true when the press was consumed by leaving edit mode and dropping the
        // selection.
        if (editModeActive) {
            setEditModeActive(false);
            itemsPendingRemoval.clear();
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    public void trackEvent(String label) {
        // Each event goes under the shopping list category and recipes action with timeTracker's
        // time, read through getTimeAndReset.
        TrackingEvent.buildAndPostEvent(
                activity.getString(R.string.event_category_shopping_list),
                activity.getString(R.string.event_action_shopping_list_recipes),
                label,
                timeTracker.getTimeAndReset()
        );
    }
}

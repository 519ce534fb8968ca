/*
 * Drives the screen that lists the shopping list's recipes, with edit, select-all and delete
 * actions in the toolbar, swipe-to-delete on the list and an empty state with an add button.
 * onCreate builds the toolbar, then finishes the activity at once if the data manager says the
 * list still has to be loaded. Otherwise it builds the recycler right away, or, while a
 * data-manager request is still running, dims the menu and lets requestFinished build it later.
 * initDone records that the recycler exists, so later callbacks only refresh the adapter. Delete
 * failures arrive as EventBus events between onResume and onPause and hide the content behind an
 * inline error.
 */
package com.dranolio.nutrition.shoppinglist.presenter;

import android.graphics.PorterDuff;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.core.tracking.DranolioTracking;
import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.Lifecycle;
import com.dranolio.nutrition.core.NutritionPresenter;
import com.dranolio.nutrition.core.error.ErrorHandler;
import com.dranolio.nutrition.errors.ErrorTransformer;
import com.dranolio.nutrition.profile.DeleteFailedEvent;
import com.dranolio.nutrition.shoppinglist.ShoppingListHelper;
import com.dranolio.nutrition.shoppinglist.ShoppingListRecipeAdapter;
import com.dranolio.nutrition.shoppinglist.webservice.ShoppingListDataManager;
import com.dranolio.nutrition.user.NutritionUserRepository;
import com.dranolio.nutrition.util.DLog;
import com.dranolio.nutrition.util.SwipeToDelete;
import com.dranolio.nutrition.util.presenter.ToolbarPresenter;

import de.greenrobot.event.EventBus;

public class ShoppingListRecipePresenter extends NutritionPresenter implements Lifecycle,
        ShoppingListDataManager.ShoppingListRequestListener {

    /**
     * Request code passed to finishActivity when a back press is not consumed by the adapter.
     */
    public static final int RECIPES_CHANGED_STATUS = 2;

    @BindView(R.id.shopping_list_recipes)
    RecyclerView recyclerView;

    @BindView(R.id.empty_state)
    ViewGroup emptyState;

    private final ShoppingListDataManager dataManager;
    private final NutritionUserRepository nutritionUserRepository;
    private final DranolioTracking dranolioTracking;
    private Menu menu;
    private ShoppingListRecipeAdapter adapter;
    private ToolbarPresenter toolbarPresenter;
    /**
     * True once initRecycler has run; decides whether requestFinished builds the recycler or only
     * refreshes the adapter.
     */
    private boolean initDone = false;

    public ShoppingListRecipePresenter(ShoppingListDataManager shoppingListDataManager,
            NutritionUserRepository nutritionUserRepository,
            DranolioTracking dranolioTracking) {
        this.dataManager = shoppingListDataManager;
        this.nutritionUserRepository = nutritionUserRepository;
        this.dranolioTracking = dranolioTracking;
    }

    /**
     * Returns true only when the adapter consumes the press. Otherwise it calls finishActivity
     * with RECIPES_CHANGED_STATUS and returns false so normal back handling goes on; with no
     * adapter yet it just returns false.
     */
    @Override
    public boolean onBackPressed() {
        if (adapter != null) {
            if (!adapter.onBackPressed()) {
                activity.finishActivity(RECIPES_CHANGED_STATUS);
            } else {
                return true;
            }
        }

        return false;
    }

    @Override
    public void onCreate() {
        ButterKnife.bind(this, activity);
        initToolBar();

        // Finishing here and returning skips the recycler, so the adapter stays null for this
        // instance.
        if (dataManager.shouldLoadShoppingList()) {
            activity.finish();
            return;
        }

        if (!dataManager.isRequestActive(this)) {
            initRecycler();
            initDone = true;
        } else {
            setToolBarButtonState(false);
        }
    }

    /**
     * The retry callback is empty, so the inline error offers no reload.
     */
    private void handleError(Throwable throwable) {
        DLog.w(this, throwable.getMessage(), throwable);
        setContentVisible(false);

        ErrorHandler.showInlineError(activity, ErrorTransformer.transformNutritionError(throwable), v -> {
        });
    }

    /**
     * Needs toolbarPresenter and the bound views, so it can only run after initToolBar and
     * ButterKnife.bind. An empty recipe list switches straight to the empty state, which also dims
     * the menu.
     */
    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new ShoppingListRecipeAdapter(activity, this, toolbarPresenter, dranolioTracking);
        recyclerView.setAdapter(adapter);
        SwipeToDelete.setUpItemTouchHelper(activity, recyclerView, 0);
        SwipeToDelete.setUpAnimationDecoratorHelper(activity, recyclerView);

        if (dataManager.getShoppingListOutput().recipes().isEmpty()) {
            noRecipesLeft(true);
        }
    }

    /**
     * The menu returned by setMenu is kept for enabling and dimming; setupMenuColors then
     * multiplies each icon with grey_700.
     */
    private void initToolBar() {
        toolbarPresenter = ToolbarPresenter.createBuilder(activity)
                .setTitle(activity.getString(R.string.fl_and_nut_drawer_buckets))
                .setNavigation(R.drawable.icn_back_arrow, this::navigateBack)
                .inverseColors()
                .build();

        menu = toolbarPresenter.setMenu(R.menu.shopping_list_recipes_menu, this::toolbarMenuItemSelected);
        setupMenuColors();
    }

    private void navigateBack(View view) {
        activity.onBackPressed();
    }

    /**
     * All three actions are delegated to the adapter and reported as handled; any other id returns
     * false.
     */
    private boolean toolbarMenuItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_recipes_edit:
                adapter.startEditMode();
                return true;
            case R.id.menu_recipes_select_all:
                adapter.selectAllForDelete();
                return true;
            case R.id.menu_recipes_delete:
                adapter.deleteCurrentSelected();
                return true;
            default:
                return false;
        }
    }

    /**
     * Looks the container up on every call rather than using a bound field.
     */
    private void setContentVisible(boolean visible) {
        ViewGroup layout = (ViewGroup) activity.findViewById(R.id.coordinator);
        if (visible) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    public void onEvent(DeleteFailedEvent event) {
        handleError(event.getThrowable());
    }

    @Override public void onPause() {
        EventBus.getDefault().unregister(this);
    }

    @Override public void onResume() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The first completion builds the recycler and re-enables the menu that onCreate dimmed; later
     * completions only refresh the adapter.
     */
    @Override public void requestFinished() {
        if (initDone) {
            adapter.updateRecipes();
        } else {
            initRecycler();
            initDone = true;
            setToolBarButtonState(true);
        }
    }

    // disabled menu icons are dimmed
    private void setToolBarButtonState(boolean isEnabled) {
        // 255 is fully opaque and 76 out of 255 is about 30 percent; every item in the menu is
        // toggled.
        if (isEnabled) {
            for (int i = 0; i < menu.size(); i++) {
                menu.getItem(i).getIcon().setAlpha(255);
                menu.getItem(i).setEnabled(isEnabled);
            }
        } else {
            for (int i = 0; i < menu.size(); i++) {
                menu.getItem(i).getIcon().setAlpha(76);
                menu.getItem(i).setEnabled(isEnabled);
            }
        }
    }

    /**
     * Skipped while a request is running, since requestFinished refreshes the adapter when that
     * request completes.
     */
    public void updateRecipes() {
        if (!dataManager.isRequestActive(this)) {
            adapter.updateRecipes();
        }
    }

    private void setupMenuColors() {
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).getIcon()
                    .setColorFilter(ContextCompat.getColor(activity, R.color.grey_700),
                            PorterDuff.Mode.MULTIPLY);
        }
    }

    /**
     * Wired by the generated view binding to clicks on add_recipes_btn.
     */
    @OnClick(R.id.add_recipes_btn)
    void goToRecepiesActivity() {
        adapter.trackEvent(activity.getString(R.string.event_label_add_recipe));
        ShoppingListHelper.addRecipeButtonClicked(nutritionUserRepository, activity);
    }

    public ShoppingListDataManager getDataManager() {
        return dataManager;
    }

    public Menu getMenu() {
        return menu;
    }

    /**
     * Passing true hides the list, shows the empty state and disables the menu; passing false does
     * the reverse.
     */
    public void noRecipesLeft(boolean bool) {
        if (bool) {
            recyclerView.setVisibility(View.GONE);
            emptyState.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyState.setVisibility(View.GONE);
        }

        setToolBarButtonState(!bool);
    }
}

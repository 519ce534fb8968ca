/*
 * Drives the shopping list screen. onCreate binds the views, prepares the inline error and loading
 * helpers and the toolbar menu, then calls loadData. loadData hides the content, shows the spinner
 * and dims the menu, then asks the data manager to refresh the local list; whether that refresh
 * succeeds or fails, a database read follows. A successful read stores the list in the data
 * manager, builds a new adapter and shows the content, while a failed read shows an inline error
 * whose retry runs loadData again. The presenter is on the EventBus only from onResume to onPause,
 * so delete-failure events are handled only in that window.
 */
package com.dranolio.nutrition.shoppinglist.presenter;

import android.content.Intent;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolio.nutrition.InlineErrorPresenter;
import com.dranolio.nutrition.InlineLoadingPresenter;
import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.Lifecycle;
import com.dranolio.nutrition.core.NutritionPresenter;
import com.dranolio.nutrition.data.NutritionDataBase;
import com.dranolio.nutrition.profile.DeleteFailedEvent;
import com.dranolio.nutrition.shoppinglist.ShoppingListAdapter;
import com.dranolio.nutrition.shoppinglist.ShoppingListHelper;
import com.dranolio.nutrition.shoppinglist.ShoppingListRecipesActivity;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListOutput;
import com.dranolio.nutrition.shoppinglist.webservice.ShoppingListDataManager;
import com.dranolio.nutrition.user.NutritionUserRepository;
import com.dranolio.nutrition.util.DLog;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;
import com.dranolio.nutrition.util.presenter.ToolbarPresenter;

import de.greenrobot.event.EventBus;

public class ShoppingListPresenter extends NutritionPresenter implements Lifecycle,
        ShoppingListDataManager.ShoppingListRequestListener,
        ShoppingListAdapter.MenuUpdateListener {

    /**
     * Container shown or hidden by setContentVisible; the generated view binding fills it when
     * ButterKnife.bind runs in onCreate, so it is null before then.
     */
    @BindView(R.id.coordinator)
    ViewGroup content;

    private final ShoppingListDataManager dataManager;
    private final NutritionUserRepository nutritionUserRepository;
    private final InlineErrorPresenter errorPresenter;
    private final InlineLoadingPresenter loadingPresenter;
    private final NutritionDataBase dataBase;
    /**
     * Set while the toolbar is built in onCreate; setToolBarButtonState iterates it, so that
     * method only works after the toolbar exists.
     */
    private Menu menu;
    /**
     * Replaced by fillList on every successful database read and null until the first one; the
     * menu items that call into it stay disabled until that same read.
     */
    private ShoppingListAdapter adapter;

    public ShoppingListPresenter(
            ShoppingListDataManager dataManager,
            NutritionUserRepository nutritionUserRepository,
            InlineErrorPresenter errorPresenter,
            InlineLoadingPresenter loadingPresenter,
            NutritionDataBase dataBase) {
        this.dataManager = dataManager;
        this.nutritionUserRepository = nutritionUserRepository;
        this.errorPresenter = errorPresenter;
        this.loadingPresenter = loadingPresenter;
        this.dataBase = dataBase;
    }

    public NutritionUserRepository getNutritionUserRepository() {
        return nutritionUserRepository;
    }

    /**
     * Both codes are only logged. Any result, including a cancel, reloads the list, so edits made
     * in the recipes screen started with request code 1 show up here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("RESULT", "REQUESTCODE: " + requestCode + "ResultCode: " + resultCode);
        loadData();
    }

    @Override public boolean onBackPressed() {
        return false;
    }

    /**
     * The order matters: the binding fills content before anything changes its visibility, and the
     * toolbar must exist before loadData because loadData dims the menu through the menu field.
     */
    @Override public void onCreate() {
        ButterKnife.bind(this, activity);

        errorPresenter.init(activity);
        loadingPresenter.init(activity);
        initToolbarPresenter();

        loadData();
    }

    private void initToolbarPresenter() {
        ToolbarPresenter toolbarPresenter = ToolbarPresenter.createBuilder(activity)
                .setTitle(activity.getString(R.string.fl_mob_nut_shoppinglist_title))
                .setNavigationDrawer(
                        (DrawerLayout) activity.findViewById(R.id.drawer_layout)
                )
                .setBackgroundColor(ContextCompat.getColor(activity, R.color.black_alpha_40))
                .build();
        initMenu(toolbarPresenter);
    }

    private void initMenu(ToolbarPresenter toolbarPresenter) {
        menu = toolbarPresenter.setMenu(R.menu.shopping_list_menu,
                menuItem -> this.handleMenuItem(menuItem));
    }

    private void loadData() {
        setToolBarButtonState(false);
        loadingPresenter.showLoading();
        setContentVisible(false);
        // If the data manager already has a request running for this listener, no second refresh
        // starts; the spinner stays up until requestFinished reads the database.
        if (dataManager.isRequestActive(this)) {
            return;
        }
        // refresh the local list, then show whatever the database holds, even if the refresh failed
        dataManager.updateLocalList()
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .compose(bindUntilDestroy())
                .subscribe(this::refreshFromDatabase, this::refreshFailed);
    }

    /**
     * Stores the list in the data manager, where shareShoppingList reads it back. Menu items are
     * enabled only when the list has recipes, so an empty list keeps edit and share dimmed even
     * though the content is shown.
     */
    private void loadShoppingList(ShoppingListOutput shoppingList) {
        dataManager.setShoppingList(shoppingList);
        loadingPresenter.hideLoading();
        setToolBarButtonState(!shoppingList.recipes().isEmpty());
        fillList();
        setContentVisible(true);
    }

    private void setContentVisible(boolean visible) {
        if (visible) {
            content.setVisibility(View.VISIBLE);
        } else {
            content.setVisibility(View.GONE);
        }
    }

    /**
     * Only a failed database read reaches here; a failed refresh goes through refreshFailed
     * instead.
     */
    private void showListLoadError(Throwable throwable) {
        DLog.w(this, throwable.getMessage(), throwable);
        loadingPresenter.hideLoading();
        setContentVisible(false);
        errorPresenter.showError(InlineErrorPresenter.getDefaultErrorItem(), this::retryLoadClicked);
    }

    private void retryLoadClicked(View view) {
        errorPresenter.hideError();
        loadData();
    }

    /**
     * Returns true for the two handled ids and false for any other. Edit opens the recipes screen
     * for a result with request code 1, which comes back through onActivityResult and triggers a
     * reload.
     */
    private boolean handleMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_recipes_edit:
                adapter.trackEvent(activity.getString(R.string.event_label_edit));
                activity.startActivityForResult(ShoppingListRecipesActivity.getIntent(activity, true), 1
                );
                return true;
            case R.id.menu_action_share:
                adapter.trackEvent(activity.getString(R.string.event_label_share));
                shareShoppingList();
                return true;
            default:
                return false;
        }
    }

    /**
     * Does nothing without an activity. Each call sets a new layout manager and a new adapter, so
     * the adapter field always matches the latest load.
     */
    private void fillList() {
        if (activity != null) {
            RecyclerView recyclerView = (RecyclerView) activity.findViewById(R.id.recycler);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity.getBaseContext()));
            recyclerView.setAdapter(adapter = new ShoppingListAdapter(
                    this,
                    dataBase,
                    getActivity(),
                    nutritionUserRepository,
                    dataManager
            ));
        }
    }

    /**
     * Shows the same default error as a failed load, but its retry goes through onRetry, which
     * also hides the content before reloading.
     */
    public void onEvent(DeleteFailedEvent event) {
        DLog.w(this, event.getThrowable().getMessage(), event.getThrowable());
        errorPresenter.showError(InlineErrorPresenter.getDefaultErrorItem(), this::onRetry);
    }

    private void getListFromDatabase() {
        dataBase.getShoppingListOutput()
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .compose(bindUntilDestroy())
                .subscribe(this::loadShoppingList, this::showListLoadError);
    }

    /**
     * A failed refresh is logged and otherwise ignored; the list already held in the database is
     * shown instead.
     */
    private void refreshFailed(Throwable throwable) {
        DLog.w(this, throwable.getMessage(), throwable);
        getListFromDatabase();
    }

    @Override public void onPause() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * The check keeps a repeated resume without a pause in between from registering twice.
     */
    @Override public void onResume() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Listener callback from the data manager; it reads the database just as a completed refresh
     * in loadData does.
     */
    @Override public void requestFinished() {
        getListFromDatabase();
    }

    // disabled menu icons are dimmed
    @Override public void setToolBarButtonState(boolean isEnabled) {
        // 255 is fully opaque and 76 out of 255 is about 30 percent. Every item in the menu is
        // toggled, not only edit and share.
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
     * Uses the list cached by loadShoppingList, turned into plain text by the helper, and hands it
     * to whichever app the user picks in the chooser.
     */
    public void shareShoppingList() {
        ShoppingListOutput shoppingList = dataManager.getShoppingListOutput();
        String exportablePlainText =
                ShoppingListHelper.getExportableString(shoppingList, activity);

        // create an Intent with the exportable shopping list as plain text
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_TEXT, exportablePlainText);

        // Show the Intent chooser dialog
        activity.startActivity(Intent.createChooser(
                intent,
                activity.getResources().getString(R.string.fl_mob_nut_share_recipes_title))
        );
    }

    private void onRetry(View view) {
        setContentVisible(false);
        errorPresenter.hideError();
        loadData();
    }

    /**
     * The Void value from the refresh is ignored; this only adapts the success callback to
     * getListFromDatabase.
     */
    private void refreshFromDatabase(Void aVoid) {
        getListFromDatabase();
    }
}

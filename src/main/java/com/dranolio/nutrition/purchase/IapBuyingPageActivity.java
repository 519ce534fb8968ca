/*
 * Shows the buying page: onCreate builds the toolbar with a navigation drawer and starts the two
 * injected presenters, giving each init(this) before its onCreate. onPause and onResume are
 * forwarded to both presenters in the same order. A time tracker is restarted on every resume, and
 * when another drawer item is chosen the exit is reported with the time measured since then.
 */
package com.dranolio.nutrition.purchase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.drawerlayout.widget.DrawerLayout;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.Injector;
import com.dranolio.nutrition.navigation.NavigationActivity;
import com.dranolio.nutrition.tracking.ActivityTimeTracker;
import com.dranolio.nutrition.tracking.TrackingEvent;
import com.dranolio.nutrition.util.presenter.ToolbarPresenter;

/**
 * Buying page.
 */
public class IapBuyingPageActivity extends NavigationActivity {

  /**
   * Set by IapBuyingPageActivity_MembersInjector.injectPresenter and must already hold a value
   * when onCreate calls init on it.
   */
  IapBuyingPagePresenter presenter;

  IabButtonPresenter buttonPresenter;

  /**
   * Not injected: each onResume replaces it with a freshly started tracker, so exit tracking
   * measures only the latest visible stretch.
   */
  ActivityTimeTracker timeTracker;

  public static Intent getIntent(Context context) {
    return new Intent(context, IapBuyingPageActivity.class);
  }

  /**
   * Tracks leaving the buying page together with the time spent on it.
   */
  private void handleExitEventTracking() {
    String event = getString(R.string.event_action_buying_page_exit);
    // getTimeAndReset returns the elapsed time and restarts the count, so a later exit event
    // measures only from this call; the event label is left null.
    onEvent(TrackingEvent.buildEvent(getString(R.string.event_category_buying_page), event, null,
        timeTracker.getTimeAndReset()));
  }

  public static void runExitTracking(IapBuyingPageActivity activity) {
    activity.handleExitEventTracking();
  }

  private void initToolbarPresenter() {
    ToolbarPresenter.createBuilder(this)
        .setTitle(getString(R.string.fl_and_nut_drawer_coach))
        .setNavigationDrawer((DrawerLayout) findViewById(R.id.drawer_layout))
        .inverseColors()
        .build();
  }

  private void initTracking() {
    // With no drawer presenter no listener is registered, so leaving through the drawer then sends
    // no exit event.
    if (getDrawerPresenter() == null) {
      return;
    }

    // tracks the exit when another drawer item is chosen
    getDrawerPresenter().setItemChangeListener(() -> runExitTracking(this));
  }

  @Override
  protected String getScreenName() {
    return getString(R.string.screen_iap_buyingpage);
  }

  @Override
  protected int getLayoutResourceId() {
    return R.layout.iap_buying_page_activity;
  }

  @Override
  protected void injectMembers() {
    Injector.getAppComponent().inject(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initToolbarPresenter();
    presenter.init(this);
    presenter.onCreate();
    buttonPresenter.init(this);
    buttonPresenter.onCreate();
    initTracking();
  }

  @Override
  public void onPause() {
    super.onPause();
    presenter.onPause();
    buttonPresenter.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    presenter.onResume();
    buttonPresenter.onResume();
    timeTracker = ActivityTimeTracker.createAndStartTracker();
  }

  /**
   * No need to save state.
   *
   * @param outState outstate bundle
   */
  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }
}

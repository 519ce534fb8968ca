/*
 * Settings overview screen shown inside the navigation drawer. On create it hands itself to the
 * injected presenter, then builds the toolbar and hooks exit tracking onto drawer item changes.
 * Each resume restarts the time tracker, refreshes the drawer and notifies the presenter, so the
 * exit event reports time measured from the latest resume.
 */
package com.dranolio.nutrition.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.Injector;
import com.dranolio.nutrition.navigation.DrawerPresenter;
import com.dranolio.nutrition.navigation.NavigationActivity;
import com.dranolio.nutrition.tracking.ActivityTimeTracker;
import com.dranolio.nutrition.tracking.TrackingEvent;
import com.dranolio.nutrition.util.presenter.ToolbarPresenter;

public class SettingsActivity
	extends NavigationActivity
{
	/**
	 * Package-private so that SettingsActivity_MembersInjector can assign it; it is set when
	 * injectMembers runs.
	 */
	SettingsPresenter presenter;

	private ActivityTimeTracker timeTracker;

	public static Intent getIntent(Context context)
	{
		Intent intent = new Intent(context, SettingsActivity.class);
		return intent;
	}

	@Override
	protected int getLayoutResourceId()
	{
		return R.layout.settings_activity;
	}

	@Override
	protected String getScreenName()
	{
		return getString(R.string.screen_settings_overview);
	}

	@Override
	protected void injectMembers()
	{
		Injector.getAppComponent().inject(this);
	}

	@Override
	public void onBackPressed()
	{
		// Back does not close this screen; it switches the drawer to the coach section instead.
		getDrawerPresenter().switchToCoach();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// init must come before onCreate so the presenter has its activity when its own setup
		// runs.
		presenter.init(this);
		presenter.onCreate();

		initToolbarPresenter();
		initTracking();
		}

	@Override
	protected void onResume()
	{
		super.onResume();
		// A fresh tracker on every resume means time spent in the background is not counted.
		timeTracker = ActivityTimeTracker.createAndStartTracker();
		refreshDrawer();
		presenter.onResume();
	}

	private void initToolbarPresenter()
	{
		ToolbarPresenter.createBuilder(this)
				.setTitle(getString(R.string.fl_mob_nut_settings_overview_title))
				.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
				.setNavigationDrawer((DrawerLayout) findViewById(R.id.drawer_layout))
				.inverseColors()
				.build();
	}

	private void initTracking()
	{
		// Without a drawer presenter no listener is set, and exit tracking never fires.
		if (getDrawerPresenter() == null)
		{
			return;
		}
		getDrawerPresenter().setItemChangeListener(new DrawerPresenter.ItemChangeListener()
		{
			@Override
			public void onNavigationItemChanged()
			{
				handleExitEventTracking();
			}
		});
	}

	private void handleExitEventTracking()
	{
		// Only a navigation change made while the drawer is open counts as leaving settings; the
		// time is reset as it is read.
		if (getDrawerPresenter().isDrawerOpen())
		{
			String action = getString(R.string.event_action_common_exit);
			onEvent(TrackingEvent.buildEvent(getString(R.string.event_category_settings), action,
			                                 null, timeTracker.getTimeAndReset()));
		}
	}
}

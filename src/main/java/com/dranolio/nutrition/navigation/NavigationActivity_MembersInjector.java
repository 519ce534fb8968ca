package com.dranolio.nutrition.navigation;

import com.dranolio.feature.appupdate.AppUpdateManager;

/**
 * Sets the fields that NavigationActivity adds; the subclasses' injectors call these after the
 * BaseActivity fields.
 */
public final class NavigationActivity_MembersInjector {

  private NavigationActivity_MembersInjector() {
  }

  public static void injectDrawerPresenter(NavigationActivity instance, DrawerPresenter drawerPresenter) {
    instance.drawerPresenter = drawerPresenter;
  }

  public static void injectAppUpdateManager(NavigationActivity instance, AppUpdateManager appUpdateManager) {
    instance.appUpdateManager = appUpdateManager;
  }
}

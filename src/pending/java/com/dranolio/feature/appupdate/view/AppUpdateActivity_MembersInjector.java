package com.dranolio.feature.appupdate.view;

import com.dranolio.feature.appupdate.AppUpdateMVP;

import injector.PresenterInjector;

import provider.DependencyProvider;

/**
 * Assigns AppUpdateActivity.presenter directly, so that field must stay non-private and in this
 * package.
 */
public final class AppUpdateActivity_MembersInjector implements PresenterInjector<AppUpdateActivity> {
  private final DependencyProvider<AppUpdateMVP.Presenter> presenterProvider;

  public AppUpdateActivity_MembersInjector(DependencyProvider<AppUpdateMVP.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static PresenterInjector<AppUpdateActivity> create(DependencyProvider<AppUpdateMVP.Presenter> presenterProvider) {
    return new AppUpdateActivity_MembersInjector(presenterProvider);}

  @Override
  public void injectMembers(AppUpdateActivity instance) {
    // A new provider lookup happens per injection, so the presenter may differ between injections.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AppUpdateActivity instance, AppUpdateMVP.Presenter presenter) {
    instance.presenter = presenter;
  }
}

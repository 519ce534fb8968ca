/*
 * Sets AppUpdateActivity's presenter field for Dagger: injectMembers fetches an
 * AppUpdateMVP.Presenter from the held provider and hands it to the static injectPresenter, which
 * assigns it.
 */
package com.dranolio.feature.appupdate.view;

import com.dranolio.feature.appupdate.AppUpdateMVP;

import dagger.MembersInjector;
import javax.inject.Provider;
public final class AppUpdateActivity_MembersInjector implements MembersInjector<AppUpdateActivity> {
  private final Provider<AppUpdateMVP.Presenter> presenterProvider;

  public AppUpdateActivity_MembersInjector(Provider<AppUpdateMVP.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AppUpdateActivity> create(Provider<AppUpdateMVP.Presenter> presenterProvider) {
    return new AppUpdateActivity_MembersInjector(presenterProvider);}

  @Override
  public void injectMembers(AppUpdateActivity instance) {
    // The provider is asked on each injection, so injecting the same activity twice can replace
    // its presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AppUpdateActivity instance, AppUpdateMVP.Presenter presenter) {
    instance.presenter = presenter;
  }
}

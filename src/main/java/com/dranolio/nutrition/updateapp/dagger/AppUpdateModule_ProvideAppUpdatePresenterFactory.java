/*
 * Supplies an AppUpdateMVP.Presenter to the dependency graph by asking AppUpdateModule to build
 * one from a DranolioTracking and an EventConfig. Both values are pulled from their providers at
 * the moment get() runs, and the actual construction is left to the module. The factory keeps no
 * presenter of its own, so every get() call runs the module method again.
 */
package com.dranolio.nutrition.updateapp.dagger;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.core.tracking.EventConfig;
import com.dranolio.core.tracking.DranolioTracking;
import com.dranolio.feature.appupdate.AppUpdateMVP;

import javax.inject.Provider;

public final class AppUpdateModule_ProvideAppUpdatePresenterFactory implements Factory<AppUpdateMVP.Presenter> {
  /**
   * Module instance whose provideAppUpdatePresenter does the real construction; it is fixed for
   * the life of this factory.
   */
  private final AppUpdateModule module;

  private final Provider<DranolioTracking> dranolioTrackingProvider;

  /**
   * Provides the EventConfig that the module receives as its buildConfig argument.
   */
  private final Provider<EventConfig> buildConfigProvider;

  public AppUpdateModule_ProvideAppUpdatePresenterFactory(
      AppUpdateModule module,
      Provider<DranolioTracking> dranolioTrackingProvider,
      Provider<EventConfig> buildConfigProvider) {
    this.module = module;
    this.dranolioTrackingProvider = dranolioTrackingProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  /**
   * Only wraps the arguments; neither provider is read until get() is called.
   */
  public static AppUpdateModule_ProvideAppUpdatePresenterFactory create(
      AppUpdateModule module,
      Provider<DranolioTracking> dranolioTrackingProvider,
      Provider<EventConfig> buildConfigProvider) {
    return new AppUpdateModule_ProvideAppUpdatePresenterFactory(module, dranolioTrackingProvider, buildConfigProvider);
  }

  /**
   * This is static so callers can build the presenter without a factory instance. The module's
   * result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static AppUpdateMVP.Presenter provideAppUpdatePresenter(AppUpdateModule instance, DranolioTracking dranolioTracking, EventConfig buildConfig) {
    AppUpdateMVP.Presenter presenter = instance.provideAppUpdatePresenter(dranolioTracking, buildConfig);
    Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }

  /**
   * Resolves both providers on each call, in the order tracking then config, and passes them to
   * the static method.
   */
  @Override
  public AppUpdateMVP.Presenter get() {
    return provideAppUpdatePresenter(module, dranolioTrackingProvider.get(), buildConfigProvider.get());
  }
}

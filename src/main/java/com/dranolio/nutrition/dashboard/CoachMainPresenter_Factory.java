/*
 * Builds CoachMainPresenter instances from four providers, one per constructor dependency. get()
 * asks each provider for its value on every call and hands the values to the constructor through
 * newInstance, so each call yields a new presenter. create wraps the providers in a factory, and
 * newInstance lets callers construct directly from ready dependencies.
 */
package com.dranolio.nutrition.dashboard;

import dagger.internal.Factory;

import com.dranolio.nutrition.dashboard.exercise.ExerciseActionController;
import com.dranolio.nutrition.dashboard.webservice.DashboardDataManager;
import com.dranolio.nutrition.tracking.InAppTracker;

import javax.inject.Provider;

public final class CoachMainPresenter_Factory implements Factory<CoachMainPresenter> {
  /**
   * Providers are held unresolved and read only when get runs.
   */
  private final Provider<DashboardDataManager> dashboardDataManagerProvider;
  private final Provider<TimeToolbarPresenter> timeToolbarPresenterProvider;
  private final Provider<InAppTracker> trackerProvider;
  private final Provider<ExerciseActionController> exerciseActionControllerProvider;

  public CoachMainPresenter_Factory(Provider<DashboardDataManager> dashboardDataManagerProvider,
      Provider<TimeToolbarPresenter> timeToolbarPresenterProvider,
      Provider<InAppTracker> trackerProvider,
      Provider<ExerciseActionController> exerciseActionControllerProvider) {
    this.dashboardDataManagerProvider = dashboardDataManagerProvider;
    this.timeToolbarPresenterProvider = timeToolbarPresenterProvider;
    this.trackerProvider = trackerProvider;
    this.exerciseActionControllerProvider = exerciseActionControllerProvider;
  }

  public static CoachMainPresenter_Factory create(
      Provider<DashboardDataManager> dashboardDataManagerProvider,
      Provider<TimeToolbarPresenter> timeToolbarPresenterProvider,
      Provider<InAppTracker> trackerProvider,
      Provider<ExerciseActionController> exerciseActionControllerProvider) {
    return new CoachMainPresenter_Factory(dashboardDataManagerProvider, timeToolbarPresenterProvider, trackerProvider, exerciseActionControllerProvider);
  }

  /**
   * Calls the constructor directly without the providers; get delegates here.
   */
  public static CoachMainPresenter newInstance(DashboardDataManager dashboardDataManager,
      TimeToolbarPresenter timeToolbarPresenter, InAppTracker tracker,
      ExerciseActionController exerciseActionController) {
    return new CoachMainPresenter(dashboardDataManager, timeToolbarPresenter, tracker, exerciseActionController);
  }

  @Override
  public CoachMainPresenter get() {
    // Whether the new presenter shares its dependencies with earlier ones depends on what the
    // providers return.
    return newInstance(dashboardDataManagerProvider.get(), timeToolbarPresenterProvider.get(), trackerProvider.get(), exerciseActionControllerProvider.get());
  }
}

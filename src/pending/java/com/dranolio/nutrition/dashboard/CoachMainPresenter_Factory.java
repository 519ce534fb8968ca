package com.dranolio.nutrition.dashboard;

import b5.b_2;

import com.dranolio.nutrition.dashboard.exercise.ExerciseActionController;
import com.dranolio.nutrition.dashboard.webservice.DashboardDataManager;
import com.dranolio.nutrition.tracking.InAppTracker;

import g6.a_2;

/**
 * Builds a CoachMainPresenter from four providers. Each get() call creates a new presenter and
 * reads every provider again.
 */
public final class CoachMainPresenter_Factory implements b_2<CoachMainPresenter> {
  private final a_2<DashboardDataManager> dashboardDataManagerProvider;
  private final a_2<TimeToolbarPresenter> timeToolbarPresenterProvider;
  private final a_2<InAppTracker> trackerProvider;
  private final a_2<ExerciseActionController> exerciseActionControllerProvider;

  public CoachMainPresenter_Factory(a_2<DashboardDataManager> dashboardDataManagerProvider,
      a_2<TimeToolbarPresenter> timeToolbarPresenterProvider,
      a_2<InAppTracker> trackerProvider,
      a_2<ExerciseActionController> exerciseActionControllerProvider) {
    this.dashboardDataManagerProvider = dashboardDataManagerProvider;
    this.timeToolbarPresenterProvider = timeToolbarPresenterProvider;
    this.trackerProvider = trackerProvider;
    this.exerciseActionControllerProvider = exerciseActionControllerProvider;
  }

  /**
   * The argument order must match the constructor's, because the arguments are passed straight
   * through.
   */
  public static CoachMainPresenter_Factory create(
      a_2<DashboardDataManager> dashboardDataManagerProvider,
      a_2<TimeToolbarPresenter> timeToolbarPresenterProvider,
      a_2<InAppTracker> trackerProvider,
      a_2<ExerciseActionController> exerciseActionControllerProvider) {
    return new CoachMainPresenter_Factory(dashboardDataManagerProvider, timeToolbarPresenterProvider, trackerProvider, exerciseActionControllerProvider);
  }

  /**
   * Creates a presenter directly from ready instances, without going through the providers.
   */
  public static CoachMainPresenter newInstance(DashboardDataManager dashboardDataManager,
      TimeToolbarPresenter timeToolbarPresenter, InAppTracker tracker,
      ExerciseActionController exerciseActionController) {
    return new CoachMainPresenter(dashboardDataManager, timeToolbarPresenter, tracker, exerciseActionController);
  }

  @Override
  public CoachMainPresenter get() {
    return newInstance(dashboardDataManagerProvider.get(), timeToolbarPresenterProvider.get(), trackerProvider.get(), exerciseActionControllerProvider.get());
  }
}

package com.dranolio.nutrition.recipe.details.webservice;

import b5.b_2;

import g6.a_2;

/**
 * Each get() builds a new LoggingDataManager from whatever the provider returns at that moment;
 * nothing is cached here.
 */
public final class LoggingDataManager_Factory implements b_2<LoggingDataManager> {
  private final a_2<LoggingRestController> restControllerProvider;

  public LoggingDataManager_Factory(a_2<LoggingRestController> restControllerProvider) {
    this.restControllerProvider = restControllerProvider;
  }

  @Override
  public LoggingDataManager get() {
    return newInstance(restControllerProvider.get());
  }

  public static LoggingDataManager_Factory create(a_2<LoggingRestController> restControllerProvider) {
    return new LoggingDataManager_Factory(restControllerProvider);
  }

  /**
   * Builds an instance from a controller already in hand, with no provider needed.
   */
  public static LoggingDataManager newInstance(LoggingRestController restController) {
    return new LoggingDataManager(restController);
  }
}

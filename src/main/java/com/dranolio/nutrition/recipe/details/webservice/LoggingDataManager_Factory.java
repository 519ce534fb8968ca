/*
 * Builds LoggingDataManager instances for Dagger. get takes a LoggingRestController from the
 * provider and passes it to newInstance, which calls the constructor, so each get returns a new
 * manager. create only wraps a provider.
 */
package com.dranolio.nutrition.recipe.details.webservice;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggingDataManager_Factory implements Factory<LoggingDataManager> {
  private final Provider<LoggingRestController> restControllerProvider;

  public LoggingDataManager_Factory(Provider<LoggingRestController> restControllerProvider) {
    this.restControllerProvider = restControllerProvider;
  }

  @Override
  public LoggingDataManager get() {
    return newInstance(restControllerProvider.get());
  }

  public static LoggingDataManager_Factory create(Provider<LoggingRestController> restControllerProvider) {
    return new LoggingDataManager_Factory(restControllerProvider);
  }

  public static LoggingDataManager newInstance(LoggingRestController restController) {
    return new LoggingDataManager(restController);
  }
}

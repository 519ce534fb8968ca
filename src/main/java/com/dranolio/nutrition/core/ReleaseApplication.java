/*
 * Application subclass whose onCreate only defers to BaseApplication and adds nothing.
 */
package com.dranolio.nutrition.core;

public class ReleaseApplication extends BaseApplication {

  @Override
  public void onCreate() {
    super.onCreate();
  }
}

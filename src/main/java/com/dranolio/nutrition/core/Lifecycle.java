package com.dranolio.nutrition.core;

/**
 * Interface containing methods to be called when the corresponding Android lifecycle methods are called.
 */
public interface Lifecycle {

  void onCreate();

  void onResume();

  void onPause();

  /**
   * Unlike the other callbacks, this one returns a boolean to its caller.
   */
  boolean onBackPressed();
}

/*
 * Declares two operations, an int parent id lookup and a view-attaching step.
 */
package com.dranolio.nutrition.core;

public interface Inflatable {

  int getParentId();

  void attachView();
}

/*
 * Shared bounds and defaults, with each default inside its range, e.g. height 150 within 130 to
 * 250.
 */
package com.dranolio.nutrition.core;

public interface DefaultValues {
  int DEFAULT_HEIGHT = 150;
  int MIN_HEIGHT = 130;
  int MAX_HEIGHT = 250;
  int DEFAULT_WEIGHT = 80;
  int MIN_WEIGHT = 40;
  int MAX_WEIGHT = 250;
  int MIN_YEAR = 1930;
  int DEF_AGE_TWENTY = 20;
}

/*
 * Contract for saving state into a Bundle and restoring it from one.
 */
package com.dranolio.nutrition.core;

import android.os.Bundle;

public interface Restorable {

  void onSaveInstanceState(Bundle outState);

  void onRestoreInstanceState(Bundle savedInstanceState);
}

/*
 * Callbacks for creating the options menu and handling menu item selection.
 */
package com.dranolio.nutrition.core;

import android.view.Menu;
import android.view.MenuItem;

public interface Actions {

	boolean onCreateOptionsMenu(Menu menu);

	boolean onOptionsItemSelected(MenuItem item);
}

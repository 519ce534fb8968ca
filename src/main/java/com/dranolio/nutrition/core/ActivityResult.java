/*
 * Callback that receives an activity result's request code, result code and Intent.
 */
package com.dranolio.nutrition.core;

import android.content.Intent;

public interface ActivityResult {

	void onActivityResult(int requestCode, int resultCode, Intent data);
}

/*
 * A presenter whose lifecycle callbacks do nothing and whose onBackPressed returns false, with no
 * state or views of its own.
 */
package com.dranolio.nutrition.dashboard;

import com.dranolio.nutrition.core.Lifecycle;
import com.dranolio.nutrition.core.NutritionPresenter;

public class ProgressBarPresenter extends NutritionPresenter implements Lifecycle {

    @Override
    public void onCreate() {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }
}

/*
 * Activity-scoped injector whose single method supplies dependencies to a CookbookActivity.
 */
package com.dranolio.nutrition.cookbook

import com.dranolio.core.arch.dagger.PerActivity

@PerActivity
interface CookbookComponent {

    fun inject(activity: CookbookActivity)
}

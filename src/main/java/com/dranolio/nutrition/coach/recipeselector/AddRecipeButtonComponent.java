/*
 * Dagger component that injects the presenter into an AddRecipeButton, scoped per activity.
 */
package com.dranolio.nutrition.coach.recipeselector;

import com.dranolio.core.arch.dagger.PerActivity;

@PerActivity
public interface AddRecipeButtonComponent {
    public void inject(AddRecipeButton view);
}

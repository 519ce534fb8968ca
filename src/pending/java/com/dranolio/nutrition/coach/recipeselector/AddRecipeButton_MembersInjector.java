package com.dranolio.nutrition.coach.recipeselector;

import z4.a_2;

/**
 * Sets the presenter field that Dagger fills in AddRecipeButton.init.
 */
public final class AddRecipeButton_MembersInjector implements a_2<AddRecipeButton> {
    private final g6.a_2<AddRecipeButtonMvp.Presenter> presenterProvider;

    public AddRecipeButton_MembersInjector(g6.a_2<AddRecipeButtonMvp.Presenter> dependencyProvider) {
        this.presenterProvider = dependencyProvider;
    }

    public static a_2<AddRecipeButton> create(g6.a_2<AddRecipeButtonMvp.Presenter> dependencyProvider) {
        return new AddRecipeButton_MembersInjector(dependencyProvider);
    }

    /**
     * presenter arrives as Object and is cast, so a non-presenter value fails here. The field is
     * package-private so this class can set it.
     */
    public static void injectPresenter(AddRecipeButton addRecipeButton, Object presenter) {
        addRecipeButton.presenter = (AddRecipeButtonMvp.Presenter) presenter;
    }

    public void injectMembers(AddRecipeButton addRecipeButton) {
        injectPresenter(addRecipeButton, this.presenterProvider.get());
    }
}

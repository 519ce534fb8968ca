/*
 * Dagger members injector for AddRecipeButton. injectMembers takes a presenter from the provider
 * and assigns it to the button's package-private presenter field through the static
 * injectPresenter. That method casts its Object argument to AddRecipeButtonMvp.Presenter.
 */
package com.dranolio.nutrition.coach.recipeselector;

import dagger.MembersInjector;

public final class AddRecipeButton_MembersInjector implements MembersInjector<AddRecipeButton> {
    private final javax.inject.Provider<AddRecipeButtonMvp.Presenter> presenterProvider;

    public AddRecipeButton_MembersInjector(javax.inject.Provider<AddRecipeButtonMvp.Presenter> dependencyProvider) {
        this.presenterProvider = dependencyProvider;
    }

    public static MembersInjector<AddRecipeButton> create(javax.inject.Provider<AddRecipeButtonMvp.Presenter> dependencyProvider) {
        return new AddRecipeButton_MembersInjector(dependencyProvider);
    }

    public static void injectPresenter(AddRecipeButton addRecipeButton, Object presenter) {
        addRecipeButton.presenter = (AddRecipeButtonMvp.Presenter) presenter;
    }

    public void injectMembers(AddRecipeButton addRecipeButton) {
        // Each injection asks the provider for a presenter again.
        injectPresenter(addRecipeButton, this.presenterProvider.get());
    }
}

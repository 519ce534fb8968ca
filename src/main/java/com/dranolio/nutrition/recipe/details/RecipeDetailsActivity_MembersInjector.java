/*
 * Fills the injected fields of a RecipeDetailsActivity. injectMembers takes one instance from each
 * of its three providers, passing the tracker and user manager to BaseActivity_MembersInjector and
 * assigning the presenter directly. Every injection asks the providers again, so whether instances
 * are shared depends on how those providers are scoped.
 */
package com.dranolio.nutrition.recipe.details;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.nutrition.core.BaseActivity_MembersInjector;
import com.dranolio.nutrition.tracking.InAppTracker;

import dagger.MembersInjector;

public final class RecipeDetailsActivity_MembersInjector implements MembersInjector<RecipeDetailsActivity> {
    private final javax.inject.Provider<InAppTracker> trackerProvider;
    private final javax.inject.Provider<CoreUserManager> userManagerProvider;
    private final javax.inject.Provider<RecipeDetailsPresenter> presenterProvider;

    public RecipeDetailsActivity_MembersInjector(javax.inject.Provider<InAppTracker> dependencyProvider,
                                                 javax.inject.Provider<CoreUserManager> dependencyProvider2, javax.inject.Provider<RecipeDetailsPresenter> presenterProvider) {
        this.trackerProvider = dependencyProvider;
        this.userManagerProvider = dependencyProvider2;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RecipeDetailsActivity> create(javax.inject.Provider<InAppTracker> dependencyProvider, javax.inject.Provider<CoreUserManager> dependencyProvider2, javax.inject.Provider<RecipeDetailsPresenter> dependencyProvider3) {
        return new RecipeDetailsActivity_MembersInjector(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }

    /**
     * Static, so the presenter field can be assigned without a MembersInjector instance; it writes
     * the package-visible field directly.
     */
    public static void injectPresenter(RecipeDetailsActivity recipeDetailsActivity, RecipeDetailsPresenter recipeDetailsPresenter) {
        recipeDetailsActivity.presenter = recipeDetailsPresenter;
    }

    /**
     * Base-class fields are filled before this class's own presenter field.
     */
    public void injectMembers(RecipeDetailsActivity recipeDetailsActivity) {
        BaseActivity_MembersInjector.injectTracker(recipeDetailsActivity, this.trackerProvider.get());
        BaseActivity_MembersInjector.injectUserManager(recipeDetailsActivity, this.userManagerProvider.get());
        injectPresenter(recipeDetailsActivity, this.presenterProvider.get());
    }
}

/*
 * Fills the injected fields of the recipe selector activity from five providers. These cover the
 * base activity's tracker and user manager as well as the activity's own presenter, undo presenter
 * and shopping list presenter factory. The constructor, or create, only stores the providers, and
 * injectMembers pulls one value from each on every call. The static inject methods assign the
 * fields directly, which is why those @Inject fields in the activity are not private.
 */
package com.dranolio.nutrition.coach.recipeselector;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.nutrition.core.BaseActivity_MembersInjector;
import com.dranolio.nutrition.shoppinglist.common.AddToShoppingListPresenterFactory;
import com.dranolio.nutrition.shoppinglist.common.UndoAddToShoppingListMvp;
import com.dranolio.nutrition.tracking.InAppTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecipeSelectorActivity_MembersInjector implements MembersInjector<RecipeSelectorActivity> {
    private final Provider<InAppTracker> trackerProvider;

    private final Provider<CoreUserManager> userManagerProvider;

    private final Provider<RecipeSelectorMvp.Presenter> presenterProvider;

    private final Provider<UndoAddToShoppingListMvp.Presenter> undoSlPresenterProvider;

    private final Provider<AddToShoppingListPresenterFactory> addSlPresenterFactoryProvider;

    /**
     * The providers are only stored here; nothing is fetched until injectMembers runs.
     */
    public RecipeSelectorActivity_MembersInjector(Provider<InAppTracker> trackerProvider,
            Provider<CoreUserManager> userManagerProvider,
            Provider<RecipeSelectorMvp.Presenter> presenterProvider,
            Provider<UndoAddToShoppingListMvp.Presenter> undoSlPresenterProvider,
            Provider<AddToShoppingListPresenterFactory> addSlPresenterFactoryProvider) {
        this.trackerProvider = trackerProvider;
        this.userManagerProvider = userManagerProvider;
        this.presenterProvider = presenterProvider;
        this.undoSlPresenterProvider = undoSlPresenterProvider;
        this.addSlPresenterFactoryProvider = addSlPresenterFactoryProvider;
    }

    /**
     * A static factory equivalent to the constructor, taking the same parameters in the same
     * order.
     */
    public static MembersInjector<RecipeSelectorActivity> create(
            Provider<InAppTracker> trackerProvider,
            Provider<CoreUserManager> userManagerProvider,
            Provider<RecipeSelectorMvp.Presenter> presenterProvider,
            Provider<UndoAddToShoppingListMvp.Presenter> undoSlPresenterProvider,
            Provider<AddToShoppingListPresenterFactory> addSlPresenterFactoryProvider) {
        return new RecipeSelectorActivity_MembersInjector(
                trackerProvider,
                userManagerProvider,
                presenterProvider,
                undoSlPresenterProvider,
                addSlPresenterFactoryProvider);
    }

    @Override
    public void injectMembers(RecipeSelectorActivity instance) {
        // The base activity fields are set first and the activity's own fields after them; whether
        // each get() returns a new or a shared instance depends on how that provider is bound.
        BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
        BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectUndoSlPresenter(instance, undoSlPresenterProvider.get());
        injectAddSlPresenterFactory(instance, addSlPresenterFactoryProvider.get());
    }

    /**
     * Assigns the package-private field directly, so this class has to sit in the activity's
     * package.
     */
    public static void injectPresenter(RecipeSelectorActivity instance, RecipeSelectorMvp.Presenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectUndoSlPresenter(RecipeSelectorActivity instance,
            UndoAddToShoppingListMvp.Presenter undoSlPresenter) {
        instance.undoSlPresenter = undoSlPresenter;
    }

    public static void injectAddSlPresenterFactory(RecipeSelectorActivity instance,
            AddToShoppingListPresenterFactory addSlPresenterFactory) {
        instance.addSlPresenterFactory = addSlPresenterFactory;
    }
}

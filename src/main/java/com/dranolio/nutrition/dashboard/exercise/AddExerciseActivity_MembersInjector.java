/*
 * Fills the dependencies of an AddExerciseActivity from three providers. injectMembers takes one
 * object from each provider, hands the tracker and user manager to BaseActivity's injector, and
 * writes the presenter straight into the activity's field. The presenter has to be set before the
 * activity's onCreate runs, because onCreate calls presenter.init and presenter.onCreate without a
 * null check.
 */
package com.dranolio.nutrition.dashboard.exercise;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.nutrition.core.BaseActivity_MembersInjector;
import com.dranolio.nutrition.tracking.InAppTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddExerciseActivity_MembersInjector implements MembersInjector<AddExerciseActivity> {

    private final Provider<InAppTracker> trackerProvider;
    private final Provider<CoreUserManager> userManagerProvider;
    private final Provider<AddExercisePresenter> presenterProvider;

    public static MembersInjector<AddExerciseActivity> create(Provider<InAppTracker> trackerProvider, Provider<CoreUserManager> userManagerProvider,
                                                              Provider<AddExercisePresenter> presenterProvider) {
        return new AddExerciseActivity_MembersInjector(trackerProvider, userManagerProvider, presenterProvider);
    }

    public AddExerciseActivity_MembersInjector(Provider<InAppTracker> trackerProvider,
                                               Provider<CoreUserManager> userManagerProvider,
                                               Provider<AddExercisePresenter> presenterProvider) {
        this.trackerProvider = trackerProvider;
        this.userManagerProvider = userManagerProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(AddExerciseActivity instance) {
        // get() is called on every injection, so whether the activity gets a shared or a fresh
        // object depends on how each provider is bound.
        BaseActivity_MembersInjector.injectTracker(instance, this.trackerProvider.get());
        BaseActivity_MembersInjector.injectUserManager(instance, this.userManagerProvider.get());
        injectPresenter(instance, this.presenterProvider.get());
    }

    /**
     * The direct field write works only because presenter is package-private in
     * AddExerciseActivity and this class sits in the same package.
     */
    public static void injectPresenter(AddExerciseActivity instance, AddExercisePresenter presenter) {
        instance.presenter = presenter;
    }
}

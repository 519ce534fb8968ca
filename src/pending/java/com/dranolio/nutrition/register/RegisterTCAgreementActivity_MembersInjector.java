package com.dranolio.nutrition.register;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.nutrition.core.BaseActivity_MembersInjector;
import com.dranolio.nutrition.tracking.InAppTracker;

import injector.PresenterInjector;
import provider.DependencyProvider;

/**
 * Fills RegisterTCAgreementActivity's tracker, user manager and presenter from the providers. Each
 * is resolved once per injectMembers call.
 */
public final class RegisterTCAgreementActivity_MembersInjector implements PresenterInjector<RegisterTCAgreementActivity> {
    private final DependencyProvider<InAppTracker> trackerProvider;

    private final DependencyProvider<CoreUserManager> userManagerProvider;

    private final DependencyProvider<RegisterTCAgreementPresenter> presenterProvider;

    public RegisterTCAgreementActivity_MembersInjector(
            DependencyProvider<InAppTracker> trackerProvider,
            DependencyProvider<CoreUserManager> userManagerProvider,
            DependencyProvider<RegisterTCAgreementPresenter> presenterProvider) {
        this.trackerProvider = trackerProvider;
        this.userManagerProvider = userManagerProvider;
        this.presenterProvider = presenterProvider;
    }

    public static PresenterInjector<RegisterTCAgreementActivity> create(
            DependencyProvider<InAppTracker> trackerProvider,
            DependencyProvider<CoreUserManager> userManagerProvider,
            DependencyProvider<RegisterTCAgreementPresenter> presenterProvider
    ) {
        return new RegisterTCAgreementActivity_MembersInjector(trackerProvider, userManagerProvider, presenterProvider);
    }

    /**
     * Assigns the field directly, so it must stay visible to this package.
     */
    public static void injectPresenter(RegisterTCAgreementActivity instance,
            RegisterTCAgreementPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(RegisterTCAgreementActivity instance) {
        // Base class fields are injected before the activity's own presenter, in the same order as
        // the other activity injectors.
        BaseActivity_MembersInjector.injectTracker(instance, this.trackerProvider.get());
        BaseActivity_MembersInjector.injectUserManager(instance, this.userManagerProvider.get());
        injectPresenter(instance, this.presenterProvider.get());
    }
}

/*
 * Sets a RegisterTCAgreementActivity's tracker and user manager through the BaseActivity injector,
 * then sets its own presenter. Each value is taken from a provider on every injectMembers call.
 * The static injectPresenter writes the package-visible field directly, so it can be used without
 * an injector instance.
 */
package com.dranolio.nutrition.register;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.nutrition.core.BaseActivity_MembersInjector;
import com.dranolio.nutrition.tracking.InAppTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegisterTCAgreementActivity_MembersInjector implements MembersInjector<RegisterTCAgreementActivity> {
    private final Provider<InAppTracker> trackerProvider;

    private final Provider<CoreUserManager> userManagerProvider;

    private final Provider<RegisterTCAgreementPresenter> presenterProvider;

    public RegisterTCAgreementActivity_MembersInjector(
            Provider<InAppTracker> trackerProvider,
            Provider<CoreUserManager> userManagerProvider,
            Provider<RegisterTCAgreementPresenter> presenterProvider) {
        this.trackerProvider = trackerProvider;
        this.userManagerProvider = userManagerProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RegisterTCAgreementActivity> create(
            Provider<InAppTracker> trackerProvider,
            Provider<CoreUserManager> userManagerProvider,
            Provider<RegisterTCAgreementPresenter> presenterProvider
    ) {
        return new RegisterTCAgreementActivity_MembersInjector(trackerProvider, userManagerProvider, presenterProvider);
    }

    public static void injectPresenter(RegisterTCAgreementActivity instance,
            RegisterTCAgreementPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(RegisterTCAgreementActivity instance) {
        // The activity's onCreate calls presenter.init, so this injection must have run before
        // then.
        BaseActivity_MembersInjector.injectTracker(instance, this.trackerProvider.get());
        BaseActivity_MembersInjector.injectUserManager(instance, this.userManagerProvider.get());
        injectPresenter(instance, this.presenterProvider.get());
    }
}

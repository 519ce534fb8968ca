/*
 * Fills the fields of a RegisterSelectActivity from three providers. The tracker and user manager
 * are set through the BaseActivity injector, and then the activity's own presenter field is set.
 * Each injectMembers call asks every provider for a value, so the providers' scoping decides
 * whether instances are shared or newly made.
 */
package com.dranolio.nutrition.register;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.nutrition.core.BaseActivity_MembersInjector;
import com.dranolio.nutrition.tracking.InAppTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegisterSelectActivity_MembersInjector implements MembersInjector<RegisterSelectActivity> {
    private final Provider<InAppTracker> trackerProvider;

    private final Provider<CoreUserManager> userManagerProvider;

    private final Provider<RegisterSelectPresenter> presenterProvider;

    public RegisterSelectActivity_MembersInjector(
            Provider<InAppTracker> trackerProvider,
            Provider<CoreUserManager> userManagerProvider,
            Provider<RegisterSelectPresenter> presenterProvider) {
        this.trackerProvider = trackerProvider;
        this.userManagerProvider = userManagerProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RegisterSelectActivity> create(
            Provider<InAppTracker> trackerProvider,
            Provider<CoreUserManager> userManagerProvider,
            Provider<RegisterSelectPresenter> presenterProvider
    ) {
        return new RegisterSelectActivity_MembersInjector(trackerProvider, userManagerProvider, presenterProvider);
    }

    /**
     * Writes the package-visible presenter field directly, so the activity must leave that field
     * non-private.
     */
    public static void injectPresenter(RegisterSelectActivity instance,
            RegisterSelectPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(RegisterSelectActivity instance) {
        // The two base fields go through the base injector's static setters, so one piece of code
        // serves every BaseActivity subclass. The presenter is set last.
        BaseActivity_MembersInjector.injectTracker(instance, this.trackerProvider.get());
        BaseActivity_MembersInjector.injectUserManager(instance, this.userManagerProvider.get());
        injectPresenter(instance, this.presenterProvider.get());
    }
}
